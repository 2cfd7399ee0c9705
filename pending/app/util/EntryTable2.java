/*
 * Builds a lookup table over a list of ParentNode entries, adding a default node if it is missing
 * and every ancestor not already present. Keys and nodes sit in parallel arrays, and an
 * EntryHashTable maps each key to its node. The constructor runs in a fixed order: fill the
 * arrays, index by name, allocate the cache arrays, then call buildIndex, which reads a view
 * through getKindView. Views are built on first request, either combined across all entries for
 * one kind or for a single entry and kind, and then cached. Per-element lookups resolve
 * componentType to an entry, then read one of that entry's tables.
 */
package app.util;

import java.util.Vector;

public class EntryTable2 implements SchemaModel {
    // ── Packed parallel arrays ─────────────────────────────
    public String [] names;     // entry keys
    /**
     * entries[i] is the node whose key is names[i]. Only the first entryCount slots are filled;
     * the arrays may hold spare capacity past that.
     */
    public ParentNode [] entries;
    public EntryHashTable entryByName; // name → ParentNode (O(1) lookup)
    /**
     * Number of filled slots in names and entries. Every view and wrapper is built with this count
     * rather than the array length.
     */
    public int entryCount;       // count
    public EntryHashTable indexByKey;   // LayoutNode → NodeList2
    /**
     * Set once in the constructor from isPending() of every entry, including grafted ancestors and
     * the default node. Nothing changes it afterwards.
     */
    public boolean hasPending;  // true if any entry returned pending

    // ── Lazy caches — one per kind and one per (entry, kind) ────────────────
    public AttributeMap [][] namedViews;
    /**
     * Indexed directly by kind, 0..MAX_KIND. A slot stays null until getKindView builds the
     * combined view for that kind.
     */
    public AttributeMap [] kindViews;
    /**
     * Filled on the first getAllMembers call and returned unchanged after that.
     */
    public NodeList2 cachedAll = null;

    /**
     * Highest kind accepted. The cache arrays have MAX_KIND + 1 slots so a kind can be used
     * directly as an index, and VALID_KINDS has 17 flags covering 0..16.
     */
    public static final short MAX_KIND = 16;

    // Kinds for which a view can be built, indexed by kind.
    public static final boolean[] VALID_KINDS = {
            false,    // 0
            true,     // 1
            true,     // 2
            true,     // 3
            false,    // 4
            true,     // 5
            true,     // 6
            false,    // 7
            false,    // 8
            false,    // 9
            false,    // 10
            true,     // 11
            false, false, false,
            true,     // 15
            true      // 16
    };


    /**
     * list and every element must be non-null, because list.length and getKey() are called on
     * them.
     */
    public EntryTable2(ParentNode[] list){
        // put all argument entries into this table
        // + all ancestor entries that aren't already present.
        int n = list.length;


        // One slot beyond n leaves room for the injected default entry, with a floor of 5. For
        // example, n = 2 gives 5 slots and n = 10 gives 11.
        names   = new String[Math.max(n+1, 5)];
        entries = new ParentNode[Math.max(n+1, 5)];

        // Step 1: add all argument entries
        boolean hasDefault = false;
        for (int i = 0; i < n; i++) {
            names[i] = list[i].getKey();
            entries[i] = list[i];
            // Detects whether the caller already supplied the default key by comparing the two
            // internString results by reference.
            if (CryptoUtils.internString(names[i]) == CryptoUtils.internString(XmlConstants.DEFAULT_KEY))
                hasDefault = true;
        }

        // Step 2: inject DefaultNode if not already present
        if (!hasDefault) {
            // The n+1 capacity reserved above guarantees this slot exists without growing the
            // arrays.
            names[n] = XmlConstants.DEFAULT_KEY;
            entries[n] = ParentNode.DEFAULT_NODE;
            n++;
        }

        // Step 3: walk entries and graft their ancestors that are missing
        for (int i = 0; i < n; i++) {
            // The loop bound n grows as ancestors are appended, so grafted ancestors are visited
            // too and their own missing ancestors are added.
            Vector anc = entries[i].getAncestors();
            if (anc == null) continue;

            // Walk ancestors backward
            for (int j = anc.size() - 1; j >= 0; j--) {
                // Ancestors are taken from the last element to the first, and any that are missing
                // are appended in that order.
                ParentNode h = (ParentNode) anc.elementAt(j);

                // Already in table? Skip
                int found = 0;
                // Linear identity search over everything added so far. Duplicates are detected by
                // reference, not by key.
                for (; found < n; found++) {
                    if (h == entries[found]) break;
                }
                if (found != n) continue;

                // Grow arrays if needed
                if (n == entries.length) {
                    // Only reached when n equals entries.length, which is at least 5, so doubling
                    // always grows the arrays (5 becomes 10). Both arrays are replaced so they
                    // stay the same length.
                    int newLen = n * 2;
                    String[] nn = new String[newLen];
                    System.arraycopy(names, 0, nn, 0, n);
                    names = nn;
                    ParentNode[] ne = new ParentNode[newLen];
                    System.arraycopy(entries, 0, ne, 0, n);
                    entries = ne;
                }

                names[n] = h.getKey();
                entries[n] = h;
                n++;
            }
        }

        // Build index
        entryByName = new EntryHashTable(n * 2);
        for (int j = 0; j < n; j++) {
            // A null key is stored under KeyDefaults.NULL_KEY. Lookups apply the same nullToEmpty
            // mapping, so an entry with a null key can still be found.
            entryByName.put(nullToEmpty(names[j]), entries[j]);
            if (entries[j].isPending()) hasPending = true;
        }

        // Commit
        entryCount = n;

        // ── Lazy cache arrays — one slot per kind ──────────
        int kindLen = MAX_KIND + 1;
        // Allocated after n is final, because namedViews needs exactly one row per entry.
        kindViews = new AttributeMap[kindLen];
        namedViews = new AttributeMap[n][kindLen];

        // Build index
        buildIndex();
    }
    public static final String nullToEmpty(String key) {
        // Applied on both put and get against entryByName, so the two sides always use the same
        // key for null.
        return key != null ? key : KeyDefaults.NULL_KEY;
    }

    /**
     * Registers every entry's method headers with one resolver. Then, for each element of the
     * combined kind-2 view, it stores the resolver's overriding methods under that element, or
     * NodeList2.EMPTY when there are none. findIndexed reads the result.
     */
    private void buildIndex() {
        // Feed the method headers of all entries to the resolver
        MemberResolver resolver = new MemberResolver(null);
        for (int i = 0; i < entryCount; i++) {
            resolver.indexByParent(entries[i].getMethodHeaders());
        }

        // This call also caches the kind-2 view in kindViews[2].
        AttributeMap pairs = getKindView((short) 2);

        // Map each element of kind 2 to its overriding members
        int len = pairs.getLength();
        indexByKey = new EntryHashTable(len*2);

        for (int i = 0; i < len; i++) {
            LayoutNode code = (LayoutNode) pairs.elementAt(i);

            LayoutNode[] mi = resolver.getOverridingMethods(code);

            IndexedSequence list = mi.length > 0 ? new NodeList2(mi, mi.length) : NodeList2.EMPTY;

            indexByKey.put(code, list);

        }
    }

    // ── AttributeMap ─────────────────────────────────────────────


    @Override
    public synchronized AttributeMap getKindView(short kind) {
        // Range checks run before VALID_KINDS is indexed, so kind 0, a negative kind or 17 returns
        // EMPTY without an exception. Kind 4 passes the range check but is flagged false, so it
        // also returns EMPTY.
        if (kind <= 0 || kind > MAX_KIND || !VALID_KINDS[kind]) return AttributeListView.EMPTY;

        // Allocated on every call, even when a cached view is returned.
        EntryHashTable [] tables = new EntryHashTable[entryCount];

        if (kindViews[kind] == null) {
            // build
            for (int i = 0; i < entryCount; i++) {
                switch (kind) {
                    case 1: tables[i]=entries[i].attributes; break;
                    case 2: tables[i]=entries[i].availableCount; break;
                    // Kinds 3, 15 and 16 all draw on missingCount. The view class and the kind
                    // passed to it are what set them apart.
                    case 3: case 15: case 16: tables[i]=entries[i].missingCount; break;
                    case 5: tables[i]=entries[i].streams; break;
                    case 6: tables[i]=entries[i].providers; break;
                    case 11: tables[i]=entries[i].locators; break;
                }
            }
            // Only kinds 15 and 16 get a MethodIndex, which is also told the kind. Every other
            // valid kind gets an AttributeListView.
            if(kind == 15 || kind == 16)
                kindViews[kind] = new MethodIndex(names, tables, entryCount, kind);
            else
                kindViews[kind] = new AttributeListView(names, tables, entryCount);
        }
        return kindViews[kind];
    }


    @Override
    public KeyedSequence getKeys() {
        // Returns a new wrapper on each call, limited to the first entryCount entries.
        return new NodeListImpl(entries, entryCount);
    }

    @Override
    public ConnectionSpec getConnectionSpec(String elementName, String componentType) {
        // componentType picks the entry and elementName picks the value within it. The result is
        // null when no entry has that key.
        ParentNode h = (ParentNode) entryByName.get(nullToEmpty(componentType));

        if (h == null) return null;

        return (ConnectionSpec)h.missingCount.get(elementName);
    }

    @Override
    public StreamChannel getStreamChannel(String elementName, String componentType) {
        ParentNode h = (ParentNode) entryByName.get(nullToEmpty(componentType));

        if (h == null) return null;

        return (StreamChannel)h.streams.get(elementName);
    }

    public IndexedSequence findIndexed(LookupKey b) {
        // Returns null for any key that buildIndex did not index, meaning anything outside the
        // kind-2 view.
        return (IndexedSequence) indexByKey.get(b);
    }

    @Override
    public ComponentProvider2 getComponentProvider(String elementName, String componentType) {
        ParentNode h = (ParentNode) entryByName.get(nullToEmpty(componentType));

        if (h == null) return null;

        return (ComponentProvider2)h.providers.get(elementName);
    }

    public boolean getHasPending() {
        return hasPending;
    }

    @Override
    public synchronized AttributeMap getNamedView(short kind, String elementName) {
        if (kind <= 0 || kind > MAX_KIND || !VALID_KINDS[kind]) return AttributeListView.EMPTY;
        EntryHashTable cd = null;
        int index = 0;
        // Searches names linearly by equals, or for the first null key when elementName is null,
        // rather than going through entryByName. The first matching position wins.
        if (elementName != null) {
            while (index < entryCount) {
                if (elementName.equals(names[index])) break;
                index++;
            }
        } else {
            while (index < entryCount) {
                if (names[index] == null) break;
                index++;
            }
        }
        // No entry has this key, so the cache is left untouched.
        if (index == entryCount) return AttributeListView.EMPTY;

        if (namedViews[index][kind] == null) {
            // build
                switch (kind) {
                    case 1: cd = entries[index].attributes; break;
                    case 2: cd = entries[index].availableCount; break;
                    case 3: case 15: case 16: cd = entries[index].missingCount; break;
                    case 5: cd = entries[index].streams; break;
                    case 6: cd = entries[index].providers; break;
                    case 11: cd = entries[index].locators; break;
                }
            if(kind == 15 || kind == 16)
                namedViews[index][kind] = new MethodIndex(elementName, cd, kind);
            else
                namedViews[index][kind] = new AttributeListView(elementName, cd);
        }

        return namedViews[index][kind];
    }

    @Override
    public StringList getStringList() {
        return new StringList2(names, entryCount);
    }

    @Override
    public MetaType getMetaType(String elementName, String componentType) {
        ParentNode h = (ParentNode) entryByName.get(nullToEmpty(componentType));

        if (h == null) return null;

        return (MetaType)h.attributes.get(elementName);
    }

    @Override
    public synchronized IndexedSequence getAllMembers() {
        // The combined member array is built once and reused on every later call.
        if (cachedAll != null) return cachedAll;

        // Concatenate the members of all entries
        int total = 0;
        // Sums each entry's headerLayout count to size the combined array.
        for (int i = 0; i < entryCount; i++) total += entries[i].headerLayout;

        NodeMember[] arr = new NodeMember[total];
        int pos = 0;
        for (int i = 0; i < entryCount; i++) {
            ParentNode h = entries[i];
            if (h.headerLayout > 0) {
                // Copies the first headerLayout elements of each filterButton in entry order. For
                // counts 2, 0 and 3, entry 0 fills slots 0–1 and entry 2 fills slots 2–4; entry 1
                // is skipped.
                System.arraycopy(h.filterButton, 0, arr, pos, h.headerLayout);
                pos += h.headerLayout;
            }
        }

        cachedAll = new NodeList2(arr, total);
        return cachedAll;
    }

    @Override
    public XmlEntityLocator getXmlLocator(String elementName, String componentType) {
        // Same resolution as the other lookups, reading from the locators table.
        ParentNode h = (ParentNode) entryByName.get(nullToEmpty(componentType));

        if (h == null) return null;

        return (XmlEntityLocator)h.locators.get(elementName);
    }

    @Override
    public LookupKey getLookup(String elementName, String componentType) {
        // Reads from availableCount, the same table that feeds the kind-2 view.
        ParentNode h = (ParentNode) entryByName.get(nullToEmpty(componentType));

        if (h == null) return null;

        return (LookupKey)h.availableCount.get(elementName);
    }
}
