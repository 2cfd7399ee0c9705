package app.util;

import android.view.Gravity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Visibility transition whose primary animation is chosen by an {@link AlignmentMode} and whose
 * secondary animation is a {@link FadeTransition}.
 */
public final class AlignmentSpec extends DualTransition<ViewTransition> {

  /** Align contents start to end. */
  public static final int TYPE_START = 0;

  /** Align contents top to bottom. */
  public static final int TYPE_TOP = 1;

  public static final int TYPE_CUSTOM = 2;

  @Retention(RetentionPolicy.SOURCE)
  public @interface AlignmentMode {}

  public final int type;
  public final boolean rtl;

  /**
   * Creates the transition for the given alignment.
   *
   * @param alignmentMode The alignment of the contents.
   * @param rtl Whether the direction is RTL.
   */
  public AlignmentSpec(@AlignmentMode int alignmentMode, boolean rtl) {
    super(createAlignment(alignmentMode, rtl), createDefaultAlignment());
    this.type = alignmentMode;
    this.rtl = rtl;
  }

  /** Gets the alignment mode of the transition. */
  @AlignmentMode
  public int getType() {
    return type;
  }

  public boolean isRtl() {
    return rtl;
  }

  public static ViewTransition createAlignment(@AlignmentMode int type, boolean rtl) {
    switch (type) {
      case TYPE_START:
        return new SlideTransition(rtl ? Gravity.END : Gravity.START);
      case TYPE_TOP:
        return new SlideTransition(rtl ? Gravity.BOTTOM : Gravity.TOP);
      case TYPE_CUSTOM:
        return new ScaleSettings(rtl);
      default:
        StringBuilder builder = new StringBuilder();
        short key = (short) (SeedSource.value() ^ 0x126f);
        short step = (short) (SeedSource.value() ^ 0x23bd);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasMore()) {
          int codePoint = cursor.next();
          CharCodec mapper = CharCodec.of(codePoint);
          codePoints[count] = mapper.fromValue((count * step ^ key) + mapper.toValue(codePoint));
          count++;
        }
        throw new IllegalArgumentException(
            builder.append(new String(codePoints, 0, count)).append(type).toString());
    }
  }

  public static ViewTransition createDefaultAlignment() {
    return new FadeTransition();
  }

}
