package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zebra.mdna.dg.TrackingService;

public class ConnectivityReceiver2 extends BroadcastReceiver {

    public final TrackingService service;


    public ConnectivityReceiver2(final TrackingService svc) {
        service = svc;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String str = TrackingService.logTag;
        short key = (short) (KeyProviderE.getValue() ^ 0x54cb);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(c);
            int encoded = decoder.encodeValue(c);
            int shiftedKey = key ^ i;
            chars[i] = decoder.decodeValue(encoded - shiftedKey);
            i++;
        }
        Logger3.log(str, new String(chars, 0, i), 0);
        boolean hasAction = intent.getAction() != null;
        if (hasAction && intent.getAction().equals(CryptoUtils.decodePair("", (short) (KeyProviderC.getValue() ^ 0xffffc37f), (short) (KeyProviderC.getValue() ^ 0xffffb4fd)))) {
            DeviceGuardianUtils.checkNetworkState(context, hasNetworkAccess -> {
                if (hasNetworkAccess) {
                    String str2 = TrackingService.logTag;
                    short key4 = (short) (KeyProviderC.getValue() ^ 0xffffad87);
                    short key5 = (short) (KeyProviderC.getValue() ^ 0xffffd2d6);
                    int[] chars3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int i3 = 0;
                    while (cursor3.hasNext()) {
                        int c3 = cursor3.nextChar();
                        CharDecoder decoder3 = CharDecoder.kindOf(c3);
                        int encoded3 = decoder3.encodeValue(c3);
                        chars3[i3] = decoder3.decodeValue((key4 + i3 + encoded3) - key5);
                        i3++;
                    }
                    Logger3.log(str2, new String(chars3, 0, i3), 0);
                    if (AppPreferences2.getErrorCode(context) == 8) {
                        String str3 = TrackingService.logTag;
                        short key7 = (short) (SeedProvider.seedValue() ^ 0xffff8911);
                        short key8 = (short) (SeedProvider.seedValue() ^ 0xffff957b);
                        int[] chars4 = new int["".length()];
                        CharCursor cursor4 = new CharCursor("");
                        int i4 = 0;
                        while (cursor4.hasNext()) {
                            int c4 = cursor4.nextChar();
                            CharDecoder decoder4 = CharDecoder.kindOf(c4);
                            int encoded4 = decoder4.encodeValue(c4);
                            int combinedKey = key7 + i4;
                            chars4[i4] = decoder4.decodeValue((encoded4 - combinedKey) - key8);
                            i4++;
                        }
                        Logger3.log(str3, new String(chars4, 0, i4), 0);
                        FirebaseAuthManager2 authManager = new FirebaseAuthManager2(context, service);
                        authManager.checkCurrentUser();
                    }
                } else {
                    Logger3.log(TrackingService.logTag, LegacyUtils.decodeStringPair("", (short) (SeedProvider.seedValue() ^ 0xffff9c63), (short) (SeedProvider.seedValue() ^ 0xffffb664)), 0);
                }
            });
        }
    }
}
