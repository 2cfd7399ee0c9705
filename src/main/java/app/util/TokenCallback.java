/*
 * Handles a custom-token response for its owning auth manager. On success it logs; for a non-empty
 * token it also saves the token to preferences and, on a new thread, signs in to Firebase with it,
 * using the owner as completion listener. On failure it passes the error code and message to the
 * owner's callback and then logs.
 */
package app.util;

import android.text.TextUtils;

public class TokenCallback implements Callback4<CustomTokenResponse> {
    public final FirebaseAuthManager2 owner;

    public TokenCallback(final FirebaseAuthManager2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CustomTokenResponse customTokenResponse) {
        String tag = FirebaseAuthManager2.getLogTag();
        // The first log message is built by shifting each literal code point's index down by the
        // key plus its position.
        short key = (short) (SeedProvider.seedValue() ^ 0xffffa63b);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            codes[count] = shifter.fromIndex(shifter.toIndex(codePoint) - (key + count));
            count++;
        }
        Logger3.log(tag, new String(codes, 0, count), 1);
        String token = customTokenResponse.getCustomToken();
        // A null or empty token skips saving and sign-in, so that success ends after the first log
        // line.
        if (!TextUtils.isEmpty(token)) {
            Logger3.log(FirebaseAuthManager2.getLogTag(),
                    StringDecoderC.decode("", (short) (SeedProvider.seedValue() ^ 0xffffc2b1), (short) (SeedProvider.seedValue() ^ 0xffffcc6f)), 1);
            // Firebase 인증 정보를 기기가 기억할 수 있도록 저장한다.
            AppPreferences2.saveToken(FirebaseAuthManager2.getContext(owner), token);
            // 사용자 인증이 성공되었으므로 서버에서 받은 토큰과 연결된 계정으로 Firebase 인증을 연결한다.
            new Thread(() -> FirebaseAuthManager2.getAuth(owner)
                    .signInWithCustomToken(token)
                    .addOnCompleteListener(owner)).start();
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // The owner's callback hears of the failure before the failure is logged.
        FirebaseAuthManager2.getCallback(owner).onAuthComplete(errorCode, message);
        Logger3.log(FirebaseAuthManager2.getLogTag(),
                OffsetDecoder.decode("", (short) (KeyProvider.seedValue() ^ 0xd46)), 1);
    }
}
