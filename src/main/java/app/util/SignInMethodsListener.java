/*
 * Takes the sign-in method found for an email and pushes a request to open the matching
 * welcome-back screen through the view model. A null method logs a warning that embeds the email
 * and pushes a failure with CodedException4(0). Otherwise the method is compared, ignoring case,
 * with two decoded method names. The first leads to the password prompt with request code 104, the
 * second to the email-link prompt with code 112, and any other value to the identity-provider
 * prompt with code 103. Each branch pushes through a different view-model method.
 */
package app.util;

import android.util.Log;

import com.firebase.ui.auth.ui.email.WelcomeBackEmailLinkPrompt;
import com.firebase.ui.auth.ui.email.WelcomeBackPasswordPrompt;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.google.android.gms.tasks.OnSuccessListener;

/** Opens the welcome-back prompt that fits the sign-in method found for an email. */
public class SignInMethodsListener implements OnSuccessListener<String> {

  public final FirebaseAuthViewModel flow;
  public final String email;

  public SignInMethodsListener(FirebaseAuthViewModel flow, String email) {
    this.flow = flow;
    this.email = email;
  }

  @Override
  public void onSuccess(String provider) {
    if (provider == null) {
      StringBuilder builder = new StringBuilder();
      short prefixKey = (short) (KeyProviderC.getSeed() ^ 0xffffb901);
      int[] prefixCodes = new int["".length()];
      CodePointCursor prefixCursor = new CodePointCursor("");
      int prefixIndex = 0;
      while (prefixCursor.hasNext()) {
        int codePoint = prefixCursor.next();
        GlyphShift shift = GlyphShift.of(codePoint);
        // Each prefix code point moves by three times the key plus its index; with key k, index 2
        // shifts by 3k + 2 in GlyphShift offset terms.
        prefixCodes[prefixIndex] = shift.fromOffset(prefixKey + prefixKey + prefixKey + prefixIndex + shift.toOffset(codePoint));
        prefixIndex++;
      }
      StringBuilder withEmail = builder.append(new String(prefixCodes, 0, prefixIndex)).append(email);
      short suffixKey = (short) (KeyProviderC.getSeed() ^ 0xffffbb69);
      short suffixStep = (short) (KeyProviderC.getSeed() ^ 0xffffd673);
      int[] suffixCodes = new int["".length()];
      CodePointCursor suffixCursor = new CodePointCursor("");
      int suffixIndex = 0;
      while (suffixCursor.hasNext()) {
        int codePoint = suffixCursor.next();
        GlyphShift shift = GlyphShift.of(codePoint);
        // The suffix shift is key plus step plus index, so the shifts of consecutive code points
        // differ by one.
        suffixCodes[suffixIndex] = shift.fromOffset(suffixKey + suffixIndex + shift.toOffset(codePoint) + suffixStep);
        suffixIndex++;
      }
      String message = withEmail.append(new String(suffixCodes, 0, suffixIndex)).toString();
      Log.w(
          AppUtils.decodeStringKeyed("", (short) (SeedGenerator.getSeed() ^ 0xffff8384)),
          message);
      flow.pushLoading(Result2.failure(new CodedException4(0)));
      return;
    }

    short firstKey = (short) (SeedGenerator.getSeed() ^ 0xffff88b1);
    short firstStep = (short) (SeedGenerator.getSeed() ^ 0xffff8d54);
    int[] firstCodes = new int["".length()];
    CodePointCursor firstCursor = new CodePointCursor("");
    int firstIndex = 0;
    while (firstCursor.hasNext()) {
      int codePoint = firstCursor.next();
      GlyphShift shift = GlyphShift.of(codePoint);
      int offset = shift.toOffset(codePoint);
      short[] table = ShiftTable.values;
      // By precedence the shift is table[i % length] ^ (2 * key + i * step), added to the offset;
      // the table index wraps, so any length fits.
      firstCodes[firstIndex] = shift.fromOffset((table[firstIndex % table.length] ^ firstKey + firstKey + firstIndex * firstStep) + offset);
      firstIndex++;
    }
    String firstMethod = new String(firstCodes, 0, firstIndex);

    // Case is ignored, so provider values that differ only in letter case still match.
    if (firstMethod.equalsIgnoreCase(provider)) {
      // The credential carries the decoded name, not the provider string, so its casing is the
      // decoded one.
      flow.pushEmpty(
          Result2.success(
              new IntentRequest(
                  WelcomeBackPasswordPrompt.createIntent(
                      flow.getApplication(),
                      flow.peekToken(),
                      new AuthCredentialBuilder(
                              new ItemBuilder2(firstMethod, email)
                                  .build())
                          .build().toLibraryResponse()),
                  104)));
    } else {
      short secondKey = (short) (SeededRandom.nextInt() ^ 0xfffff78a);
      int[] secondCodes = new int["".length()];
      CodePointCursor secondCursor = new CodePointCursor("");
      int secondIndex = 0;
      while (secondCursor.hasNext()) {
        int codePoint = secondCursor.next();
        GlyphShift shift = GlyphShift.of(codePoint);
        // The shift is key XOR index: for key k, index 0 shifts by k and index 1 by k ^ 1.
        secondCodes[secondIndex] = shift.fromOffset((secondKey ^ secondIndex) + shift.toOffset(codePoint));
        secondIndex++;
      }
      String secondMethod = new String(secondCodes, 0, secondIndex);
      if (secondMethod.equalsIgnoreCase(provider)) {
        flow.pushResult(
            Result2.success(
                new IntentRequest(
                    WelcomeBackEmailLinkPrompt.createIntent(
                        flow.getApplication(),
                        flow.peekCurrentUser(),
                        new AuthCredentialBuilder(
                            new ItemBuilder2(secondMethod, email)
                                .build())
                            .build().toLibraryResponse()),
                    112)));
      } else {
        // Any unmatched method is treated as an identity provider, and the raw provider string is
        // passed on.
        flow.pushIdle(
            Result2.success(
                new IntentRequest(
                    WelcomeBackIdpPrompt.createIntent(
                        flow.getApplication(),
                        flow.peekData(),
                        new ItemBuilder2(provider, email).build().toLibraryUser()),
                    103)));
      }
    }
  }
}
