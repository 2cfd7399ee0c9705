/*
 * Tracks one entry's group of numbered slots: for each slot it keeps a recorded length, a primary
 * file and a backup file, all in the directory from the config. The constructor names each primary
 * file as prefix, a dot and the slot index from 0, and each backup file as that name plus a
 * derived suffix. formatLengths writes the lengths as text and parseLengths reads them back,
 * rejecting a wrong count or a non-number with an IOException that lists the input. size, state
 * and dirty are left for callers to manage.
 */
package app.util;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class FileSlots {
    // 所属文件集配置
    public final FileSetConfig config;
    // 文件名前缀
    public final String prefix;

    // 文件长度
    public final long[] lengths;

    public File[] primaryFiles;
    public File[] backupFiles;

    public long size;
    public DiskCacheEditor state;
    public boolean dirty;

    public FileSlots(FileSetConfig config, String prefix) {
        this.config = config;
        this.prefix = prefix;
        this.lengths = new long[FileSetConfig.count(config)];
        this.primaryFiles = new File[FileSetConfig.count(config)];
        this.backupFiles = new File[FileSetConfig.count(config)];

        // 通过前缀和配置中的数量构造文件，从0开始计数
        StringBuilder builder = new StringBuilder(prefix).append('.');
        // Length of the prefix and dot, so each loop can cut the builder back and reuse it; with
        // prefix "k", slot 3 builds "k.3", then "k.3" plus the suffix, then returns to "k.".
        int truncateTo = builder.length();
        for (int i = 0; i < FileSetConfig.count(config); i++) {
            builder.append(i);
            this.primaryFiles[i] = new File(FileSetConfig.directory(config), builder.toString());
            builder.append(JarVerifier.decodeWithDoubleKey("", (short) (BuildSeedSource.nextInt() ^ 0xffffd53f)));
            this.backupFiles[i] = new File(FileSetConfig.directory(config), builder.toString());
            builder.setLength(truncateTo);
        }
    }

    // 序列化长度时
    public String formatLengths() throws IOException {
        StringBuilder result = new StringBuilder();
        for (long length : lengths) {
            // Every value gets a leading space, so lengths {5, 12} give " 5 12", and zero slots
            // give an empty string.
            result.append(' ').append(length);
        }
        return result.toString();
    }

    // 读取条目中的长度
    private void parseLengths(String[] strings) throws IOException {
        // The count must equal the configured slot count before any value is parsed.
        if (strings.length != FileSetConfig.count(config)) {
            throw lengthMismatchError(strings);
        }

        try {
            for (int i = 0; i < strings.length; i++) {
                // A bad value part way through leaves the earlier slots already overwritten.
                lengths[i] = Long.parseLong(strings[i]);
            }
        } catch (NumberFormatException e) {
            throw lengthMismatchError(strings);
        }
    }

    // 组装错误信息
    private IOException lengthMismatchError(String[] strings) throws IOException {
        StringBuilder message = new StringBuilder();
        short seed = (short) (AppSeedSource.getSeed() ^ 0xffffd73d);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] shifts = DecodeTable.shifts;
            codePoints[count] = mapper.fromIndex(index - (shifts[count % shifts.length] ^ seed + count));
            count++;
        }
        String text = message.append(new String(codePoints, 0, count)).append(Arrays.toString(strings)).toString();
        // The method always throws here, so the throw in front of each call never runs; the return
        // type only lets callers write it as a throw.
        throw new IOException(text);
    }

    public File primaryFile(int index) {
        return primaryFiles[index];
    }

    public File backupFile(int index) {
        return backupFiles[index];
    }
}
