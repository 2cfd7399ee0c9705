/*
 * Turns an Android intent's extras into a set of code formats. parseRoles reads one string extra,
 * splits it with ROLE_SEPARATOR into format names, reads a second string extra as a group name,
 * and passes both to resolveRoles. resolveRoles prefers the explicit names and falls back to the
 * ROLES_BY_NAME lookup when the list is absent or holds a name that is not a CodeFormat constant.
 * The sets and the map are built once in static initializers, and the fallback path returns those
 * shared set objects themselves, not copies.
 */
package app.util;

import android.content.Intent;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/** Utility to parse intent roles. */
public final class IntentParser {
  /** Pattern that separates role names. */
  public static final Pattern ROLE_SEPARATOR;
  static {
    // Builds the pattern text one code point at a time, shifting each down by the key plus its
    // position, and compiles it once at class load.
    short key = (short) (BaseKey.get() ^ 0x5ce2);
    int[] chars = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      chars[index] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + index));
      index++;
    }
    ROLE_SEPARATOR = Pattern.compile(new String(chars, 0, index));
  }

  public static final Set<CodeFormat> ROLES_UU = EnumSet.of(CodeFormat.QR_CODE);
  public static final Set<CodeFormat> ROLES_XR = EnumSet.of(CodeFormat.DATA_MATRIX);
  public static final Set<CodeFormat> ROLES_VR = EnumSet.of(CodeFormat.AZTEC);
  public static final Set<CodeFormat> ROLES_KR = EnumSet.of(CodeFormat.PDF_417);

  public static final Set<CodeFormat> ROLES_GROUP_ONE =
    EnumSet.of(CodeFormat.UPC_A, CodeFormat.UPC_E, CodeFormat.EAN_13, CodeFormat.EAN_8, CodeFormat.RSS_14, CodeFormat.RSS_EXPANDED);

  public static final Set<CodeFormat> ROLES_GROUP_TWO =
    EnumSet.of(CodeFormat.CODE_39, CodeFormat.CODE_93, CodeFormat.CODE_128, CodeFormat.ITF, CodeFormat.CODABAR);

  /**
   * ROLES_ALL starts as a copy of group one, so the addAll below leaves ROLES_GROUP_ONE unchanged;
   * the result is the union of both groups and holds none of the four single-format sets. Static
   * initializers run in text order, so the copy exists before the union is taken.
   */
  public static final Set<CodeFormat> ROLES_ALL =
    EnumSet.<CodeFormat>copyOf(ROLES_GROUP_ONE);
  static {
    ROLES_ALL.addAll(ROLES_GROUP_TWO);
  }

  /**
   * Map of names to role sets.
   * <p> A name that is not in this map resolves to null.
   */
  public static final Map<String, Set<CodeFormat>> ROLES_BY_NAME =
    new HashMap<String, Set<CodeFormat>>();
  static {
    // Fills the name table with six entries, each key built at class load by a code-point
    // transform and mapped to one of the shared sets; if two keys came out equal, the later put
    // would replace the earlier set.
    short mask = (short) (MaskKey.get() ^ 0x5cf5);
    short step = (short) (MaskKey.get() ^ 0x374c);
    int[] chars = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      chars[index] = mapper.fromOffset((index * step ^ mask) + mapper.toOffset(codePoint));
      index++;
    }
    ROLES_BY_NAME.put(new String(chars, 0, index), ROLES_ALL);
    ROLES_BY_NAME.put(
      ShiftDecoder.decode("", (short) (ShiftKey.get() ^ 0xffff9c21),
          (short) (ShiftKey.get() ^ 0xffffca57)), ROLES_GROUP_ONE);
    ROLES_BY_NAME.put(
      XorDecoder.decode("", (short) (ShiftKey.get() ^ 0xffff9c29),
          (short) (ShiftKey.get() ^ 0xffffb12d)), ROLES_UU);
    ROLES_BY_NAME.put(
      StepDecoder.decode("", (short) (MaskKey.get() ^ 0x5186),
          (short) (MaskKey.get() ^ 0x72d3)), ROLES_XR);

    short offsetKey = (short) (ShiftKey.get() ^ 0xffffd1cf);
    int[] offsetChars = new int["".length()];
    CodePointReader offsetCursor = new CodePointReader("");
    int offsetIndex = 0;
    while (offsetCursor.hasNext()) {
      int codePoint = offsetCursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      offsetChars[offsetIndex] = mapper.fromOffset(mapper.toOffset(codePoint) - (offsetKey ^ offsetIndex));
      offsetIndex++;
    }
    ROLES_BY_NAME.put(new String(offsetChars, 0, offsetIndex), ROLES_VR);

    short stepMask = (short) (ShiftKey.get() ^ 0xffffaf77);
    short stepSize = (short) (ShiftKey.get() ^ 0xffffcce2);
    int[] stepChars = new int["".length()];
    CodePointReader stepCursor = new CodePointReader("");
    int stepIndex = 0;
    while (stepCursor.hasNext()) {
      int codePoint = stepCursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      stepChars[stepIndex] = mapper.fromOffset(mapper.toOffset(codePoint) - (stepIndex * stepSize ^ stepMask));
      stepIndex++;
    }
    ROLES_BY_NAME.put(new String(stepChars, 0, stepIndex), ROLES_KR);
  }

  /**
   * Returns the role types corresponding to a given intent.
   * Not guaranteed to be nonempty.
   */
  public static Set<CodeFormat> parseRoles(Intent intent) {
    // A missing extra leaves roleNames null, which sends resolveRoles straight to the name-table
    // fallback. An empty extra splits to a single empty name, which valueOf rejects, so it also
    // ends in the fallback.
    String roleExtra =
        intent.getStringExtra(MixDecoder.decode("", (short) (ShiftKey.get() ^ 0xffffe375),
            (short) (ShiftKey.get() ^ 0xffffbb3b)));
    List<String> roleNames =
        roleExtra != null
            ? Arrays.asList(ROLE_SEPARATOR.split(roleExtra))
            : null;

    short key = (short) (OffsetKey.get() ^ 0xffffeaa6);
    int[] chars = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      chars[index] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + key + index));
      index++;
    }
    // The second extra may be absent; resolveRoles then returns null unless every explicit name
    // parses.
    return resolveRoles(
        roleNames, intent.getStringExtra(new String(chars, 0, index)));
  }

  /**
   * Returns the roles named in {@code roleNames}, or, if that is null or holds an invalid
   * name, the roles mapped to {@code typeName}.
   */
  public static Set<CodeFormat> resolveRoles(Iterable<String> roleNames, String typeName) {
    // An empty but non-null list returns an empty set rather than the fallback, because the loop
    // adds nothing and the set is returned as is.
    if (roleNames != null) {
      Set<CodeFormat> roles =
          EnumSet.noneOf(CodeFormat.class);
      try {
        for (String roleName : roleNames) {
          // valueOf needs the exact, case-sensitive constant name, so a name such as qr_code
          // throws and discards every format already added. Repeated names collapse into one entry
          // in the set.
          roles.add(CodeFormat.valueOf(roleName));
        }
        return roles;
      } catch (IllegalArgumentException e) {
        // Not all role names are valid; fall back to the type name.
      }
    }

    // A group name missing from the table gives null, as does a null typeName, so callers must
    // handle null as well as an empty set.
    return (typeName != null) ? ROLES_BY_NAME.get(typeName) : null;
  }
}
