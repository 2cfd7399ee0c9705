/*
 * Collects warning and error strings in two lists that only grow, because the shown code never
 * removes entries. It also keeps one last-error string, which the constructor sets and callers
 * replace through setLastError. The three status constants are 1 for OK, 0 for a warning and -1
 * for an error.
 */
package app.util;

import android.content.pm.PackageManager;

import java.util.ArrayList;

public class ErrorCollector {
    public static final String TAG = CryptoUtils.decodeString("", (short)(SharedKeyProvider.getKey() ^ 0xffffc087), (short)(SharedKeyProvider.getKey() ^ 0xffff9d9e));
    public ArrayList<String> warnings = new ArrayList<>();
    public ArrayList<String> errors = new ArrayList<>();
    public static final int OK_STATUS = 1;
    public String lastError;
    public static final int ERROR_STATUS = -1;
    public static final int WARNING_STATUS = 0;

    /**
     * The constructor builds lastError code point by code point, so getLastError returns that
     * string until setLastError replaces it.
     */
    public ErrorCollector() {
        short base = (short) (SharedKeyProvider.getKey() ^ 0xffffeb57);
        short offset = (short) (SharedKeyProvider.getKey() ^ 0xffff8a08);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codePoints[count] = codec.encode(codec.decode(codePoint) - (base + count) - offset);
            count++;
        }
        this.lastError = new String(codePoints, 0, count);
    }

    /**
     * Appends the entries in array order, keeping duplicates and nulls. A null array throws a
     * NullPointerException when its length is read.
     */
    public void addWarnings(String[] data) {
        for (int i = 0; i < data.length; i++) {
            this.warnings.add(data[i]);
        }
    }

    public void addErrors(String[] data) {
        for (int i = 0; i < data.length; i++) {
            this.errors.add(data[i]);
        }
    }

    public String getLastError() {
        return this.lastError;
    }

    public void setLastError(String error) {
        this.lastError = error;
    }

    public void clear() {
    }

    public int handleParam(String param, String value, XmlDocument dom) throws Exception {
        return 0;
    }

    public ErrorCollector findByIdentifier(String id) {
        return null;
    }

    public int handleDoc(String param, XmlDocument dom) throws PackageManager.NameNotFoundException, Exception {
        return 0;
    }
}
