/*
 * Collects a target width and height, an optional Bitmap.Config and a sample size, checks each
 * one, and turns them into a BitmapRequest. The setters return the builder so calls can be
 * chained, and build can be called repeatedly, each time passing the current values.
 */
package app.util;

import android.graphics.Bitmap;

/**  加载选项构造器 */
public class ImageOptionsBuilder {
    /**
     * Fixed at construction and always positive, because the constructor throws for zero or
     * negative values.
     */
    public final int width;
    public final int height;
    /**
     * Stays at 1 unless setSampleSize is given a positive value.
     */
    public int sampleSize = 1;
    /**
     * Null until setConfig is called, and build passes it on as it is, null included.
     */
    public Bitmap.Config config;

    /**
     * 构造函数
     *
     * @param size 预期尺寸（宽和高相同）
     */
    public ImageOptionsBuilder(int size) {
        // For the square case the same value is used for both sides, so a non-positive size fails
        // on the width check.
        this(size, size);
    }

    /**
     * 构造函数
     *
     * @param width  预期宽度
     * @param height 预期高度
     */
    public ImageOptionsBuilder(int width, int height) {
        // Width is checked before height, so (0, 0) reports the width error; the message is
        // decoded only on this failure path, with (n * step) ^ seed added to each character index.
        if (width <= 0) {
            short seed = (short) (XorShiftState.seedValue() ^ 0xffffd920);
            short step = (short) (XorShiftState.seedValue() ^ 0xffff88bb);
            // 逐字符解码异常信息
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.forCode(c);
                codes[n] = codec.fromIndex((n * step ^ seed) + codec.toIndex(c));
                n++;
            }
            throw new IllegalArgumentException(new String(codes, 0, n));
        }
        // The height message is decoded by subtracting seed + n from each index.
        if (height <= 0) {
            short seed = (short) (ClockSeedSource.getSeedInt() ^ 0xffffe245);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.forCode(c);
                codes[n] = codec.fromIndex(codec.toIndex(c) - (seed + n));
                n++;
            }
            throw new IllegalArgumentException(new String(codes, 0, n));
        }
        this.width = width;
        this.height = height;
    }

    /**
     * 设置图片的颜色配置。
     *
     * @param config 图片的颜色配置
     * @return 当前构造器（链式调用）
     * @see Bitmap.Config Bitmap.Config
     */
    public ImageOptionsBuilder setConfig(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    /**
     * 获取图片的颜色配置。
     *
     * @return 图片的颜色配置
     * @see Bitmap.Config Bitmap.Config
     */
    public Bitmap.Config getConfig() {
        return config;
    }

    /**
     * 设置采样率。
     * 默认为1。
     *
     * @param sampleSize 样本大小
     * @return 当前构造器（链式调用）
     */
    public ImageOptionsBuilder setSampleSize(int sampleSize) {
        // Zero or negative values are rejected before the field changes, so a failed call leaves
        // the previous sampleSize in place.
        if (sampleSize <= 0) {
            short seed = (short) (AppSeedSource.getSeed() ^ 0xffffc4da);
            short step = (short) (AppSeedSource.getSeed() ^ 0xffffeeed);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.forCode(c);
                codes[n] = codec.fromIndex(seed + n + codec.toIndex(c) - step);
                n++;
            }
            throw new IllegalArgumentException(new String(codes, 0, n));
        }
        this.sampleSize = sampleSize;
        return this;
    }

    /**
     * 创建加载选项对象。
     *
     * @return 创建的加载选项对象
     */
    public BitmapRequest build() {
        // Every call creates a new BitmapRequest from the current fields.
        return new BitmapRequest(width, height, config, sampleSize);
    }
}
