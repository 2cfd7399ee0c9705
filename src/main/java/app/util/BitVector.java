package app.util;

/* <p>
 *  A variable-size packed array of bits.
 * </p><p>
 *  If bitSize < 65, the bits are stored in two int fields and the class acts
 *  like a regular 64-bit BitSet; the byte array is not allocated.
 * </p><p>
 *  Note: only the following methods check their arguments: the constructor,
 *  set, get, and copyFrom.
 * </p>
 */

public class BitVector {
    public int bitSize;       // total number of bits 
    public int wordCount;     // number of bytes of storage if large 
    public byte[] words;    // packed bit storage if large 
    public int lowWord;       // first 32 values if small 
    public int highWord;      // second 32 values if small 

    /* <p>
     *  If bitSize < 65, the bits are stored in local locations and the class acts
     *  like a regular 64-bit BitSet; the word array is not allocated.
     *  Also throws if bitSize is <0.
     * </p>
     */
    public BitVector(int bitSize) {
        this.bitSize = bitSize;
        if (bitSize < 0) {
            throw new RuntimeException(KeyNameLookupD.decodeWithKeyPair("", (short) (SeededRandom.nextInt() ^ 0xd247), (short) (SeededRandom.nextInt() ^ 0xeae4)));
        }
        if (bitSize > 64) {
            wordCount = bitSize / 8;
            if (bitSize % 8 != 0) {
                wordCount += 1;
            }
            words = new byte[wordCount];
        }
        clear();
    }

    /* Set all bits to 0*/
    public final void clear() {
        if (bitSize >= 65) {
            for (int i = wordCount - 1; i >= 0; --i) {
                words[i] = 0;
            }
        } else {
            lowWord = highWord = 0;
        }
    }

    /* Perform logical AND using this bit set*/
    public final void andWith(BitVector bitvec2) {
        if (bitSize >= 65) {
            for (int i = wordCount - 1; i >= 0; --i) {
                words[i] &= bitvec2.words[i];
            }
        } else {
            lowWord &= bitvec2.lowWord;
            highWord &= bitvec2.highWord;
        }
    }

    /* Replace the contents of this BitVector with those of bitvec2.
     * throws if bitvec2 is size different from this or bitvec2 is null.
       */
    public final void copyFrom(BitVector bitvec2) {
        if (bitSize != bitvec2.bitSize) {
            throw new RuntimeException(JarVerifier.decodeWithTable("", (short) (SeededRandom.nextInt() ^ 0x86db)));
        }
        if (bitSize >= 65) {
            for (int i = wordCount - 1; i >= 0; --i) {
                words[i] = bitvec2.words[i];
            }
        } else {
            lowWord = bitvec2.lowWord;
            highWord = bitvec2.highWord;
        }
    }

    /* Set the bit at index to 1
     * throws if index is >=bitSize.
     */
    public final void set(int index) {
        if (index < bitSize) {
            if (bitSize < 65) {
                int value = 1 << (index % 32);
                if (index < 32) {
                    lowWord = (lowWord & ~value) | value;
                } else {
                    highWord = (highWord & ~value) | value;
                }
            } else {
                int wordnum = index >> 3; // divide by 8
                byte value = (byte) (1 << (index % 8));
                words[wordnum] = (byte) ((words[wordnum] & ~value) | value);
            }
        } else {
            short key = (short) (SeededRandom.nextInt() ^ 0xa489);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                codes[length] = category.toCodePoint(key + key + length + category.toValue(codePoint));
                length++;
            }
            throw new RuntimeException(new String(codes, 0, length));
        }
    }

    /* Check if the bit set is empty*/
    public final boolean isEmpty() {
        if (bitSize < 65) {
            return (lowWord == 0) && (highWord == 0);
        } else {
            for (int i = wordCount - 1; i >= 0; --i) {
                if (words[i] != 0) {
                    return false;
                }
            }
            return true;
        }
    }

    /*Determine if the specified object is equal to the this one*/
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BitVector)) {
            return false;
        }
        return sameBits((BitVector) obj);
    }

    /*Returns hashcode for the object*/
    @Override
    public int hashCode() {
        int retval;

        if (bitSize < 65) {
            retval = lowWord + highWord * 31;
        } else {
            int i = wordCount - 1;

            retval = 0;
            for (; i >= 0; i--) {
                retval = retval * 31 + words[i];
            }
        }
        return retval;
    }

    /* <p>
     * Compare two bit sets to see if they have the same size and values.
     * </p><p>
     * Return false if the two are different sizes.
     * Return true if both are empty.
     * </p>
     */
    public final boolean sameBits(BitVector obj) {

        if (bitSize != obj.bitSize) {
            return false;
        } else if (bitSize < 65) {
            return (lowWord == obj.lowWord) && (highWord == obj.highWord);
        } else {
            for (int i = wordCount - 1; i >= 0; --i) {
                if (words[i] != obj.words[i]) {
                    return false;
                }
            }
            return true;
        }
    }

    /*Return the string representation of this BitVector*/
    @Override
    public String toString() {
        StringBuffer retval = new StringBuffer();

        try {
            retval.append('{');
            for (int i = 0; i < bitSize; i++) {
                if (get(i)) {
                    retval.append(' ').append(i);
                }
            }
        } catch (RuntimeException e) {
            return retval.toString();
        }

        String closing = AppUtils.decodeStringWithKey("", (short) (RandomBits.getSeed() ^ 0x7bc6));
        try {
            retval.append(closing);
        } catch (RuntimeException e) {
            ;
        }

        return retval.toString();
    }

    /* Perform inclusive (regular) OR.*/
    public final void orWith(BitVector bitvec2) {
        if (bitSize >= 65) {
            for (int i = wordCount - 1; i >= 0; --i) {
                words[i] |= bitvec2.words[i];
            }
        } else {
            lowWord |= bitvec2.lowWord;
            highWord |= bitvec2.highWord;
        }
    }

/*Retrieve the value of the bit at index
* throws if index is >=bitSize.*/

    public final boolean get(int index) {
        if (index >= bitSize) {
            throw new RuntimeException(LegacyUtils.decodeStringShift("", (short) (KeyProviderC.nextValue() ^ 0xdbd1)));
        } else {
            if (bitSize < 65) {
                int value = 1 << (index % 32);

                if (index < 32) {
                    return (lowWord & value) != 0;
                } else {
                    return (highWord & value) != 0;
                }
            } else {
                int wordnum = index >> 3; // divide by 8
                byte value = (byte) (1 << (index % 8));
                return (words[wordnum] & value) != 0;
            }
        }
    }
}
