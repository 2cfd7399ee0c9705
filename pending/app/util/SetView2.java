/*
 * Serializable collection view over a BackingTable that builds its delegate set on first use and
 * keeps it in cachedSet. filtered and copy wrap the same table in other view classes, and
 * computeSet builds a fresh set each time it is called.
 */
package app.util;

import java.io.Serializable;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SetView2 extends AbstractCollectionView implements Serializable {
    public static final long serialVersionUID = 0L;

    @NullableDecl
    public transient IwU cachedSet;

    public final BackingTable table;

    public SetView2(BackingTable table) {
        this.table = table;
    }

    public SetView2 filtered() {
        return new SetView(table, this);
    }

    public SetView2 copy() {
        return new DetachedSetView(table, null);
    }

    @Override
    public Set delegate() {
        // Reads the field once into a local and fills the cache only when it is null; later calls
        // return the same set.
        IwU set = this.cachedSet;
        if (set == null) {
            set = uCr.Lr(TableAccessors.PRIMARY.apply(table)).xKF(ElementMappers.DEFAULT).yKF();
            this.cachedSet = set;
        }
        return set;
    }

    public Set computeSet() {
        // Unlike delegate, this builds a new set on every call and does not touch cachedSet.
        return IwU.kr(TableAccessors.SECONDARY.resolve(BackingTable.unwrap(table)));
    }
}
