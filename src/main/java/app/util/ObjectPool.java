/*
 * Recycles PoolEntry objects in two fixed-size stacks, one for entries made with true and one for
 * entries made with false. Each free count is the index of the top entry, and -1 means the stack
 * is empty. obtain pops from the matching stack or creates a new entry, and recycle pushes an
 * entry back while there is room.
 */
package app.util;

public class ObjectPool {
    public static final int DEFAULT_CAPACITY = 3;
    public int capacity;
    public PoolEntry[] falsePool;
    public int freeCountFalse;
    public int freeCountTrue;
    public int maxSizeFalse;
    public int sizeFlag;
    public PoolEntry[] truePool;

    public ObjectPool(int sizeFlag, int maxSizeFalse) {
        this(DEFAULT_CAPACITY, sizeFlag, maxSizeFalse);
    }

    public ObjectPool(int capacity, int sizeFlag, int maxSizeFalse) {
        this.sizeFlag = sizeFlag;
        this.maxSizeFalse = maxSizeFalse;
        this.capacity = capacity;
        initPools();
    }

    private void initPools() {
        this.falsePool = new PoolEntry[this.capacity];
        this.truePool = new PoolEntry[this.capacity];
        // Starting both counts at -1 makes both stacks empty, so the first obtain calls create
        // entries.
        this.freeCountFalse = -1;
        this.freeCountTrue = -1;
    }

    /**
     * Example: with freeCountTrue at 1, obtain(true) returns truePool[1] and lowers the count to
     * 0.
     */
    public PoolEntry obtain(boolean isZero) {
        PoolEntry[] poolEntryArr;
        if (isZero) {
            int i = this.freeCountTrue;
            if (i > -1) {
                poolEntryArr = this.truePool;
                this.freeCountTrue = i - 1;
                return poolEntryArr[i];
            }
            // A newly created true entry is sized by sizeFlag, and a false entry by maxSizeFalse.
            return new PoolEntry(true, this.sizeFlag);
        }
        int i2 = this.freeCountFalse;
        if (i2 > -1) {
            poolEntryArr = this.falsePool;
            this.freeCountFalse = i2 - 1;
            return poolEntryArr[i2];
        }
        return new PoolEntry(false, this.maxSizeFalse);
    }

    /**
     * Drops every pooled true entry and applies the new size to the true entries created later;
     * the false stack is left unchanged.
     */
    public void resetPool(int sizeFlag) {
        this.sizeFlag = sizeFlag;
        this.truePool = new PoolEntry[this.capacity];
        this.freeCountTrue = -1;
    }

    public void recycle(PoolEntry entry) {
        // Entries for which isFlagged holds go to the true stack, and all others go to the false
        // stack.
        if (PoolEntry.isFlagged(entry)) {
            int i = this.freeCountTrue;
            PoolEntry[] poolEntryArr = this.truePool;
            // With the default capacity of 3, a stack whose count is already 2 is full, so the
            // entry is simply not kept.
            if (i < poolEntryArr.length - 1) {
                int i2 = i + 1;
                this.freeCountTrue = i2;
                poolEntryArr[i2] = entry;
                return;
            }
            return;
        }
        int i3 = this.freeCountFalse;
        PoolEntry[] poolEntryArr2 = this.falsePool;
        if (i3 < poolEntryArr2.length - 1) {
            int i4 = i3 + 1;
            this.freeCountFalse = i4;
            poolEntryArr2[i4] = entry;
        }
    }
}
