package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a LicenseRecordBase for the Firebase encoders API by writing twelve properties, each
 * under its own FieldDescriptor. Descriptor names are computed once during class initialization,
 * and encode adds the fields in a fixed order.
 */
public final class SessionEncoder2 implements ObjectEncoder<LicenseRecordBase> {
  /**
   * No instance fields exist, so one shared instance serves every caller.
   */
  public static final SessionEncoder2 INSTANCE = new SessionEncoder2();
  
  /**
   * Static initializers run in textual order, so this descriptor is built before the static block
   * below. Its two seed reads happen left to right.
   */
  public static final FieldDescriptor sdkVersionKey = FieldDescriptor.of(StringDecoderC.decodeWithKeyTable("", (short)(SeededRandom.nextInt() ^ 0xFFFFAD31), (short)(SeededRandom.nextInt() ^ 0xFFFFF69E)));
  
  public static final FieldDescriptor gmpAppIdKey;
  
  public static final FieldDescriptor installationIdKey;
  
  public static final FieldDescriptor platformKey;
  
  public static final FieldDescriptor appKey;
  
  public static final FieldDescriptor deviceKey;
  
  public static final FieldDescriptor buildVersionKey;
  
  public static final FieldDescriptor displayVersionKey;
  
  public static final FieldDescriptor sessionStartKey;
  
  public static final FieldDescriptor eventsKey;
  
  public static final FieldDescriptor generatorKey;
  
  public static final FieldDescriptor ndkKey;
  
  static {
    short s1 = (short)(XorShiftState.seedValue() ^ 0xFFFFF9F0);
    int[] arrayOfInt = new int["".length()];
    CharCursor charCursor = new CharCursor("");
    int i = 0;
    while (charCursor.hasNext()) {
      int k = charCursor.nextChar();
      Utf8Category utf8Category = Utf8Category.kindOf(k);
      // Each loop builds a name character by character. The character's Utf8Category turns it into
      // a number, a seed- and position-based shift is applied, and the same category turns the
      // result back into a code point. Here the shift added is s1 + i.
      arrayOfInt[i] = utf8Category.decodeValue(s1 + i + utf8Category.encodeValue(k));
      i++;
    } 
    // Only the filled prefix of the array, up to i, becomes the name.
    gmpAppIdKey = FieldDescriptor.of(new String(arrayOfInt, 0, i));
    installationIdKey = FieldDescriptor.of(CryptoUtils.decodeWithKeyTable("", (short)(MersenneTwister.getSeedInt() ^ 0xFFFFB12B), (short)(MersenneTwister.getSeedInt() ^ 0xFFFFCC4F)));
    short s2 = (short)(KeyProviderC.getSeedValue() ^ 0xFFFFEEEA);
    int[] arrayOfInt1 = new int["".length()];
    CharCursor charCursor1 = new CharCursor("");
    int j = 0;
    while (charCursor1.hasNext()) {
      int k = charCursor1.nextChar();
      Utf8Category utf8Category = Utf8Category.kindOf(k);
      // Here the shift added is s2 XOR the position, not a sum.
      arrayOfInt1[j] = utf8Category.decodeValue((s2 ^ j) + utf8Category.encodeValue(k));
      j++;
    } 
    platformKey = FieldDescriptor.of(new String(arrayOfInt1, 0, j));
    short s3 = (short)(KeyProviderE.getSeedValue() ^ 0x451D);
    int[] arrayOfInt2 = new int["".length()];
    CharCursor charCursor2 = new CharCursor("");
    int k = 0;
    while (charCursor2.hasNext()) {
      int m = charCursor2.nextChar();
      Utf8Category utf8Category = Utf8Category.kindOf(m);
      // Here 3 × s3 + k is subtracted instead of added.
      arrayOfInt2[k] = utf8Category.decodeValue(utf8Category.encodeValue(m) - (s3 + s3 + s3 + k));
      k++;
    } 
    appKey = FieldDescriptor.of(new String(arrayOfInt2, 0, k));
    short s4 = (short)(SeedProvider.seedValue() ^ 0xFFFFF300);
    int[] arrayOfInt3 = new int["".length()];
    CharCursor charCursor3 = new CharCursor("");
    int m = 0;
    while (charCursor3.hasNext()) {
      int n = charCursor3.nextChar();
      Utf8Category utf8Category = Utf8Category.kindOf(n);
      // Here s4 + m is subtracted.
      arrayOfInt3[m] = utf8Category.decodeValue(utf8Category.encodeValue(n) - (s4 + m));
      m++;
    } 
    deviceKey = FieldDescriptor.of(new String(arrayOfInt3, 0, m));
    buildVersionKey = FieldDescriptor.of(StringDecoderC.decodeWithOffset("", (short)(SeededRandom.nextInt() ^ 0xFFFFFB66), (short)(SeededRandom.nextInt() ^ 0xFFFFA66A)));
    short s5 = (short)(KeyProviderC.getSeedValue() ^ 0xFFFFED12);
    short s6 = (short)(KeyProviderC.getSeedValue() ^ 0xFFFFB384);
    int[] arrayOfInt4 = new int["".length()];
    CharCursor charCursor4 = new CharCursor("");
    int n = 0;
    while (charCursor4.hasNext()) {
      int i1 = charCursor4.nextChar();
      Utf8Category utf8Category = Utf8Category.kindOf(i1);
      // Here s5 + n is added and s6 subtracted. For n = 2 the shift is s5 + 2 − s6.
      arrayOfInt4[n] = utf8Category.decodeValue(s5 + n + utf8Category.encodeValue(i1) - s6);
      n++;
    } 
    displayVersionKey = FieldDescriptor.of(new String(arrayOfInt4, 0, n));
    short s7 = (short)(SeedGenerator.getSeed() ^ 0xFFFF86AA);
    short s8 = (short)(SeedGenerator.getSeed() ^ 0xFFFFEC30);
    int[] arrayOfInt5 = new int["".length()];
    CharCursor charCursor5 = new CharCursor("");
    int i1 = 0;
    while (charCursor5.hasNext()) {
      int i2 = charCursor5.nextChar();
      Utf8Category utf8Category = Utf8Category.kindOf(i2);
      // Here s7 + i1 and then s8 are subtracted.
      arrayOfInt5[i1] = utf8Category.decodeValue(utf8Category.encodeValue(i2) - (s7 + i1) - s8);
      i1++;
    } 
    sessionStartKey = FieldDescriptor.of(new String(arrayOfInt5, 0, i1));
    short s9 = (short)(RandomBits.getSeed() ^ 0x66B0);
    short s10 = (short)(RandomBits.getSeed() ^ 0x420E);
    int[] arrayOfInt6 = new int["".length()];
    CharCursor charCursor6 = new CharCursor("");
    int i2 = 0;
    while (charCursor6.hasNext()) {
      int i3 = charCursor6.nextChar();
      Utf8Category utf8Category = Utf8Category.kindOf(i3);
      // Because ^ binds more loosely than + and *, the subtracted shift is table[i2 % length] ^
      // (i2 × s10 + s9). For i2 = 2 it is table[2 % length] ^ (2 × s10 + s9), and the modulo wraps
      // the index for names longer than the table.
      arrayOfInt6[i2] = utf8Category.decodeValue(utf8Category.encodeValue(i3) - (ShortTable.table[i2 % ShortTable.table.length] ^ i2 * s10 + s9));
      i2++;
    } 
    eventsKey = FieldDescriptor.of(new String(arrayOfInt6, 0, i2));
    generatorKey = FieldDescriptor.of(AppUtils.decodeStringOffset("", (short)(SeededRandom.nextInt() ^ 0xFFFFF01F)));
    ndkKey = FieldDescriptor.of(CryptoUtils.decodeWithOffset("", (short)(KeyProviderE.getSeedValue() ^ 0x1285), (short)(KeyProviderE.getSeedValue() ^ 0xE20)));
  }
  
  /**
   * Writes all twelve fields in declaration order. Any IOException from the context propagates,
   * leaving later fields unwritten.
   */
  public void encode(LicenseRecordBase session, ObjectEncoderContext ctx) throws IOException {
    ctx.add(sdkVersionKey, session.getSdkVersion());
    ctx.add(gmpAppIdKey, session.getGmpAppId());
    ctx.add(installationIdKey, session.getInstallationId());
    ctx.add(platformKey, session.getPlatform());
    ctx.add(appKey, session.getApp());
    ctx.add(deviceKey, session.getDevice());
    ctx.add(buildVersionKey, session.getBuildVersion());
    ctx.add(displayVersionKey, session.getDisplayVersion());
    ctx.add(sessionStartKey, session.getSessionStart());
    ctx.add(eventsKey, session.getEvents());
    ctx.add(generatorKey, session.getGenerator());
    ctx.add(ndkKey, session.getNdk());
  }
}
