package app.util;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * Escapes file paths for use in URLs. Control characters are percent-encoded; the part of
 * the path from the first non-ASCII character on is encoded to bytes and percent-encoded
 * where needed.
 */
public class UrlPathEscaper {
    public static boolean[] needsEscape = new boolean[128];
    public static char[] highHexDigit = new char[128];
    public static char[] lowHexDigit = new char[128];

    public static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7',
                                       '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    static {
        for (int i = 0; i <= 0x1f; i++) {
            needsEscape[i] = true;
            highHexDigit[i] = hexDigits[i >> 4];
            lowHexDigit[i] = hexDigits[i & 0xf];
        }
        needsEscape[0x7f] = true;
        highHexDigit[0x7f] = '7';
        lowHexDigit[0x7f] = 'F';
        
        char[] extraEscaped = {};
        for (int i = 0; i < 15; i++) {
          char c = extraEscaped[i];
          needsEscape[c] = true;
          highHexDigit[c] = hexDigits[c >> 4];
          lowHexDigit[c] = hexDigits[c & 0xf];
        }
    }

    /**
     * Prepares a file path for use in a URL.
     * <p/>
     * Characters marked in {@link #needsEscape} are escaped to the form %hex; bytes of the
     * non-ASCII remainder are escaped the same way when negative or marked.
     * 
     * @param inputPath a potentially unescaped path
     * @return the escaped path, or the path with forward slashes if its encoding is unsupported
     */
    public static String escapePath(String inputPath) {
        if (inputPath == null) {
            return null;
        }
        // Normalize separators to forward slashes.
        inputPath = inputPath.replace(File.separatorChar, '/');
        int inputLength = inputPath.length();

        StringBuffer outputPath = new StringBuffer(inputLength * 3);
        outputPath.append(StringDecoderD.decodeStringOffset(
            "", (short) (DeviceSeedSource.getSeed() ^ 0x7ed0)));

        // Absolute path Windows style.
        if (inputLength >= 2 && inputPath.charAt(1) == ':') {
            char drive = Character.toUpperCase(inputPath.charAt(0));
            if (drive >= 'A' && drive <= 'Z') {
                outputPath.append('/');
            }
        }

        int i = 0;
        for (; i < inputLength; i++) {
            char c = inputPath.charAt(i);
            if (c >= 0x80) {
                break;
            }
            if (needsEscape[c]) {
                outputPath.append('%');
                outputPath.append(highHexDigit[c]);
                outputPath.append(lowHexDigit[c]);
            } else {
                outputPath.append(c);
            }
        }
        if (i < inputLength) {
            try {
                String rest = inputPath.substring(i);
                String encoding = KeyNameLookupD.decodePair(
                    "", (short) (CipherKeySource.getSeed() ^ 0x236), (short) (CipherKeySource.getSeed() ^ 0xd20));
                byte[] bytes = rest.getBytes(encoding);
                for (byte b0 : bytes) {
                    byte b = b0;
                    if (b < 0) {
                        int n = 256 + b;
                        outputPath.append('%');
                        outputPath.append(hexDigits[n >> 4]);
                        outputPath.append(hexDigits[n & 0x0F]);
                    } else if (needsEscape[b]) {
                        outputPath.append('%');
                        outputPath.append(highHexDigit[b]);
                        outputPath.append(lowHexDigit[b]);
                    } else {
                        outputPath.append((char) b);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                return inputPath;
            }
        }
        
        return outputPath.toString();
    }

}
