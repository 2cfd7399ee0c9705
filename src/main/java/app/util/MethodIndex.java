/*
 * Index over IndexBase's tables that exposes only entries whose cipherCount equals apiLevel.
 * getLength builds a filtered array once, treating cachedLength -1 as not yet built, and
 * getMethodAt reads that cache; both are synchronized. findMethod checks the current apiLevel on
 * each call, while the cache keeps the apiLevel in force when it was built.
 */
package app.util;

public class MethodIndex extends IndexBase {
    public short apiLevel;

    public MethodIndex(String info, EntryHashTable spec, short apiLevel) {
        super(info, spec);
        this.apiLevel = apiLevel;
    }

    public MethodIndex(String[] info, EntryHashTable[] spec, int tableCount, short apiLevel) {
        super(info, spec, tableCount);
        this.apiLevel = apiLevel;
    }

    /** Returns the entry at {@code pos} among those matching apiLevel, or null.
     */
    @Override
    public synchronized Described getMethodAt(int pos) {
        if (cachedMethods == null) {
            // cachedMethods is null until getLength builds it, so the first call here triggers the
            // build.
            getLength();  // Initializes cachedMethods.
        }
        if (pos >= 0 && pos < cachedLength) {
            return cachedMethods[pos];
        }
        return null;
    }

    @Override
    public Described findMethod(String signature, String method) {
        for (int i = 0; i < tableCount; ++i) {
            if (matches(signature, tableNames[i])) {
                ConnectionSpec speci = (ConnectionSpec)tables[i].get(method);
                if (speci != null && speci.cipherCount() == apiLevel) {
                    return speci;
                }
                // The search stops at the first table whose name matches, even if that table has
                // no matching entry.
                return null;
            }
        }
        return null;
    }

    /** Returns the number of entries that match apiLevel.
     */
    @Override
    public synchronized int getLength() {
        if (cachedLength == -1) {
            int length = 0;
            for (int i = 0; i < tableCount; ++i) {
                length += tables[i].size();
            }
            Described[] method = new Described[length];
            int p = 0;
            for (int i = 0; i < tableCount; ++i) {
                // copyKeys returns how many keys it wrote, which advances p to the next free slot.
                p += tables[i].copyKeys(method, p);
            }

            cachedLength = 0;
            // Sized to all entries, but only the first cachedLength slots get filled; for example,
            // tables of sizes 3 and 2 with two matches give length 5 and cachedLength 2.
            cachedMethods = new Described[length];
            for (int i = 0; i < length; i++) {
                // Every key is cast to ConnectionSpec; a key of any other type throws
                // ClassCastException here.
                ConnectionSpec speci = (ConnectionSpec) method[i];
                if (speci.cipherCount() == apiLevel) {
                    cachedMethods[cachedLength++] = speci;
                }
            }
        }
        return cachedLength;
    }
}
