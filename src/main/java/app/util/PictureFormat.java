package app.util;

public class PictureFormat {

    public static final PictureFormat[] EMPTY = {};

    public static PictureFormat[] table = EMPTY;

    public static void setTable(PictureFormat[] fs) {
        table = fs;
    }

    public static PictureFormat ofDefault(int width) {
        return ofMode(width, FlagFilter.ANY, true);
    }

    public static PictureFormat ofType(int width, FlagFilter mode) {
        return ofMode(width, mode, true);
    }

    public static PictureFormat ofFlags(int width, boolean withFlag, boolean fail) {
        return ofMode(width, withFlag ? FlagFilter.ANY : FlagFilter.UNFLAGGED, fail);
    }

    public static PictureFormat ofMode(int width, FlagFilter mode, boolean fail) {
        return find(width, mode, null, null, fail);
    }

    public static PictureFormat find(int width, FlagFilter mode, Position min, Position max, boolean fail) {
        int i0 = 0;
        PictureFormat[] fs = table;
        for (int n = fs.length; i0 < n; i0++) {
            PictureFormat f = fs[i0];
            if ((mode != FlagFilter.UNFLAGGED || !f.flag)
                    && (mode != FlagFilter.FLAGGED || f.flag)
                    && (min == null || f.paddedWidth() >= min.getRow() && f.paddedHeight() >= min.getColumn())
                    && (max == null || f.paddedWidth() <= max.getRow() && f.paddedHeight() <= max.getColumn())
                    && width <= f.width)
                return f;
        }
        if (!fail)
            return null;
        String widthText = String.valueOf(width);
        short key = (short) (KeyOffset.value() ^ 0x2983);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[i] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + i));
            i++;
        }
        throw new IllegalArgumentException(new String(codes, 0, i).concat(widthText));
    }

    public final boolean flag;
    public final int width;
    public final int height;
    public final int unitX;
    public final int unitY;
    public final int bitDepth;
    public final int divisor;
    public final int stride;

    public PictureFormat(boolean flag, int width, int height, int unitX, int unitY, int depth) {
        this(flag, width, height, unitX, unitY, depth, width, height);
    }

    public PictureFormat(boolean flag, int width, int height, int unitX, int unitY, int depth, int divisor, int stride) {
        this.flag = flag;
        this.width = width;
        this.height = height;
        this.unitX = unitX;
        this.unitY = unitY;
        this.bitDepth = depth;
        this.divisor = divisor;
        this.stride = stride;
    }

    private int unitsX() {
        switch (bitDepth) {
        case 1:
            return 1;
        case 2:
        case 4:
            return 2;
        case 16:
            return 4;
        case 36:
            return 6;
        default:
            short key = (short) (KeyBase.value() ^ 0xffffcf78);
            short step = (short) (KeyBase.value() ^ 0xffffff35);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int mapped = mapper.toValue(codePoint);
                short[] keyTable = KeyTable.values;
                codes[i] = mapper.fromValue((keyTable[i % keyTable.length] ^ key + key + i * step) + mapped);
                i++;
            }
            String message = new String(codes, 0, i);
            throw new IllegalStateException(message);
        }
    }

    private int unitsY() {
        switch (bitDepth) {
        case 1:
        case 2:
            return 1;
        case 4:
            return 2;
        case 16:
            return 4;
        case 36:
            return 6;
        default:
            throw new IllegalStateException(LabelCipher.decodeText("", (short) (KeySeed.value() ^ 0xffffe0ee)));
        }
    }

    public final int blockWidth() {
        return unitX * unitsX();
    }

    public final int blockHeight() {
        return unitY * unitsY();
    }

    public final int paddedWidth() {
        return blockWidth() + (unitsX() << 1);
    }

    public final int paddedHeight() {
        return blockHeight() + (unitsY() << 1);
    }

    public int totalSize() {
        return width + height;
    }

    public int quotient() {
        return width / divisor;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public int getRatio(int primaryStride) {
        return divisor;
    }

    public final int getStride(int primaryStride) {
        return stride;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder()
                .append(flag ? MessageCipher.decode("", (short) (KeySeed.value() ^ 0xffff8d01))
                        : PhraseCipher.decode("", (short) (KeyStep.value() ^ 0xffffadfe),
                        (short) (KeyStep.value() ^ 0xfffff1e3)));
        short key = (short) (KeyBias.value() ^ 0xffffe1ee);
        short step = (short) (KeyBias.value() ^ 0xffffc8bf);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[i] = mapper.fromValue(key + i + mapper.toValue(codePoint) - step);
            i++;
        }
        StringBuilder unitPart = builder.append(new String(codes, 0, i)).append(unitX).append('x').append(unitY);
        short sizeKey = (short) (KeyShift.value() ^ 0x2b01);
        short sizeStep = (short) (KeyShift.value() ^ 0x9b4);
        int[] sizeCodes = new int["".length()];
        CodePointCursor sizeCursor = new CodePointCursor("");
        int j = 0;
        while (sizeCursor.hasNext()) {
            int codePoint = sizeCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            sizeCodes[j] = mapper.fromValue(mapper.toValue(codePoint) - (sizeKey + j) - sizeStep);
            j++;
        }
        StringBuilder sizePart = unitPart.append(new String(sizeCodes, 0, j)).append(paddedWidth()).append('x').append(paddedHeight())
                .append(TokenCipher.decode("", (short) (KeyBase.value() ^ 0xffffc39f),
                (short) (KeyBase.value() ^ 0xffffbef4))).append(blockWidth()).append('x').append(blockHeight());
        short offsetKey = (short) (KeyOffset.value() ^ 0x5172);
        int[] offsetCodes = new int["".length()];
        CodePointCursor offsetCursor = new CodePointCursor("");
        int k = 0;
        while (offsetCursor.hasNext()) {
            int codePoint = offsetCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            offsetCodes[k] = mapper.fromValue(mapper.toValue(codePoint) - (offsetKey ^ k));
            k++;
        }
        return sizePart.append(new String(offsetCodes, 0, k)).append(width).append('+').append(height).toString();
    }

}
