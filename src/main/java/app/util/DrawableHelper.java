/*
 * Static helpers for drawables. One builds a tint color filter from a state list and a mode. One
 * reads the root element of an XML resource as an AttributeSet after checking its tag name. One
 * sets a ripple radius, directly on API 23 and later or through reflection before that. The XML
 * helper turns each parse or I/O failure into a Resources.NotFoundException whose message ends
 * with the resource id in hex and whose cause is the original exception. Its messages and the
 * reflected method name are built at run time by per-code-point mapping loops.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helper methods used by different drawable classes.
 */
public final class DrawableHelper {
  /**
   * Create a {@link PorterDuffColorFilter} to use with the given {@link Drawable},
   * {@link ColorStateList}, and blend mode.
   *
   * @param drawable the drawable used for this filter, used to resolve state for the tint list
   * @param tint     the tint color, can be {@code null} to clear the filter
   * @param tintMode the porter duff tint mode for the filter, can be {@code null} to clear it
   * @return a new {@link PorterDuffColorFilter} for the give color and tint mode
   */
  public static PorterDuffColorFilter createTintFilter(final Drawable drawable,
      final ColorStateList tint,
      final PorterDuff.Mode tintMode) {
    // If either piece is missing there is no filter, so callers get null and can clear any
    // existing filter.
    if (tint == null || tintMode == null) {
      return null;
    }
    // Resolves the tint for the drawable's current state and falls back to 0, which is fully
    // transparent, when the list has no match. For example, a pressed drawable picks the list's
    // pressed color.
    final int color = tint.getColorForState(drawable.getState(), 0);
    return new PorterDuffColorFilter(color, tintMode);
  }

  /**
   * Returns the attributes of the first start tag of resource id. tagName must equal that tag's
   * name as compared by TextUtils.equals, so a null tagName only matches a null name.
   */
  public static AttributeSet getXmlAttributes(final Context context, final int id, final CharSequence tagName) {
    try {
      final XmlPullParser reader = context.getResources().getXml(id);
      int startTag;
      // Skips text, comments and other events until the first start tag or the end of the
      // document, whichever comes first.
      do {
        startTag = reader.next();
        if (startTag == XmlPullParser.START_TAG || startTag == XmlPullParser.END_DOCUMENT) {
          break;
        }
      } while (true);

      // Reaching the end with no start tag fails here. The exception is caught below and rethrown
      // as NotFoundException.
      if (startTag != XmlPullParser.START_TAG) {
        throw new XmlPullParserException(
            StringDecoder.decode("", (short) (OffsetMask.value() ^ 0xffffae54)));
      }
      // A root tag with another name is rejected. The message is a prefix, then the expected
      // tagName, then a suffix. Each part is built by mapping every code point through CharCodec
      // with a shift taken from ShiftTable, a key and the position.
      if (!TextUtils.equals(reader.getName(), tagName)) {
        final short prefixKey = (short) (KeyMask.value() ^ 0x1793);
        final int[] prefixChars = new int["".length()];
        final CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
          final int codePoint = prefixReader.next();
          final CharCodec mapper = CharCodec.of(codePoint);
          final int index = mapper.toIndex(codePoint);
          final short[] table = ShiftTable.VALUES;
          // Each output code point is the input's mapped index minus a shift. The shift is the
          // table entry XOR (prefixKey + prefixLength), because in Java + binds tighter than ^.
          prefixChars[prefixLength] = mapper.fromIndex(index - (table[prefixLength % table.length] ^ prefixKey + prefixLength));
          prefixLength++;
        }
        final String prefix = new String(prefixChars, 0, prefixLength);

        final short suffixKey = (short) (KeyMask.value() ^ 0x3fd5);
        final int[] suffixChars = new int["".length()];
        final CodePointReader suffixReader = new CodePointReader("");
        int suffixLength = 0;
        while (suffixReader.hasNext()) {
          final int codePoint = suffixReader.next();
          final CharCodec mapper = CharCodec.of(codePoint);
          final int index = mapper.toIndex(codePoint);
          final short[] table = ShiftTable.VALUES;
          // Here the shift is added to the index rather than subtracted. Its XOR operand is
          // suffixKey twice plus the position, again because + binds before ^.
          suffixChars[suffixLength] = mapper.fromIndex((table[suffixLength % table.length] ^ suffixKey + suffixKey + suffixLength) + index);
          suffixLength++;
        }
        final String suffix = new String(suffixChars, 0, suffixLength);

        throw new XmlPullParserException(prefix + tagName + suffix);
      }
      // Xml.asAttributeSet wraps this same parser, so the returned set reads the attributes of the
      // start tag just matched.
      return Xml.asAttributeSet(reader);
    } catch (final XmlPullParserException | IOException e) {
      // Parse and read errors end here, including both exceptions thrown above. The message is
      // built from a key, an offset and each position, then the id is appended in hex: id
      // 0x7f0a0001 appends 7f0a0001.
      final short messageKey = (short) (ShiftMask.value() ^ 0xffff8243);
      final short messageOffset = (short) (ShiftMask.value() ^ 0xffffa346);
      final int[] messageChars = new int["".length()];
      final CodePointReader messageReader = new CodePointReader("");
      int messageLength = 0;
      while (messageReader.hasNext()) {
        final int codePoint = messageReader.next();
        final CharCodec mapper = CharCodec.of(codePoint);
        messageChars[messageLength] = mapper.fromIndex(messageKey + messageLength + mapper.toIndex(codePoint) + messageOffset);
        messageLength++;
      }
      final Resources.NotFoundException e2 = new Resources.NotFoundException(
          new String(messageChars, 0, messageLength)
              + Integer.toHexString(id));
      // Keeps the original failure as the cause, so the parse location or I/O error stays visible
      // in stack traces.
      e2.initCause(e);
      throw e2;
    }
  }

  /**
   * Set the given radius on the given ripple drawable.
   *
   * @param rippleDrawable the ripple drawable to adjust
   * @param radius         the ripple's effect radius
   */
  public static void setRippleRadius(final RippleDrawable rippleDrawable, final int radius) {
    // RippleDrawable.setRadius is public from API 23; older releases take the reflective branch.
    if (Build.VERSION.SDK_INT >= 23) {
      rippleDrawable.setRadius(radius);
    } else {
      // Reflection for pre-M.
      final short nameKey = (short) (ShiftMask.value() ^ 0xffff86c8);
      final int[] nameChars = new int["".length()];
      final CodePointReader nameReader = new CodePointReader("");
      int nameLength = 0;
      while (nameReader.hasNext()) {
        final int codePoint = nameReader.next();
        final CharCodec mapper = CharCodec.of(codePoint);
        nameChars[nameLength] = mapper.fromIndex(nameKey + nameLength + mapper.toIndex(codePoint));
        nameLength++;
      }
      final String methodName = new String(nameChars, 0, nameLength);
      try {
        // Looks up a method with one int parameter on RippleDrawable, named by the string built
        // above, and invokes it on the given drawable. getDeclaredMethod finds only methods
        // declared on that class itself.
        RippleDrawable.class.getDeclaredMethod(methodName, int.class)
                .invoke(rippleDrawable, radius);
      } catch (final NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
        // Any lookup, access or invocation failure becomes an unchecked IllegalStateException that
        // carries the original cause, so callers need no checked handling.
        throw new IllegalStateException(TextDecoder.decode("",
            (short) (XorMask.value() ^ 0xffffc40b), (short) (XorMask.value() ^ 0xffff8e48)), e);
      }
    }
  }
}
