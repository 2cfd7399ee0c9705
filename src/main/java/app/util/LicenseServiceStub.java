/*
 * Binder-side implementation of a tiering manager interface, backed by the license service. bvn
 * ignores its argument and returns a new Bundle holding one boolean read from app preferences,
 * logging the call. iFP identifies the calling app from the uid of the current Binder transaction,
 * checks its signature with SignatureVerifier, and only on success stores the caller's package
 * name in preferences under a key computed at runtime; it returns the check result either way.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import com.zebra.mdna.dg.license.LicenseMgrService;

public class LicenseServiceStub extends TieringMgrStub {
    public final LicenseMgrService service;

    public LicenseServiceStub(LicenseMgrService service) {
        this.service = service;
    }

    @Override // app.util.TieringMgrStub
    public Bundle bvn(Bundle supportedTiers) throws RemoteException {
        // The supportedTiers argument is never read; the reply always holds exactly one boolean.
        Bundle tier = new Bundle();
        boolean dualSimChecked = AppPreferences2.isSsoEnabled(this.service.getApplicationContext());
        tier.putBoolean(KeyDecoder.decode("", (short) (MixSeed.getSeed() ^ 0x52dc)), dualSimChecked);
        Logger3.log(TextDecoder.unscramble("", (short) (BaseSeed.getSeed() ^ 0xffffdc69), (short) (BaseSeed.getSeed() ^ 0xffffc635)), TokenDecoder.decipher("", (short) (SaltSeed.getSeed() ^ 0xffffbe61), (short) (SaltSeed.getSeed() ^ 0xffffccae)), 0);
        return tier;
    }

    @Override // app.util.TieringMgrStub
    public boolean iFP() throws RemoteException {
        PackageManager packageManager = this.service.getApplicationContext().getPackageManager();
        // The caller is identified from the Binder calling uid, which reflects the remote process
        // only while handling an incoming transaction.
        String packageNameFromCaller = packageManager.getNameForUid(Binder.getCallingUid());
        boolean isLegitUrban = new SignatureVerifier().isSignedByNamedIssuer(packageManager, packageNameFromCaller);
        if (isLegitUrban) {
            Context context = this.service.getApplicationContext();
            // The preference key is decoded from an obfuscated string at runtime.
            short seed = (short) (SaltSeed.getSeed() ^ 0xffff984f);
            int[] iArr = new int["".length()];
            int i = 0;
            CharCursor charCursor = new CharCursor("");
            while (charCursor.hasNext()) {
                int next = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(next);
                iArr[i] = category.decodeValue(category.encodeValue(next) - (seed + seed + i));
                i++;
            }
            // Reached only for callers that passed the signature check; each such call overwrites
            // the previously saved package name.
            AppPreferences2.saveString(context, new String(iArr, 0, i), packageNameFromCaller);
        }
        return isLegitUrban;
    }
}
