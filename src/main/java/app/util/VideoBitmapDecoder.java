/*
 * Decodes one video frame into a Bitmap from an asset descriptor, a file descriptor or a
 * ByteBuffer. decode reads the frame time, the frame option and a sizing option from Options, gets
 * a MediaMetadataRetriever from the factory, lets the source-specific extractor attach the
 * resource, and then grabs the frame. The retriever is released in every case, and the bitmap is
 * wrapped with the pool. On API 27 and up, with a target size, it first asks for a scaled frame
 * and falls back to a full-size frame if that fails.
 */
package app.util;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoBitmapDecoder<T> implements ResourceDecoder<T, Bitmap> {
    /**
     * 2 is MediaMetadataRetriever.OPTION_CLOSEST_SYNC, the nearest sync frame.
     */
    public static final int DEFAULT_FRAME = 2;
    /**
     * -1 is the only negative frame time decode accepts.
     */
    public static final long DEFAULT_FRAME_TIME = -1L;
    public final BitmapReuseCache bitmapPool;
    public final MetadataExtractor<T> dataSourceSetter;
    public final MetadataRetrieverFactory retrieverFactory;
    public static final String OPTION_PREFIX = AppUtils.decodeString("", (short) (DeviceSeedSource.seed() ^ 0x916));
    /**
     * Frame time in microseconds, defaulting to DEFAULT_FRAME_TIME; FRAME_OPTION below defaults to
     * DEFAULT_FRAME.
     */
    public static final Option<Long> FRAME_TIME_OPTION = Option.create(CryptoUtils.decodeWithKeyTable("", (short) (DeviceSeedSource.seed() ^ 0xd40), (short) (DeviceSeedSource.seed() ^ 0x2ef8)), Long.valueOf(DEFAULT_FRAME_TIME), new LongFunnel());
    public static final Option<Integer> FRAME_OPTION = Option.create(ApkPathResolver.decodeXorText("", (short) (AppSeedSource.getSeed() ^ 0xffff93d7)), 2, new IntegerFunnel());
    public static final MetadataRetrieverFactory DEFAULT_RETRIEVER_FACTORY = new MetadataRetrieverFactory();

    /**
     * Each factory method pairs the decoder with the extractor for one input type.
     */
    public static ResourceDecoder<AssetFileDescriptor, Bitmap> newAssetFileDescriptorDecoder(BitmapReuseCache bitmapPool) {
        return new VideoBitmapDecoder<>(bitmapPool, new AssetDescriptorSource());
    }

    public static ResourceDecoder<ParcelFileDescriptor, Bitmap> newFileDescriptorDecoder(BitmapReuseCache bitmapPool) {
        return new VideoBitmapDecoder<>(bitmapPool, new FileDescriptorDataSource());
    }

    public static ResourceDecoder<ByteBuffer, Bitmap> newByteBufferDecoder(BitmapReuseCache bitmapPool) {
        return new VideoBitmapDecoder<>(bitmapPool, new ByteBufferDataSource());
    }

    public VideoBitmapDecoder(BitmapReuseCache bitmapPool, MetadataExtractor<T> dataSourceSetter) {
        this(bitmapPool, dataSourceSetter, DEFAULT_RETRIEVER_FACTORY);
    }

    public VideoBitmapDecoder(BitmapReuseCache bitmapPool, MetadataExtractor<T> dataSourceSetter, MetadataRetrieverFactory retrieverFactory) {
        this.bitmapPool = bitmapPool;
        this.dataSourceSetter = dataSourceSetter;
        this.retrieverFactory = retrieverFactory;
    }

    @Override
    public boolean handles(T t, Options options) {
        // Accepts every input, so an unusable source only fails inside decode, as an IOException.
        return true;
    }

    @Override
    public Recyclable<Bitmap> decode(T resource, int width, int height, Options options) throws IOException {
        long frameTimeMicros = options.get(FRAME_TIME_OPTION).longValue();
        // Example: -1 passes, while -5 throws IllegalArgumentException with -5 appended to the
        // message.
        if (frameTimeMicros < 0 && frameTimeMicros != -1) {
            throw new IllegalArgumentException(StringDecoderC.decode("",
                    (short) (AppSeedSource.getSeed() ^ 0xffffd98f), (short) (AppSeedSource.getSeed() ^ 0xffff85dc)) + frameTimeMicros);
        }
        Integer frameOption = options.get(FRAME_OPTION);
        if (frameOption == null) {
            frameOption = Integer.valueOf(DEFAULT_FRAME);
        }
        ColorSpaceOption colorSpaceOption = options.get(ColorSpaceOption.OPTION);
        if (colorSpaceOption == null) {
            colorSpaceOption = ColorSpaceOption.DEFAULT;
        }
        // A retriever is created per call and released in finally, so none outlives a decode, even
        // when extraction throws.
        MediaMetadataRetriever mediaMetadataRetriever = this.retrieverFactory.createRetriever();
        Bitmap result;
        try {
            this.dataSourceSetter.initializeRetriever(mediaMetadataRetriever, resource);
            result = getFrame(mediaMetadataRetriever, frameTimeMicros, frameOption.intValue(), width, height, colorSpaceOption);
        } catch (RuntimeException e) {
            // Runtime failures from the extractor or the retriever are rethrown as IOException,
            // the only checked failure decode declares.
            throw new IOException(e);
        } finally {
            mediaMetadataRetriever.release();
        }
        return BitmapResource.obtain(result, this.bitmapPool);
    }

    public static Bitmap getFrame(MediaMetadataRetriever retriever, long frameTimeMicros, int frameOption, int outWidth, int outHeight, ColorSpaceOption colorSpaceOption) {
        Bitmap result = null;
        // Scaled extraction needs getScaledFrameAtTime from API 27, no Integer.MIN_VALUE for width
        // or height, and a sizing option other than NONE.
        if (Build.VERSION.SDK_INT >= 27 && outWidth != Integer.MIN_VALUE && outHeight != Integer.MIN_VALUE && colorSpaceOption != ColorSpaceOption.NONE) {
            result = getScaledFrame(retriever, frameTimeMicros, frameOption, outWidth, outHeight, colorSpaceOption);
        }
        return result == null ? getFrameAtTime(retriever, frameTimeMicros, frameOption) : result;
    }

    public static Bitmap getScaledFrame(MediaMetadataRetriever retriever, long frameTimeMicros, int frameOption, int outWidth, int outHeight, ColorSpaceOption colorSpaceOption) {
        try {
            // Metadata keys 18, 19 and 24 are the video width, height and rotation keys of
            // MediaMetadataRetriever.
            int originalWidth = Integer.parseInt(retriever.extractMetadata(18));
            int originalHeight = Integer.parseInt(retriever.extractMetadata(19));
            int originalOrientation = Integer.parseInt(retriever.extractMetadata(24));
            // Rotated videos report their dimensions swapped
            if (originalOrientation == 90 || originalOrientation == 270) {
                int temp = originalWidth;
                originalWidth = originalHeight;
                originalHeight = temp;
            }
            // Example: a 1920x1080 video rotated 90 degrees becomes 1080x1920, and with a scale
            // factor of 0.5 the frame requested is 540x960.
            float scaleFactor = colorSpaceOption.getScaleFactor(originalWidth, originalHeight, outWidth, outHeight);
            int scaledWidth = Math.round(originalWidth * scaleFactor);
            int scaledHeight = Math.round(originalHeight * scaleFactor);
            return retriever.getScaledFrameAtTime(frameTimeMicros, frameOption, scaledWidth, scaledHeight);
        } catch (Throwable th) {
            String decodeText = ApkPathResolver.decodeText("", (short) (SeedProvider.seedValue() ^ 0xffffc76f));
            // The failure is logged only when debug level (3) is enabled for the tag; both paths
            // return null.
            if (Log.isLoggable(decodeText, 3)) {
                Log.d(decodeText, JarVerifier.decodeWithOffset("", (short) (KeyProviderC.seed() ^ 0xffffa5f1)), th);
                return null;
            }
            return null;
        }
    }

    public static Bitmap getFrameAtTime(MediaMetadataRetriever retriever, long frameTimeMicros, int frameOption) {
        // Full-size frame near frameTimeMicros, picked according to frameOption.
        return retriever.getFrameAtTime(frameTimeMicros, frameOption);
    }
}
