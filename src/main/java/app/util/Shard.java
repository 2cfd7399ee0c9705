/*
 * Shard pairs a slot number with a byte block. deinterleave splits an encoded buffer into shards
 * by dealing bytes round-robin, column by column. The planner supplies (count, slot) pairs plus a
 * factor, and each shard is factor + slot bytes long.
 */
package app.util;

public final class Shard {
    public final int slot;
    public final byte[] data;

    public Shard(int slot, byte[] data) {
        this.slot = slot;
        this.data = data;
    }

    public static Shard[] deinterleave(byte[] bytes, ShardPlanner shardPlanner, ShardParams shardParams) {
        // The buffer must match the planner's encoded length exactly, so each byte is placed once.
        if (bytes.length != shardPlanner.getEncodedLength()) {
            throw new IllegalArgumentException();
        }
        PartGroup partGroup = shardPlanner.getPartGroup(shardParams);
        IntPair3[] intPairs = partGroup.getParts();
        int totalShards = 0;
        for (IntPair3 intPair : intPairs) {
            totalShards += intPair.getFirst();
        }
        Shard[] shards = new Shard[totalShards];
        int shardCount = 0;
        for (IntPair3 intPair : intPairs) {
            for (int k = 0; k < intPair.getFirst(); k++) {
                int slot = intPair.getSecond();
                int size = partGroup.getFactor() + slot;
                shards[shardCount] = new Shard(slot, new byte[size]);
                shardCount++;
            }
        }
        int firstLength = shards[0].data.length;
        int k2 = totalShards - 1;
        // Finds the last shard as long as the first; this relies on shorter shards being listed
        // first, and shortCount counts them.
        while (k2 >= 0 && shards[k2].data.length != firstLength) {
            k2--;
        }
        int shortCount = k2 + 1;
        int commonLength = firstLength - partGroup.getFactor();
        int pos = 0;
        // Example: pairs (2, 1) and (1, 2) with factor 2 give lengths 3, 3, 4, with shortCount 2
        // and commonLength 1. Row 0 fills s0[0], s1[0], s2[0]; s2[1] comes next; then columns 1
        // and 2 fill s0, s1 and s2, 10 bytes in all.
        for (int row = 0; row < commonLength; row++) {
            int shard = 0;
            while (shard < shardCount) {
                shards[shard].data[row] = bytes[pos];
                shard++;
                pos++;
            }
        }
        int longIndex = shortCount;
        while (longIndex < shardCount) {
            shards[longIndex].data[commonLength] = bytes[pos];
            longIndex++;
            pos++;
        }
        int fullLength = shards[0].data.length;
        for (; commonLength < fullLength; commonLength++) {
            int shard = 0;
            while (shard < shardCount) {
                // Longer shards already received one extra byte, so their column is shifted by
                // one.
                int column = shard < shortCount ? commonLength : commonLength + 1;
                shards[shard].data[column] = bytes[pos];
                shard++;
                pos++;
            }
        }
        return shards;
    }

    public int getSlot() {
        return slot;
    }

    public byte[] getData() {
        return data;
    }
}
