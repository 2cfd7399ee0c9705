package app.util;

/**
 * The named schema components of one or more namespaces, each namespace's components held in its
 * own table; read by position (in table order) or by namespace and local name.
 */
public class IndexBase {
    public final String[] tableNames;
    public final EntryHashTable[] tables;
    public final int tableCount;
    /** All components, gathered on first use. */
    public Described[] cachedMethods = null;
    public int cachedLength = -1;

    public IndexBase(String namespace, EntryHashTable table) {
        this(new String[] {namespace}, new EntryHashTable[] {table}, 1);
    }

    public IndexBase(String[] namespaces, EntryHashTable[] tables, int count) {
        this.tableNames = namespaces;
        this.tables = tables;
        this.tableCount = count;
    }

    /** Namespaces are equal when both are absent or both have the same text. */
    public static boolean matches(String one, String other) {
        return one == null ? other == null : one.equals(other);
    }

    public synchronized int getLength() {
        if (cachedLength == -1) {
            int length = 0;
            for (int i = 0; i < tableCount; ++i) {
                length += tables[i].size();
            }
            cachedMethods = new Described[length];
            int p = 0;
            for (int i = 0; i < tableCount; ++i) {
                p += tables[i].copyKeys(cachedMethods, p);
            }
            cachedLength = length;
        }
        return cachedLength;
    }

    /** The component of the given namespace and local name, or null. */
    public Described findMethod(String namespace, String localName) {
        for (int i = 0; i < tableCount; ++i) {
            if (matches(namespace, tableNames[i])) {
                return (Described) tables[i].get(localName);
            }
        }
        return null;
    }

    /** The component at the position, or null outside the map. */
    public synchronized Described getMethodAt(int pos) {
        if (cachedMethods == null) {
            getLength();
        }
        if (pos >= 0 && pos < cachedLength) {
            return cachedMethods[pos];
        }
        return null;
    }
}
