/*
 * Exposes an iterable source as a Set, with hashCode and equals handed to static cEr helpers that
 * receive this wrapper, so Object's identity versions are not used.
 */
package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SetWrapper extends IterableWrapper implements Set {
    public SetWrapper(IterableSource iterable) {
        super(iterable);
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Object
    public int hashCode() {
        return cEr.lr(this);
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Object
    public boolean equals(@NullableDecl Object object) {
        return cEr.Dw(this, object);
    }
}
