/*
 * Instance methods that forward straight to java.io.File for existence, length and construction
 * from a path.
 */
package app.util;

import java.io.File;

/**
 * 파일 헬퍼 클래스
 */
public class FileHelper {
    public boolean fileExists(File file) {
        return file.exists();
    }
    public long fileLength(File file) {
        return file.length();
    }
    public File newFile(String key) {
        return new File(key);
    }
}
