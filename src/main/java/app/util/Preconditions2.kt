/*
 * Checks the index and range arguments of list-like operations, and also computes list-style hash
 * codes and element-wise equality. Each check stands alone, shares no state and returns normally
 * when its bounds hold. Failures throw IndexOutOfBoundsException or IllegalArgumentException.
 * Their messages are built from decoded text fragments joined with the offending numbers. The keys
 * for those fragments are derived by XOR against table values, so any change to those tables
 * changes the messages.
 */
package app.util

class Preconditions2 {

    /**
     * Valid element indexes run from 0 up to size minus 1: for size 3, indexes 0..2 pass and 3
     * throws, and size 0 rejects every index.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                ShiftDecoder.unmask("", (SeedTable.value() xor 0xffffddb1.toInt()).toShort()) + index +
                    DualKeyDecoder.decode("", (SeedTable.value() xor 0xffffc136.toInt()).toShort(),
                        (SeedTable.value() xor 0xffff817c.toInt()).toShort()) + size
            )
        }
    }

    /**
     * Position indexes may equal size: for size 3, index 3 passes and index 4 throws.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(
                StringRestorer.restore("", (SeedTable.value() xor 0xffffe89e.toInt()).toShort()) + index +
                    StringRestorer.recover("", (KeyTable.value() xor 0xfffff3e9.toInt()).toShort()) + size
            )
        }
    }

    /**
     * Bounds are checked before order. With size 5, fromIndex 2 and toIndex 1 throw
     * IllegalArgumentException, while fromIndex -1 throws IndexOutOfBoundsException whatever
     * toIndex is.
     */
    fun checkRangeStart(fromIndex: Int, toIndex: Int, size: Int) {
        // The prefix is decoded first because both failure messages begin with it, and it is built
        // even when the check passes.
        val prefix = TextDecoder.unscramble("", (OffsetTable.value() xor 0xffffae50.toInt()).toShort())
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return
            }
            val builder = StringBuilder().append(prefix).append(fromIndex)
            val key = (OffsetTable.value() xor 0xffff9be5.toInt()).toShort().toInt()
            val step = (OffsetTable.value() xor 0xffffb580.toInt()).toShort().toInt()
            // Decodes the message fragment code point by code point.
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasMore()) {
                val codePoint = cursor.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each output code point is the source offset plus (count * step) xor key, so the
                // shift varies with position; count both indexes codes and tracks how many slots
                // are filled.
                codes[count] = codec.fromOffset(((count * step) xor key) + codec.toOffset(codePoint))
                count++
            }
            // codes is sized by char length, which is never less than the number of code points,
            // so only the first count slots become the string.
            throw IllegalArgumentException(builder.append(String(codes, 0, count)).append(toIndex).toString())
        }
        // This point is reached when fromIndex is negative or toIndex exceeds size, and the
        // message lists fromIndex, toIndex and size in that order.
        val builder = StringBuilder().append(prefix).append(fromIndex)
        val shift = (MaskTable.value() xor 0x461b).toShort().toInt()
        val offset = (MaskTable.value() xor 0x7ddc).toShort().toInt()
        // Decodes the message fragment code point by code point.
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Here the shift for each position is additive: shift + count - offset is added to
            // each source offset.
            codes[count] = codec.fromOffset(shift + count + codec.toOffset(codePoint) - offset)
            count++
        }
        val builderWithEnd = builder.append(String(codes, 0, count)).append(toIndex)
        val suffixShift = (ShiftTable.value() xor 0xffffa206.toInt()).toShort().toInt()
        val suffixOffset = (ShiftTable.value() xor 0xffff89aa.toInt()).toShort().toInt()
        val suffixCodes = IntArray("".length)
        val suffixCursor = CodePointCursor("")
        var suffixCount = 0
        while (suffixCursor.hasMore()) {
            val codePoint = suffixCursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The suffix fragment subtracts suffixShift + suffixCount and suffixOffset from each
            // source offset instead of adding them.
            suffixCodes[suffixCount] = codec.fromOffset(codec.toOffset(codePoint) - (suffixShift + suffixCount) - suffixOffset)
            suffixCount++
        }
        throw IndexOutOfBoundsException(
            builderWithEnd.append(String(suffixCodes, 0, suffixCount)).append(size).toString()
        )
    }

    /**
     * Gives the same outcomes as checkRangeStart: a bounds failure throws
     * IndexOutOfBoundsException, and a reversed range inside the bounds throws
     * IllegalArgumentException. Equal indexes pass, for example 3 and 3 with size 3.
     */
    fun checkRangeEnd(fromIndex: Int, toIndex: Int, size: Int) {
        val prefix = TextDecoder.unmask("", (OffsetTable.value() xor 0xffffd5fd.toInt()).toShort())
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex > toIndex) {
                val message = prefix + fromIndex +
                    ShiftDecoder.unscramble("", (SaltTable.value() xor 0xfffff99d.toInt()).toShort()) + toIndex
                throw IllegalArgumentException(message)
            }
            return
        }
        val builder = StringBuilder().append(prefix).append(fromIndex)
        val shift = (XorTable.value() xor 0x4374).toShort().toInt()
        // Decodes the message fragment code point by code point.
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each source offset gets three times shift plus its position added to it.
            codes[count] = codec.fromOffset(shift + shift + shift + count + codec.toOffset(codePoint))
            count++
        }
        val builderWithEnd = builder.append(String(codes, 0, count)).append(toIndex)
        val suffixShift = (SaltTable.value() xor 0xffffe735.toInt()).toShort().toInt()
        val suffixOffset = (SaltTable.value() xor 0xffff8f8c.toInt()).toShort().toInt()
        val suffixCodes = IntArray("".length)
        val suffixCursor = CodePointCursor("")
        var suffixCount = 0
        while (suffixCursor.hasMore()) {
            val codePoint = suffixCursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The suffix adds suffixShift, the position and suffixOffset to each source offset.
            suffixCodes[suffixCount] = codec.fromOffset(suffixShift + suffixCount + codec.toOffset(codePoint) + suffixOffset)
            suffixCount++
        }
        throw IndexOutOfBoundsException(
            builderWithEnd.append(String(suffixCodes, 0, suffixCount)).append(size).toString()
        )
    }

    /**
     * Follows the List.hashCode formula: start at 1, multiply by 31 and add each element's hash,
     * counting null as 0. For the elements 1 and 2 the result is (1*31+1)*31+2 = 994, and Int
     * overflow wraps silently. The result depends on iteration order.
     */
    fun hashOfCollection(collection: Collection<*>): Int {
        var collectionHash = 1
        for (element in collection) {
            collectionHash = collectionHash * 31 + (element?.hashCode() ?: 0)
        }
        return collectionHash
    }

    /**
     * Checking sizes first guarantees that checkIterator.next() has an element for each element of
     * collection1. Elements are compared pairwise in iteration order with equals, and a null
     * matches only null.
     */
    fun equalsOfCollections(collection1: Collection<*>, collection2: Collection<*>): Boolean {
        if (collection1.size != collection2.size) return false
        val checkIterator = collection2.iterator()

        for (element in collection1) {
            if (element != checkIterator.next()) return false
        }
        return true
    }
}
