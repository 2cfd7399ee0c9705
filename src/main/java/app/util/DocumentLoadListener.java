package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

public class DocumentLoadListener implements OnCompleteListener<DocumentSnapshot> {

    public final FirebaseSessionManager owner;

    public DocumentLoadListener(final FirebaseSessionManager sessionManager) {
        owner = sessionManager;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        boolean isSuccessful = task.isSuccessful();
        String status = LegacyUtils.decodeStringShift("", (short) (XorShiftState.seedValue() ^ 0xfffff936));
        short key2 = (short) (KeyProviderC.getValue() ^ 0xffff9d2b);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int c2 = cursor2.nextChar();
            CharDecoder decoder2 = CharDecoder.kindOf(c2);
            chars2[i2] = decoder2.decodeValue(key2 + key2 + i2 + decoder2.encodeValue(c2));
            i2++;
        }
        String status2 = new String(chars2, 0, i2);
        if (isSuccessful) {
            DocumentSnapshot doc = task.getResult();
            if (doc.exists()) {
                short key3 = (short) (SeededRandom.nextInt() ^ 0xffffd5aa);
                int[] chars3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int i3 = 0;
                while (cursor3.hasNext()) {
                    int c3 = cursor3.nextChar();
                    CharDecoder decoder3 = CharDecoder.kindOf(c3);
                    int encoded = decoder3.encodeValue(c3);
                    short[] table = KeyTable.table;
                    chars3[i3] = decoder3.decodeValue(encoded - (table[i3 % table.length] ^ key3 + i3));
                    i3++;
                }
                String versionKey = new String(chars3, 0, i3);
                if (doc.contains(versionKey)) {
                    String versionStr = (String) doc.get(versionKey);
                    AppConstants3.currentValue = versionStr;
                    AppPreferences2.saveString(FirebaseSessionManager.getContext(owner), AppUtils.decodeStringWithKey("", (short) (AppSeedSource.getSeed() ^ 0xfffffb70)), versionStr);
                    String logMsg = FirebaseSessionManager.getLogTag();
                    short key10 = (short) (KeyProviderC.getValue() ^ 0xffffb137);
                    int[] chars8 = new int["".length()];
                    CharCursor cursor8 = new CharCursor("");
                    int i8 = 0;
                    while (cursor8.hasNext()) {
                        int c8 = cursor8.nextChar();
                        CharDecoder decoder8 = CharDecoder.kindOf(c8);
                        chars8[i8] = decoder8.decodeValue(key10 + key10 + key10 + i8 + decoder8.encodeValue(c8));
                        i8++;
                    }
                    Logger3.log(logMsg, new String(chars8, 0, i8), 1);
                    if (FirebaseSessionManager.getAuthSession(owner) != null) {
                        FirebaseSessionManager.getAuthSession(owner).checkCurrentUser();
                    } else {
                        Logger3.log(FirebaseSessionManager.getLogTag(), status2, 1);
                    }
                } else {
                    AppPreferences2.saveErrorCode(FirebaseSessionManager.getContext(owner), 14);
                    Logger3.logError(FirebaseSessionManager.getLogTag(), StringDecoderC.decodeWithKeyPair("", (short) (SeededRandom.nextInt() ^ 0xffff91ed), (short) (SeededRandom.nextInt() ^ 0xffffa848)));
                    Logger3.log(FirebaseSessionManager.getLogTag(), status, 1);
                    if (FirebaseSessionManager.getAuthSession(owner) != null) {
                        FirebaseSessionManager.getAuthSession(owner).checkCurrentUser();
                    } else {
                        Logger3.log(FirebaseSessionManager.getLogTag(), status2, 1);
                    }
                }
            } else {
                AppPreferences2.saveErrorCode(FirebaseSessionManager.getContext(owner), 14);
                Logger3.logError(FirebaseSessionManager.getLogTag(), StringDecoderC.decodeWithKeyPair("", (short) (SeededRandom.nextInt() ^ 0xffff91ed), (short) (SeededRandom.nextInt() ^ 0xffffa848)));
                Logger3.log(FirebaseSessionManager.getLogTag(), status, 1);
                if (FirebaseSessionManager.getAuthSession(owner) != null) {
                    FirebaseSessionManager.getAuthSession(owner).checkCurrentUser();
                } else {
                    Logger3.log(FirebaseSessionManager.getLogTag(), status2, 1);
                }
            }
        } else if (task.isCanceled()) {
            AppPreferences2.saveErrorCode(FirebaseSessionManager.getContext(owner), 14);
            Logger3.logError(FirebaseSessionManager.getLogTag(), AppUtils.decodeStringShifted("", (short) (RandomBits.getSeed() ^ 0x78e8)) + task.getException());
            Logger3.log(FirebaseSessionManager.getLogTag(), status, 1);
            if (FirebaseSessionManager.getAuthSession(owner) != null) {
                FirebaseSessionManager.getAuthSession(owner).checkCurrentUser();
            } else {
                Logger3.log(FirebaseSessionManager.getLogTag(), status2, 1);
            }
        } else {
            AppPreferences2.saveErrorCode(FirebaseSessionManager.getContext(owner), 14);
            Logger3.logError(FirebaseSessionManager.getLogTag(), CryptoUtils.decodeWithKeyTable("", (short) (SeedProvider.seedValue() ^ 0xffffb770), (short) (SeedProvider.seedValue() ^ 0xfffff9b8)) + task.getException());
            Logger3.log(FirebaseSessionManager.getLogTag(), status, 1);
            if (FirebaseSessionManager.getAuthSession(owner) != null) {
                FirebaseSessionManager.getAuthSession(owner).checkCurrentUser();
            } else {
                Logger3.log(FirebaseSessionManager.getLogTag(), status2, 1);
            }
        }
    }
}
