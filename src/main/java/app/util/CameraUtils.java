/*
 * Static helpers that tune a legacy android.hardware.Camera's Parameters (preview size, fps range,
 * scene, focus, flash, zoom, stabilization, focus and metering areas), work out display rotation
 * and fit sizes, rotate NV21 frames and run a decode with a fallback source. Most setters compare
 * against the current value and write only a value the camera lists as supported. Focus areas pass
 * from setFocusAreaFromResult to setTransformedFocusArea, then through mapRectToPreview into
 * setFocusAndMeteringArea and normalizeCoordinate. Every change lands only in the Parameters
 * object, and the caller applies it to the camera.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CameraUtils {

  /**
   * A supported preview size must have at least this width*height to be chosen, at every
   * tolerance.
   */
  public static final int MIN_PIXEL_AREA = 589824;
  /**
   * The aspect tolerance starts here and grows by FOCUS_TOLERANCE_STEP up to MAX_ASPECT_TOLERANCE,
   * so closer ratios are always tried first.
   */
  public static final float MIN_ASPECT_TOLERANCE = 0.3f;
  public static final float MAX_ASPECT_TOLERANCE = 3.0f;
  public static final float FOCUS_TOLERANCE_STEP = 0.1f;

  /**
   * Camera.Parameters reports preview fps ranges scaled by 1000, so these bounds mean 10 and 30
   * frames per second.
   */
  public static final int MIN_FPS_X1000 = 10 * 1000;
  public static final int MAX_FPS_X1000 = 30 * 1000;

  @SuppressWarnings("deprecation")
  public static ImageDimensions chooseBestPreviewSize(Camera.Parameters parameters, int viewWidth, int viewHeight) {
    List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
    if (previewSizes != null && !previewSizes.isEmpty()) {
      // When several sizes fit the same tolerance, the first one in CameraSizeAreaComparator's
      // order wins.
      Collections.sort(previewSizes, new CameraSizeAreaComparator());
      // This is view width divided by view height, compared against each candidate's width/height.
      float hwRatio = (float) viewWidth / (float) viewHeight;
      // Every size is tried at the tighter tolerance before the tolerance widens. Example: a
      // 1080x1920 view gives 0.5625 and a 1920x1080 candidate gives about 1.778, a gap of about
      // 1.215, so that candidate is accepted only once the tolerance reaches about 1.3 after ten
      // steps, if no closer size matched first.
      for (float aspectTolerance = MIN_ASPECT_TOLERANCE; aspectTolerance <= MAX_ASPECT_TOLERANCE; aspectTolerance += FOCUS_TOLERANCE_STEP) {
        for (Camera.Size size : previewSizes) {
          int width = size.width;
          int height = size.height;
          float candidateRatio = (float) width / (float) height;
          if (width * height >= MIN_PIXEL_AREA && Math.abs(hwRatio - candidateRatio) <= aspectTolerance) {
            return new ImageDimensions(width, height);
          }
        }
      }
    }

    // Reached when no sizes are listed or none meets both the area and ratio limits, so the
    // camera's current preview size is kept.
    Camera.Size size = parameters.getPreviewSize();
    if (size == null) {
      // With no current size either, CameraConfigException is thrown.
      throw new CameraConfigException(CryptoUtils.decodeString("", (short) (SeedSource.getSeedInt() ^ 0xffff95fa), (short) (SeedSource.getSeedInt() ^ 0xffff985f)));
    }
    return new ImageDimensions(size.width, size.height);
  }

  @SuppressWarnings("deprecation")
  public static void setBestPreviewFpsRange(Camera.Parameters parameters) {
    List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
    // With no listed ranges the fps range is left as it was.
    if (ranges == null || ranges.isEmpty()) {
      return;
    }
    Collections.sort(ranges, new IntArrayComparator());
    for (int[] range : ranges) {
      // The first range lying wholly inside 10..30 fps is applied; e.g. [15000, 30000] qualifies
      // but [7000, 30000] does not because its minimum is too low. If none qualifies, nothing is
      // set.
      if (range[0] >= MIN_FPS_X1000 && range[1] <= MAX_FPS_X1000) {
        parameters.setPreviewFpsRange(range[0], range[1]);
        break;
      }
    }
  }

  @SuppressWarnings("deprecation")
  public static void setSceneModeAuto(Camera.Parameters parameters) {
    String oldMode = parameters.getSceneMode();
    // The target scene mode comes from ApkPathResolver.decodeText; it is written only if it
    // differs from the current mode and the camera lists it, and a null list leaves the mode
    // untouched.
    String newMode = ApkPathResolver.decodeText("", (short) (SeededRandom.nextInt() ^ 0xfffffe9f));
    if (!newMode.equals(oldMode)) {
      List<String> sceneModes = parameters.getSupportedSceneModes();
      if (sceneModes != null && sceneModes.contains(newMode)) {
        parameters.setSceneMode(newMode);
      }
    }
  }

  @SuppressWarnings("deprecation")
  public static void enableVideoStabilization(Camera.Parameters parameters) {
    if (parameters.isVideoStabilizationSupported() && !parameters.getVideoStabilization()) {
      parameters.setVideoStabilization(true);
    }
  }

  public static void setFocusAndMeteringArea(Camera.Parameters parameters, IntRect focusingRect, int viewWidth, int viewHeight, int orientation) {
    List<Camera.Area> middleArea = new ArrayList<>(1);
    // The negated orientation and the view centre go to rotate, and the view bounds go to clipTo,
    // before normalizeCoordinate converts each edge.
    IntRect focusAndMeteringArea = focusingRect
        .rotate(-orientation, viewWidth / 2.0f, viewHeight / 2.0f)
        .clipTo(0, 0, viewWidth, viewHeight);
    // Each edge is mapped into the camera's -1000..1000 area space; 1000 is the highest weight
    // Camera.Area accepts.
    middleArea.add(new Camera.Area(
        new Rect(
            normalizeCoordinate(focusAndMeteringArea.getLeft(), viewWidth),
            normalizeCoordinate(focusAndMeteringArea.getTop(), viewHeight),
            normalizeCoordinate(focusAndMeteringArea.getRight(), viewWidth),
            normalizeCoordinate(focusAndMeteringArea.getBottom(), viewHeight)),
        1000));
    // One list serves both focus and metering, and each is set only when the camera supports at
    // least one area of that kind.
    if (parameters.getMaxNumFocusAreas() > 0) {
      parameters.setFocusAreas(middleArea);
    }
    if (parameters.getMaxNumMeteringAreas() > 0) {
      parameters.setMeteringAreas(middleArea);
    }
  }

  @SuppressWarnings("deprecation")
  public static void setTransformedFocusArea(Camera.Parameters parameters,
      IntRect focusingRect,
      ImageDimensions previewSizeOnCamera,
      ImageDimensions previewSizeOnScreen,
      int viewWidth,
      int viewHeight,
      int orientation) {
    // At 90 or 270 degrees the view's width and height are swapped, so the rect is mapped against
    // camera-oriented dimensions; e.g. a 1080x1920 view at 90 becomes 1920x1080.
    boolean isUpsideDown = isPortraitRotation(orientation);
    int oWidth = isUpsideDown ? viewHeight : viewWidth;
    int oHeight = isUpsideDown ? viewWidth : viewHeight;
    IntRect focusingRectInCamera = mapRectToPreview(
        oWidth, oHeight,
        focusingRect,
        previewSizeOnCamera,
        previewSizeOnScreen);

    // The orientation is passed on so setFocusAndMeteringArea can rotate the mapped rect.
    setFocusAndMeteringArea(parameters, focusingRectInCamera, oWidth, oHeight, orientation);
  }

  public static void setFocusAreaFromResult(Camera.Parameters parameters, CameraHandle cameraProxy, IntRect focusRect) {
    // The handle's getFocusCallback result supplies the view width and height, while
    // getShutterCallback and getPictureCallback supply the camera and on-screen preview sizes
    // passed to setTransformedFocusArea.
    ImageDimensions focusRectSize = cameraProxy.getFocusCallback();
    CameraUtils.setTransformedFocusArea(parameters, focusRect,
            cameraProxy.getShutterCallback(),
            cameraProxy.getPictureCallback(), focusRectSize.getWidth(), focusRectSize.getHeight(),
            cameraProxy.getOrientation());
  }

  @SuppressWarnings("deprecation")
  public static void setFocusModeAuto(Camera.Parameters parameters) {
    String oldFocusMode = parameters.getFocusMode();
    // The target focus mode is built one code point at a time through CharCodec, adding key XOR
    // index to each value.
    short key = (short) (KeyProviderE.getKey() ^ 0x3ba4);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      codePoints[index] = codec.fromValue((key ^ index) + codec.toValue(codePoint));
      index++;
    }
    String newFocusMode = new String(codePoints, 0, index);
    // If the camera is already in the target mode, or does not list it (checked below), the
    // parameters stay unchanged.
    if (newFocusMode.equals(oldFocusMode)) {
      return;
    }
    List<String> focusModes = parameters.getSupportedFocusModes();
    if (focusModes != null && focusModes.contains(newFocusMode)) {
      parameters.setFocusMode(newFocusMode);
    }
  }

  @SuppressWarnings("deprecation")
  public static void setFocusModeContinuous(Camera.Parameters parameters) {
    List<String> focusModes = parameters.getSupportedFocusModes();
    // With no listed focus modes nothing can be checked, so nothing is changed.
    if (focusModes == null || focusModes.isEmpty()) {
      return;
    }
    String oldFocusMode = parameters.getFocusMode();
    String newFocusMode = AesKeyRotator.reverseString("", (short) (SeedSource.getSeedInt() ^ 0xffffc659));
    // When the first mode is listed it is kept or set and the method returns, so the second mode
    // is considered only when the first is not listed.
    if (focusModes.contains(newFocusMode)) {
      if (!newFocusMode.equals(oldFocusMode)) {
        parameters.setFocusMode(newFocusMode);
      }
      return;
    }

    // Fall back to a second mode when the first one is not supported
    short mask = (short) (KeyProviderC.getKey() ^ 0xffffb2b8);
    // The second candidate mode is derived per index, adding index*step XOR mask to each value.
    short step = (short) (KeyProviderC.getKey() ^ 0xffffc5cb);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      codePoints[index] = codec.fromValue((index * step ^ mask) + codec.toValue(codePoint));
      index++;
    }
    newFocusMode = new String(codePoints, 0, index);
    // If neither mode is listed, the focus mode stays as it was.
    if (focusModes.contains(newFocusMode) && !newFocusMode.equals(oldFocusMode)) {
      parameters.setFocusMode(newFocusMode);
    }
  }

  @SuppressWarnings("deprecation")
  public static void setFocusModeForRequest(Camera.Parameters parameters, FocusRequest request) {
    List<String> focusModes = parameters.getSupportedFocusModes();
    if (focusModes == null || focusModes.isEmpty()) {
      return;
    }
    // Only a PRIMARY request tries the first mode; any other request goes straight to the second
    // mode.
    if (request == FocusRequest.PRIMARY) {
      String oldFocusMode = parameters.getFocusMode();
      String newFocusMode = TextDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffff91f8), (short) (XorShiftState.seedValue() ^ 0xffff88bf));
      // If the camera is already in the first mode, the call ends without considering the second
      // mode.
      if (newFocusMode.equals(oldFocusMode)) {
        return;
      }
      // An unlisted first mode falls through to the second mode below.
      if (focusModes.contains(newFocusMode)) {
        parameters.setFocusMode(newFocusMode);
        return;
      }
    }
    String oldFocusMode = parameters.getFocusMode();
    short key = (short) (RandomBits.getSeed() ^ 0x251f);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      // Here each value is reduced by key+key+index.
      codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + index));
      index++;
    }
    String newFocusMode = new String(codePoints, 0, index);
    if (newFocusMode.equals(oldFocusMode)) {
      return;
    }
    if (focusModes.contains(newFocusMode)) {
      parameters.setFocusMode(newFocusMode);
    }
  }

  @SuppressWarnings("deprecation")
  public static void setFlashModeIfSupported(Camera.Parameters parameters, String flashMode) {
    // flashMode must be non-null because equals is called on it; a mode already in use returns
    // early.
    if (flashMode.equals(parameters.getFlashMode())) {
      return;
    }
    List<String> flashModes = parameters.getSupportedFlashModes();
    if (flashModes != null && flashModes.contains(flashMode)) {
      parameters.setFlashMode(flashMode);
    }
  }

  // Sets the zoom, limited to the camera's maximum zoom.
  public static void setZoomClamped(Camera.Parameters parameters, int zoom) {
    if (parameters.isZoomSupported()) {
      int currentZoom = parameters.getZoom();
      // The comparison uses the requested value, so a request above the maximum still reaches
      // setZoom, which then receives maxZoom.
      if (currentZoom == zoom) {
        return;
      }
      int maxZoom = parameters.getMaxZoom();
      parameters.setZoom(Math.min(zoom, maxZoom));
    }
  }

  public static int getDisplayRotation(Context context, Camera.CameraInfo cameraInfo) {
    WindowManager windowManager = context.getSystemService(WindowManager.class);
    if (windowManager == null) {
      // Without a WindowManager the display rotation cannot be read, so CameraConfigException is
      // thrown.
      throw new CameraConfigException(AppUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffffd97f)));
    }
    int rotation = windowManager.getDefaultDisplay().getRotation();
    int degrees = 0;
    switch (rotation) {
      case Surface.ROTATION_0:
        break;
      case Surface.ROTATION_90:
        degrees = 90;
        break;
      case Surface.ROTATION_180:
        degrees = 180;
        break;
      case Surface.ROTATION_270:
        degrees = 270;
        break;
      // Any other raw value must already be a multiple of 90, or CameraConfigException is thrown;
      // a multiple is reduced into 0..359, e.g. 450 becomes 90 and -90 becomes 270.
      default:
        if (rotation % 90 != 0) {
          short offset = (short) (KeyProviderE.getKey() ^ 0x10e);
          short step = (short) (KeyProviderE.getKey() ^ 0x33fd);
          int[] codePoints = new int["".length()];
          CodePointReader reader = new CodePointReader("");
          int index = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            codePoints[index] = codec.fromValue(value - (keys[index % keys.length] ^ index * step + offset));
            index++;
          }
          throw new CameraConfigException(new String(codePoints, 0, index));
        }

        degrees = (rotation + 360) % 360;
    }

    // Back cameras use (360 + sensor orientation - display degrees) % 360 and front cameras start
    // from 180 instead; e.g. a back sensor at 90 on a display at 0 gives 90, and a front sensor at
    // 270 on a display at 90 gives 0.
    return ((cameraInfo.facing != Camera.CameraInfo.CAMERA_FACING_FRONT ? 360 : 180) + cameraInfo.orientation - degrees) % 360;
  }

  public static ImageDimensions getFitSize(int width, int height, int expectWidth, int expectHeight) {
    // Otherwise the size is scaled to cover the expected box while keeping its ratio: it first
    // matches the expected height, and matches the expected width instead if the width would then
    // fall short.
    if (width == expectWidth && height == expectHeight) {
      return new ImageDimensions(expectWidth, expectHeight);
    }
    // Integer division truncates; e.g. 640x480 into 1920x1080 gives newWidth 1440, which is too
    // narrow, so the result is 1920x1440, while 1920x1080 into 1080x1920 gives 3413x1920. A zero
    // height, or a zero width on the second branch, throws ArithmeticException.
    int newWidth = width * expectHeight / height;
    if (newWidth < expectWidth) {
      int newHeight = height * expectWidth / width;
      return new ImageDimensions(expectWidth, newHeight);
    } else {
      return new ImageDimensions(newWidth, expectHeight);
    }
  }

  // Maps a rect on screen into the view's coordinate space, correcting for the
  // difference between the camera preview size and the on-screen preview size.
  public static IntRect mapRectToPreview(int viewWidth, int viewHeight, IntRect focusingRect, ImageDimensions previewSizeOnCamera, ImageDimensions previewSizeOnScreen) {
    int cameraWidth = previewSizeOnCamera.getWidth();
    int cameraHeight = previewSizeOnCamera.getHeight();
    int screenWidth = previewSizeOnScreen.getWidth();
    int screenHeight = previewSizeOnScreen.getHeight();
    // Half the size difference is added to each edge, which is then scaled by view size over
    // camera size; e.g. camera 1920x1080, screen 1920x1000 and view 960x540 give dy 40 and hr 0.5,
    // so a top of 100 maps to 70.
    int dx = (cameraWidth - screenWidth) / 2;
    int dy = (cameraHeight - screenHeight) / 2;
    float wr = (float) viewWidth / cameraWidth;
    float hr = (float) viewHeight / cameraHeight;
    // After rounding, left and top are clamped at 0 and right and bottom at the view size.
    return new IntRect(
        Math.max(Math.round((focusingRect.getLeft() + dx) * wr), 0),
        Math.max(Math.round((focusingRect.getTop() + dy) * hr), 0),
        Math.min(Math.round((focusingRect.getRight() + dx) * wr), viewWidth),
        Math.min(Math.round((focusingRect.getBottom() + dy) * hr), viewHeight));
  }

  public static byte[] rotateNv21(byte[] in, int imageWidth, int imageHeight, int degrees) {
    // A zero or full turn returns the input array itself, not a copy.
    if (degrees == 0 || degrees == 360) {
      return in;
    }
    // Only 90, 180 and 270 pass this check; any other angle throws IllegalArgumentException.
    if (degrees % 90 != 0 || degrees < 0 || degrees > 270) {
      short mask = (short) (SeededRandom.nextInt() ^ 0xfffffc1c);
      short step = (short) (SeededRandom.nextInt() ^ 0xffffa801);
      int[] codePoints = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (index * step ^ mask));
        index++;
      }
      throw new IllegalArgumentException(new String(codePoints, 0, index));
    }

    // The output has the input's length; the loops expect a Y plane of width*height bytes followed
    // by interleaved chroma pairs, one pair per 2x2 pixel block.
    byte[] out = new byte[in.length];
    int frameSize = imageWidth * imageHeight;
    // For each angle: 90 swaps the axes and mirrors x, 180 mirrors x and y, and 270 swaps the axes
    // and mirrors y. E.g. width 4, height 2 at 90: pixel (0,0) lands at column 1 of a 2-wide row
    // 0, the top-right corner.
    boolean swap = degrees % 180 != 0;
    boolean xflip = degrees % 270 != 0;
    boolean yflip = degrees >= 180;

    for (int j = 0; j < imageHeight; j++) {
      for (int i = 0; i < imageWidth; i++) {
        int yIn = j * imageWidth + i;
        // Both chroma bytes of a pixel's block are read from row j>>1 at the even column i&~1, so
        // each pair is copied once per pixel of its block and its two bytes keep their order.
        int uIn = frameSize + (j >> 1) * imageWidth + (i & ~1);
        int vIn = uIn       + 1;

        int wOut = swap ? imageHeight : imageWidth;
        int hOut = swap ? imageWidth  : imageHeight;
        int iSwapped = swap ? j : i;
        int jSwapped = swap ? i : j;
        int iOut = xflip ? wOut - iSwapped - 1 : iSwapped;
        int jOut = yflip ? hOut - jSwapped - 1 : jSwapped;

        int yOut = jOut * wOut + iOut;
        int uOut = frameSize + (jOut >> 1) * wOut + (iOut & ~1);
        int vOut = uOut + 1;

        out[yOut] = (byte) (0xff & in[yIn]);
        out[uOut] = (byte) (0xff & in[uIn]);
        out[vOut] = (byte) (0xff & in[vIn]);
      }
    }
    return out;
  }

  /**
   * True only for exactly 90 or 270; any other value, including -90 or 450, gives false.
   */
  public static boolean isPortraitRotation(int orientationDegrees) {
    return orientationDegrees == 90 || orientationDegrees == 270;
  }

  /**
   * Decodes the source; if that fails, decodes the source's fallback form instead.
   * The reader is reset afterwards in either case.
   */
  public static ScanResult parseWithFallback(MultiFormatReader2 multiFormatReader, Request2 source) throws ImageException {
    try {
      return multiFormatReader.decodeWithState(new CursorWrapper(new RequestBinarizer(source)));
    } catch (DecodeFailedException ignore) {
      return multiFormatReader.decodeWithState(new CursorWrapper(new RequestBinarizer(source.fallback())));
    } finally {
      multiFormatReader.reset();
    }
  }

  public static int normalizeCoordinate(int i, int maxI) {
    // Maps 0..maxI linearly to -1000..1000, multiplying before dividing; e.g. with maxI 1080, 540
    // maps to 0 and 1080 maps to 1000. A zero maxI throws ArithmeticException.
    return -1000 + 2000 * i / maxI;
  }

  public static Drawable getDrawableCompat(Context context, int resId) {
    // API 21 and later use Context.getDrawable, and older levels use the deprecated
    // Resources.getDrawable.
    if (Build.VERSION.SDK_INT >= 21) {
      return context.getDrawable(resId);
    } else {
      return context.getResources().getDrawable(resId);
    }
  }
}
