package app.util;

/**
 * <p>Encapsulates a block of data within a barcode symbol. A symbol may split its data into
 * multiple blocks, each of which is a unit of data and error-correction codewords. Each
 * is represented by an instance of this class.</p>
 */
public final class DataBlock {

    public final int numDataCodewords;
    public final byte[] codewords;

    public DataBlock(int numDataCodewords, byte[] codewords) {
        this.numDataCodewords = numDataCodewords;
        this.codewords = codewords;
    }

    /**
     * <p>When a symbol uses multiple data blocks, they are actually interleaved.
     * That is, the first byte of data block 1 to n is written, then the second bytes, and so on. This
     * method will separate the data into original blocks.</p>
     *
     * @param rawCodewords bytes as read directly from the symbol
     * @param version version of the symbol
     * @return DataBlocks containing original bytes, "de-interleaved" from representation in the
     *         symbol
     */
    public static DataBlock[] deinterleave(byte[] rawCodewords, Version version) {

        // Figure out the number and size of data blocks used by this version and
        // error correction level
        Layer layer = version.getEcBlocks();

        // First count the total number of data blocks
        EcBlockGroup[] ecBlockGroups = layer.getEntries();
        int totalBlocks = 0;
        for (EcBlockGroup ecBlockGroup : ecBlockGroups) {
            totalBlocks += ecBlockGroup.getBlockCount();
        }

        // Now establish DataBlocks of the appropriate size and number of data codewords
        DataBlock[] result = new DataBlock[totalBlocks];
        int numResultBlocks = 0;
        for (EcBlockGroup ecBlockGroup : ecBlockGroups) {
            for (int i = 0; i < ecBlockGroup.getBlockCount(); i++) {
                int numDataCodewords = ecBlockGroup.getDataCodewords();
                int numBlockCodewords = layer.getLevel() + numDataCodewords;
                result[numResultBlocks++] = new DataBlock(numDataCodewords, new byte[numBlockCodewords]);
            }
        }

        // All blocks have the same length; the longer ones carry one more data byte.
        int longerBlocksNumDataCodewords = result[0].codewords.length - layer.getLevel();

        int shorterBlocksNumDataCodewords = longerBlocksNumDataCodewords - 1;
        // First fill out as many data bytes as all blocks have
        int rawCodewordsOffset = 0;
        for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                result[j].codewords[i] = rawCodewords[rawCodewordsOffset++];
            }
        }
        // Fill out the last data byte in the longer blocks (only the first 8 for version 24)
        boolean specialVersion = version.getNumber() == 24;
        int numLongerBlocks = specialVersion ? 8 : numResultBlocks;
        for (int j = 0; j < numLongerBlocks; j++) {
            result[j].codewords[shorterBlocksNumDataCodewords] = rawCodewords[rawCodewordsOffset++];
        }
        // Now add in error correction blocks
        int max = result[0].codewords.length;
        for (int i = longerBlocksNumDataCodewords; i < max; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                int jOffset = specialVersion ? (j + 8) % numResultBlocks : j;
                int iOffset = specialVersion && jOffset > 7 ? i - 1 : i;
                result[jOffset].codewords[iOffset] = rawCodewords[rawCodewordsOffset++];
            }
        }

        if (rawCodewordsOffset != rawCodewords.length) {
            throw new IllegalArgumentException();
        }

        return result;
    }

    public int getNumDataCodewords() {
        return numDataCodewords;
    }

    public byte[] getCodewords() {
        return codewords;
    }

}
