/*
 * Stores one element's attributes in a reusable array of TreeNode4 records. Each record holds
 * credentials (qualified name, local name, URI), a type, a value, a raw value, a payload and two
 * flags. Lookups scan the array linearly; once putAttribute sees LINEAR_LIMIT entries, it also
 * keeps a qName hash table whose buckets chain nodes through their parent field. A bucket is valid
 * only when its stamp matches the generation, so the table is emptied by bumping the generation
 * instead of clearing arrays. findDuplicate and removeAttribute disturb those buckets and clear
 * tableValid, which makes the next hashed putAttribute rebuild them with rehash.
 */
package app.util;

/**
 * SAX 属性表实现：属性较少时线性查找，较多时按限定名建立哈希桶查找。
 */
public class AttributeTable implements SaxAttributes
{
    /**
     * Bucket count used when no capacity is given; it sizes buckets and bucketStamps and is the
     * modulus of both hash methods.
     */
    public static final int DEFAULT_CAPACITY = 101;
    /**
     * Threshold between linear and hashed behaviour: putAttribute hashes from this many entries
     * and findDuplicate only above it. Array growth also switches here, from adding four slots to
     * doubling.
     */
    public static final int LINEAR_LIMIT = 20;

    /**
     * Number of live entries; slots from count up to entries.length - 1 hold spare nodes kept for
     * reuse.
     */
    public int count;

    /**
     * When false, getLocalName yields an empty string, the namespace form of getType yields null
     * and isMarkedByNamespace yields false.
     */
    public boolean namespaceAware = true;
    public TreeNode4[] entries; // 属性表（主数组）
    public int bucketCount; // 哈希桶数量
    public TreeNode4[] buckets; // 哈希桶
    /**
     * Cleared by findDuplicate and removeAttribute and set by putAttribute after rehash; only
     * putAttribute's hashed path reads it.
     */
    public boolean tableValid; // 哈希表是否有效
    public int[] bucketStamps; // 每桶最后写入时的代
    /**
     * Starts at 1 so freshly allocated stamps, all 0, never match; incrementing it marks every
     * bucket empty at once.
     */
    public int generation = 1; // 当前代

    public AttributeTable()
    {
        this(DEFAULT_CAPACITY);
    }

    /**
     * Preallocates four empty nodes so entries never holds null below entries.length. capacity
     * only sets bucketCount; the bucket arrays are created lazily by ensureHashTable.
     */
    public AttributeTable(int capacity)
    {
        this.entries = new TreeNode4[4];
        this.bucketCount = capacity;
        for (int i = 0; i < entries.length; i++)
        {
            entries[i] = new TreeNode4();
        }
    }

    /**
     * type must be non-null and non-empty because its first character is read. A type starting
     * with '(' is replaced by the result of AppUtils.decodeStringWithKey; any other type is
     * returned as is.
     */
    private String normalizeType(String type)
    {
        if (type.charAt(0) == '(')
        {
            String lit = "";
            return AppUtils.decodeStringWithKey(lit, (short) (RandomBits.getSeed() ^ 0x278a));
        }
        return type;
    }

    /**
     * Appends without looking for an existing attribute of the same name, unlike putAttribute, and
     * overwrites whatever the reused node held.
     */
    public void addAttribute(Credentials2 credentials, String type, String value)
    {
        // count is incremented before the growth test, which compares the old count with the
        // capacity. With 4 slots full, idx 4 grows the array to 8; with 20 slots full, idx 20
        // makes count 21 and the array doubles to 40.
        int idx = count++;
        if (idx == entries.length)
        {
            int newSize = (count < LINEAR_LIMIT) ? entries.length + 4 : entries.length << 1;
            TreeNode4[] newArr = new TreeNode4[newSize];
            System.arraycopy(entries, 0, newArr, 0, entries.length);
            for (int i = entries.length; i < newArr.length; i++)
            {
                // New slots get fresh nodes so every index below entries.length stays non-null.
                newArr[i] = new TreeNode4();
            }
            entries = newArr;
        }
        TreeNode4 node = entries[idx];
        node.childrenA.copyFrom(credentials);
        node.nameC = type;
        // Value and raw value start equal; setRawValueAt can change the raw one later.
        node.nameB = value;
        node.nameA = value;
        node.flagA = false;
        node.childrenB.reset();
    }

    @Override
    public void clear()
    {
        // Only resets count: nodes stay in entries to be overwritten by later adds, and the
        // buckets are left untouched.
        count = 0;
    }

    /**
     * The first call allocates buckets and stamps, all stale because stamps are 0 and generation
     * starts at 1; later calls empty the table by advancing the generation.
     */
    public void ensureHashTable()
    {
        if (buckets == null)
        {
            buckets = new TreeNode4[bucketCount];
            bucketStamps = new int[bucketCount];
        } else
        {
            advanceGeneration();
        }
    }

    /**
     * Rebuilds the qName buckets from all current entries. Each node is pushed at the head of its
     * chain, so a chain lists nodes from the highest index to the lowest.
     */
    public void rehash()
    {
        ensureHashTable();
        for (int i = 0; i < count; i++)
        {
            TreeNode4 node = entries[i];
            int bucket = hashQName(node.childrenA.domain);
            // A stale stamp means the bucket holds nodes from an earlier generation, so the chain
            // restarts and the old link is dropped.
            if (bucketStamps[bucket] != generation)
            {
                bucketStamps[bucket] = generation;
                node.parent = null;
                buckets[bucket] = node;
            } else
            {
                node.parent = buckets[bucket];
                buckets[bucket] = node;
            }
        }
    }

    public String getQNameAt(int idx)
    {
        // The index-based getters that check range return null outside 0..count-1 rather than
        // throwing.
        return (idx >= 0 && idx < count) ? entries[idx].childrenA.domain : null;
    }

    @Override
    public String getURI(int idx)
    {
        return (idx >= 0 && idx < count) ? entries[idx].childrenA.path : null;
    }

    @Override
    public boolean isSpecified(int idx)
    {
        // No range check here: indexes outside 0..entries.length-1 throw, and indexes from count
        // upward read a spare node.
        return entries[idx].flagA;
    }

    @Override
    public String getType(int idx)
    {
        return (idx >= 0 && idx < count) ? normalizeType(entries[idx].nameC) : null;
    }

    @Override
    public String getType(String qName)
    {
        int idx = getIndex(qName);
        return (idx != -1) ? normalizeType(entries[idx].nameC) : null;
    }

    @Override
    public String getType(String uri, String localName)
    {
        if (!namespaceAware)
        {
            return null;
        }
        int idx = getIndex(uri, localName);
        return (idx != -1) ? normalizeType(entries[idx].nameC) : null;
    }

    @Override
    public String getValue(int idx)
    {
        return (idx >= 0 && idx < count) ? entries[idx].nameB : null;
    }

    @Override
    public String getValue(String qName)
    {
        int idx = getIndex(qName);
        return (idx != -1) ? entries[idx].nameB : null;
    }

    @Override
    public String getValue(String uri, String localName)
    {
        int idx = getIndex(uri, localName);
        return (idx != -1) ? getValue(idx) : null;
    }

    @Override
    public int getLength()
    {
        return count;
    }

    @Override
    public String getRawValueAt(int idx)
    {
        // Unchecked index, as in isSpecified. Returns the raw value, which equals the value unless
        // setRawValueAt stored another.
        return entries[idx].nameA;
    }

    @Override
    public AttributePayload getObjectAt(int idx)
    {
        return (idx >= 0 && idx < count) ? entries[idx].childrenB : null;
    }

    @Override
    public AttributePayload getObject(String qName)
    {
        int idx = getIndex(qName);
        return (idx != -1) ? entries[idx].childrenB : null;
    }

    @Override
    public AttributePayload getObject(String uri, String localName)
    {
        int idx = getIndex(uri, localName);
        return (idx != -1) ? entries[idx].childrenB : null;
    }

    @Override
    public void setObjectAt(int idx, AttributePayload value)
    {
        // Replaces the payload object itself; addAttribute and putAttribute call reset on this
        // same object when the slot is reused.
        entries[idx].childrenB = value;
    }

    @Override
    public void setValueAt(int idx, String val)
    {
        TreeNode4 node = entries[idx];
        node.nameB = val;
        // Setting the value also resets the raw value to match.
        node.nameA = val;
    }

    @Override
    public void setTypeAt(int idx, String type)
    {
        entries[idx].nameC = type;
    }

    @Override
    public void setCredentialsAt(int idx, Credentials2 credentials)
    {
        entries[idx].childrenA.copyFrom(credentials);
    }

    @Override
    public void copyCredentialsTo(int idx, Credentials2 target)
    {
        target.copyFrom(entries[idx].childrenA);
    }

    public void setUriAt(int idx, String uri)
    {
        entries[idx].childrenA.path = uri;
    }

    @Override
    public void setSpecifiedAt(int idx, boolean val)
    {
        entries[idx].flagA = val;
    }

    /**
     * flagB is separate from the specified flag and is read by isMarkedAt, isMarkedByName and
     * isMarkedByNamespace.
     */
    public void setMarkedAt(int idx, boolean val)
    {
        entries[idx].flagB = val;
    }

    public boolean isMarkedAt(int idx)
    {
        return (idx >= 0 && idx < count) ? entries[idx].flagB : false;
    }

    @Override
    public void setRawValueAt(int idx, String raw)
    {
        // A null raw value falls back to the current value in nameB.
        entries[idx].nameA = (raw == null) ? entries[idx].nameB : raw;
    }

    public void setNamespaceAware(boolean ns)
    {
        this.namespaceAware = ns;
    }

    @Override
    public int getIndex(String qName)
    {
        for (int i = 0; i < count; i++)
        {
            TreeNode4 node = entries[i];
            if (node.childrenA.domain != null && node.childrenA.domain.equals(qName))
            {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getIndex(String uri, String localName)
    {
        for (int i = 0; i < count; i++)
        {
            TreeNode4 node = entries[i];
            if (node.childrenA.value != null && node.childrenA.value.equals(localName))
            {
                String nodeUri = node.childrenA.path;
                uri = CryptoUtils.internString(uri);
                if (uri == CryptoUtils.internString(nodeUri) || (uri != null && node.childrenA.path != null && node.childrenA.path.equals(uri)))
                {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean isMarkedByNamespace(String uri, String localName)
    {
        if (!namespaceAware)
        {
            return false;
        }
        int idx = getIndex(uri, localName);
        return (idx != -1) ? entries[idx].flagB : false;
    }

    public boolean isMarkedByName(String qName)
    {
        int idx = getIndex(qName);
        return (idx != -1) ? entries[idx].flagB : false;
    }

    /**
     * After the int overflows, every stamp is zeroed and generation restarts at 1, so no stamp
     * from before the wrap can match by coincidence.
     */
    public void advanceGeneration()
    {
        generation++;
        if (generation < 0)
        {
            if (bucketStamps != null)
            {
                for (int i = bucketCount - 1; i >= 0; i--)
                {
                    bucketStamps[i] = 0;
                }
            }
            generation = 1;
        }
    }

    /**
     * Looks for two entries with the same local name and URI, compared as identical interned
     * strings. Returns the credentials of one of them, or null when all are distinct.
     */
    public Credentials2 findDuplicate()
    {
        // Up to LINEAR_LIMIT entries, a pairwise O(n²) scan returns the later entry of the first
        // pair found; for example, entries 1 and 3 sharing a name return entry 3.
        if (this.count <= LINEAR_LIMIT)
        {
            for (int i = 0; i < this.count - 1; i++)
            {
                TreeNode4 node = entries[i];
                for (int j = i + 1; j < this.count; j++)
                {
                    TreeNode4 other = entries[j];
                    if (CryptoUtils.internString(node.childrenA.value) == CryptoUtils.internString(other.childrenA.value) && CryptoUtils.internString(node.childrenA.path) == CryptoUtils.internString(other.childrenA.path))
                    {
                        return other.childrenA;
                    }
                }
            }
            return null;
        } else
        {
            // The buckets are refilled here keyed by local name and URI instead of qName, so the
            // qName table must be rebuilt before putAttribute trusts it again.
            tableValid = false;
            ensureHashTable();
            // Walking from the last entry down, each node is checked against the chain of later
            // entries already in its bucket and then pushed. Here the earlier entry of a matching
            // pair is the one returned.
            for (int i = count - 1; i >= 0; i--)
            {
                TreeNode4 node = entries[i];
                int bucket = hashLocalAndUri(node.childrenA.value, node.childrenA.path);
                if (bucketStamps[bucket] == generation)
                {
                    for (TreeNode4 other = buckets[bucket]; other != null; other = other.parent)
                    {
                        if (CryptoUtils.internString(other.childrenA.value) == CryptoUtils.internString(node.childrenA.value) && CryptoUtils.internString(other.childrenA.path) == CryptoUtils.internString(node.childrenA.path))
                        {
                            return node.childrenA;
                        }
                    }
                    node.parent = buckets[bucket];
                    buckets[bucket] = node;
                } else
                {
                    bucketStamps[bucket] = generation;
                    node.parent = null;
                    buckets[bucket] = node;
                }
            }
            return null;
        }
    }

    /**
     * localName must be non-null, and a null uri adds nothing. Masking the sign bit keeps the
     * index non-negative: a hash of -5 becomes 2147483643, and 2147483643 % 101 = 29.
     */
    public int hashLocalAndUri(String localName, String uri)
    {
        int hash = localName.hashCode();
        if (uri != null)
        {
            hash += uri.hashCode();
        }
        return (hash & 0x7fffffff) % bucketCount;
    }

    /**
     * Same bucket scheme for a qualified name, which must be non-null.
     */
    public int hashQName(String qName)
    {
        int hash = qName.hashCode();
        return (hash & 0x7fffffff) % bucketCount;
    }

    @Override
    public String getLocalName(int idx)
    {
        // With namespaces off, every local name reads as empty, even for an out-of-range index.
        if (!namespaceAware)
        {
            return "";
        }
        return (idx >= 0 && idx < count) ? entries[idx].childrenA.value : null;
    }

    @Override
    public String getName(int idx)
    {
        // A null name is reported as an empty string; only an out-of-range index yields null.
        return (idx >= 0 && idx < this.count) ? (entries[idx].childrenA.name == null ? "" : entries[idx].childrenA.name) : null;
    }

    @Override
    public String getQName(int idx)
    {
        return (idx >= 0 && idx < count) ? (entries[idx].childrenA.domain == null ? "" : entries[idx].childrenA.domain) : null;
    }

    /**
     * Compares interned strings by identity, so a match needs both sides to intern to the same
     * instance.
     */
    public int indexOfQName(String qName)
    {
        for (int i = 0; i < count; i++)
        {
            String s1 = CryptoUtils.internString(entries[i].childrenA.domain);
            qName = CryptoUtils.internString(qName);
            if (s1 == qName)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inserts an attribute or overwrites a matching entry, returning its index. The match uses URI
     * plus local name when the URI is non-empty and qName otherwise; in hashed mode, a URI miss
     * falls through to the qName lookup.
     */
    @Override
    public int putAttribute(Credentials2 credentials, String type, String val)
    {
        int idx;
        // Below LINEAR_LIMIT entries, lookup is a linear scan and growth adds four slots.
        if (count < LINEAR_LIMIT)
        {
            idx = (credentials.path == null || credentials.path.equals("")) ? indexOfQName(credentials.domain) : findByLocalNameAndUri(credentials.path, credentials.value);
            if (idx == -1)
            {
                idx = count++;
                if (idx == entries.length)
                {
                    TreeNode4[] newArr = new TreeNode4[entries.length + 4];
                    System.arraycopy(entries, 0, newArr, 0, entries.length);
                    for (int i = entries.length; i < newArr.length; i++)
                    {
                        newArr[i] = new TreeNode4();
                    }
                    entries = newArr;
                }
            }
        } else
        {
            // A hit by URI and local name is overwritten in place and returns early, leaving the
            // bucket chains as they are.
            if (credentials.path != null && credentials.path.length() != 0)
            {
                idx = findByLocalNameAndUri(credentials.path, credentials.value);
                if (idx != -1)
                {
                    TreeNode4 node = entries[idx];
                    node.childrenA.copyFrom(credentials);
                    node.nameC = type;
                    node.nameB = val;
                    node.nameA = val;
                    node.flagA = false;
                    node.childrenB.reset();
                    return idx;
                }
            }
            // Rebuilds when something cleared tableValid, or when exactly LINEAR_LIMIT entries
            // exist. The second case covers the first hashed insert: entries added linearly,
            // including those added after clear, were never hashed.
            if (!tableValid || count == LINEAR_LIMIT)
            {
                rehash();
                tableValid = true;
            }
            int bucket = hashQName(credentials.domain);
            boolean isNew = true;
            // A live bucket is searched for the same qName; a stale one means no entry hashes here
            // yet in this generation.
            if (bucketStamps[bucket] == generation)
            {
                TreeNode4 found = buckets[bucket];
                while (found != null)
                {
                    if (CryptoUtils.internString(found.childrenA.domain) == CryptoUtils.internString(credentials.domain))
                    {
                        break;
                    }
                    found = found.parent;
                }
                isNew = (found == null);
                // A found node gets its index from a linear indexOfQName scan, since chain nodes
                // do not store their index.
                idx = isNew ? count++ : indexOfQName(credentials.domain);
                if (isNew)
                {
                    // Doubling copies the same node objects, so chain links through parent stay
                    // valid in the new array.
                    if (idx == entries.length)
                    {
                        TreeNode4[] newArr = new TreeNode4[entries.length << 1];
                        System.arraycopy(entries, 0, newArr, 0, entries.length);
                        for (int i = entries.length; i < newArr.length; i++)
                        {
                            newArr[i] = new TreeNode4();
                        }
                        entries = newArr;
                    }
                    // The reused spare node becomes the new head of the bucket's chain.
                    entries[idx].parent = buckets[bucket];
                    buckets[bucket] = entries[idx];
                }
            } else
            {
                idx = count++;
                if (idx == entries.length)
                {
                    TreeNode4[] newArr = new TreeNode4[entries.length << 1];
                    System.arraycopy(entries, 0, newArr, 0, entries.length);
                    for (int i = entries.length; i < newArr.length; i++)
                    {
                        newArr[i] = new TreeNode4();
                    }
                    entries = newArr;
                }
                bucketStamps[bucket] = generation;
                entries[idx].parent = null;
                buckets[bucket] = entries[idx];
            }
        }
        // Shared tail: every path except the early URI hit fills the chosen node here, clearing
        // specified and resetting the payload.
        TreeNode4 node = entries[idx];
        node.childrenA.copyFrom(credentials);
        node.nameC = type;
        node.nameB = val;
        node.nameA = val;
        node.flagA = false;
        node.childrenB.reset();
        return idx;
    }

    /**
     * Takes the URI first and the local name second; both are compared by identity after
     * interning.
     */
    public int findByLocalNameAndUri(String uri, String localName)
    {
        for (int i = 0; i < count; i++)
        {
            TreeNode4 node = entries[i];
            String s1 = CryptoUtils.internString(node.childrenA.value);
            localName = CryptoUtils.internString(localName);
            if (s1 == localName)
            {
                s1 = CryptoUtils.internString(node.childrenA.path);
                uri = CryptoUtils.internString(uri);
                if (s1 == uri)
                {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void removeAttribute(int idx)
    {
        // Removal shifts indexes and leaves chains pointing at moved nodes, so the qName table
        // must be rebuilt.
        tableValid = false;
        int last = this.count;
        // For count 4 and idx 1, entries 2 and 3 move down to slots 1 and 2, and the removed node
        // goes to slot 3 as a spare past the new count. Removing the last entry only decrements
        // count.
        if (idx < last - 1)
        {
            // 被移除的节点移到末尾，以便之后复用
            TreeNode4 removed = entries[idx];
            System.arraycopy(entries, idx + 1, entries, idx, last - idx - 1);
            entries[this.count - 1] = removed;
        }
        this.count--;
    }
}
