package app.util;

public class WrappedException4 extends Exception {

    public WrappedException4(Throwable t){
        short key = (short) (AppSeedSource.getSeed() ^ 0xffffa610);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            chars[count] = mapper.fromCode(key + count + mapper.toCode(codePoint));
            count++;
        }
        super(new String(chars, 0, count) + t.getMessage(), t);
    }

}
