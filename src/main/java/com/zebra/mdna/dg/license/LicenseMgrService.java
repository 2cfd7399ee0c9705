/*
 * Bound Android service that creates one LicenseServiceStub per service instance and returns it
 * from every onBind call. onCreate and onDestroy only write log lines whose tag and text are built
 * at run time by the decode helpers.
 */
package com.zebra.mdna.dg.license;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.util.CharCursor;
import app.util.CryptoUtils;
import app.util.JarVerifier;
import app.util.KeyProviderC;
import app.util.LegacyUtils;
import app.util.LicenseServiceStub;
import app.util.Logger3;
import app.util.RandomBits;
import app.util.SeedGenerator;
import app.util.ShortTable;
import app.util.StringDecoderC;
import app.util.TieringMgrStub;
import app.util.Utf8Category;

public class LicenseMgrService extends Service {
    /**
     * Built once at class load by CryptoUtils.decodeWithOffset from two keys derived from the
     * SeedGenerator seed.
     */
    public static final String serviceLabel =
            CryptoUtils.decodeWithOffset(
                    "", (short) (SeedGenerator.getSeed() ^ (0x49fc3dd5 ^ 0xb603d4eb)), (short) (SeedGenerator.getSeed() ^ (0x2865a0c5 ^ 0x7581f046 ^ 0xa21be807)));
    /**
     * Declared as TieringMgrStub but holds a LicenseServiceStub; onBind returns it as an IBinder,
     * so the stub type must extend IBinder.
     */
    public TieringMgrStub binder;

    /**
     * The stub receives this service, and all clients that bind to this instance share it.
     */
    public LicenseMgrService() {
        this.binder =
                new LicenseServiceStub(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Logger3.log(
                StringDecoderC.decodeStringPair("", (short) (RandomBits.getSeed() ^ 0x58be), (short) (RandomBits.getSeed() ^ 0x7ce9)),
                LegacyUtils.decodeStringShift("", (short) (RandomBits.getSeed() ^ 0x104d)));
    }


    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }


    @Override
    public void onDestroy() {
        super.onCreate();
        String tag = JarVerifier.decodeWithDoubleKey("", (short) (KeyProviderC.getConfigSeed() ^ 0xffffa306));
        // Decode the log message with the shared key table
        short key = (short) (KeyProviderC.getConfigSeed() ^ 0xffffffc4);
        int[] messageChars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.toValue(codePoint);
            short[] table = ShortTable.values;
            // In Java, + binds tighter than ^, so key + length is computed first and then XORed
            // with a table entry. length % table.length cycles through the table: with four
            // entries, index 5 uses table[1].
            messageChars[length] = category.fromValue(value - (table[length % table.length] ^ key + length));
            length++;
        }
        Logger3.log(tag, new String(messageChars, 0, length));
    }
}
