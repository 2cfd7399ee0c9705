/*
 * Presents the multimap's entries as a collection view built from Vr and dZn(), and removes an
 * entry only when both Vr and Xr accept its key.
 */
package app.util;

import java.util.Collection;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class EntrySetView6 extends AUU {
    public final fMU multimap;

    public EntrySetView6(fMU multimap2) {
        this.multimap = multimap2;
    }

    @Override
    public Collection Acr() {
        return ECr.Xr(this.multimap.Vr.AZn(), this.multimap.dZn());
    }

    @Override
    public boolean remove(@NullableDecl Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        // A non-entry, or a key that fails either check, returns false with nothing changed;
        // otherwise Vr removes the exact key-value pair.
        if (!this.multimap.Vr.containsKey(entry.getKey()) || !this.multimap.Xr.YQn(entry.getKey())) {
            return false;
        }
        return this.multimap.Vr.remove(entry.getKey(), entry.getValue());
    }
}
