/*
 * Works out once, when the class loads, which runtime permissions the app needs for the device's
 * SDK level, then checks, requests and explains them through dialogs. The static block fills
 * logTag and the permissions array, and every other method reads them. requestMissingPermissions
 * either posts a delayed request for the permissions that are not granted, or calls the activity's
 * result callback directly with every permission marked granted. handleDeniedPermission chooses
 * between a rationale dialog and a settings dialog. hasAllPermissions adds an extra
 * single-permission check on newer SDKs, and requestSpecialPermission requests that permission on
 * its own. Each dialog is created once per manager and reused.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zebra.mdna.dg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Manages Android application permissions, handles permission requests,
 * and provides utility methods for permission-related checks and UI interactions.
 */
public class PermissionManager {

    /** Log tag for debugging and logging purposes. */
    public static String logTag;

    /** Required permissions, chosen by the Android SDK version. */
    public static String[] permissions;

    public static final int timeoutMillis = 100;

    /** Request code passed along when all permissions are already granted. */
    public static final int resultCode = 1;

    /** Request code for the special permission request. */
    public static final int requestCode = 2;

    /**
     * Returns the log tag for this class.
     *
     * @return The log tag string
     */
    public static String getTag() {
        // Returns the shared static tag built by the static initializer, so every instance and
        // every static method logs under the same tag.
        return logTag;
    }

    /** Context for the current application. */
    public Context context;

    /** Activity reference for managing permissions and UI interactions. */
    public Activity activity;

    static {
        logTag = "";
        String s = logTag;
        // Both keys come from XORing KeySource.value() with a constant and casting to short, which
        // keeps only the low 16 bits of the result.
        short tagKey = (short) (KeySource.value() ^ 0xfffffb02);
        short tagShift = (short) (KeySource.value() ^ 0xffff978b);
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int i = 0;
        // Each code point is mapped to its Glyph index, shifted by tagKey plus its position minus
        // tagShift, and mapped back. Because i counts the code points written, new
        // String(tagCodes, 0, i) uses only the filled part of the array.
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            Glyph glyph = Glyph.of(codePoint);
            tagCodes[i] = glyph.fromIndex(tagKey + i + glyph.toIndex(codePoint) - tagShift);
            i++;
        }
        logTag = new String(tagCodes, 0, i);
        // Devices below API 31 get a three-entry permissions array. API 31 and above get six
        // entries, each built by its own decoder or loop with its own key.
        if (android.os.Build.VERSION.SDK_INT < 31) {
            int sdk = android.os.Build.VERSION.SDK_INT;
            String firstPermission = MixedDecoder.decode("",
                    (short) (KeySource.value() ^ 0xffff8943));
            short secondKey = (short) (PadSource.value() ^ 0xffffdf4e);
            int[] secondCodes = new int["".length()];
            CodePointReader secondReader = new CodePointReader("");
            int secondLength = 0;
            while (secondReader.hasNext()) {
                int codePoint = secondReader.next();
                Glyph glyph = Glyph.of(codePoint);
                // In this loop the key plus the position is subtracted from the glyph index, not
                // added as in the tag loop.
                secondCodes[secondLength] = glyph.fromIndex(glyph.toIndex(codePoint) - (secondKey + secondLength));
                secondLength++;
            }
            String secondPermission = new String(secondCodes, 0, secondLength);
            // Only API 29 builds the third entry with this XOR-by-position loop. Other levels
            // below 31 build it with PairDecoder.unscramble instead.
            if (sdk == 29) {
                short thirdKey = (short) (MaskSource.value() ^ 0xdfa);
                short thirdStep = (short) (MaskSource.value() ^ 0x48fa);
                int[] thirdCodes = new int["".length()];
                CodePointReader thirdReader = new CodePointReader("");
                int thirdLength = 0;
                while (thirdReader.hasNext()) {
                    int codePoint = thirdReader.next();
                    Glyph glyph = Glyph.of(codePoint);
                    thirdCodes[thirdLength] = glyph.fromIndex((thirdLength * thirdStep ^ thirdKey) + glyph.toIndex(codePoint));
                    thirdLength++;
                }
                // The array order sets the order in which requestMissingPermissions and
                // hasAllPermissions check the entries, and the order of names passed to the
                // activity callback.
                permissions =
                        new String[] {
                            secondPermission,
                            firstPermission,
                            new String(thirdCodes, 0, thirdLength)
                        };
            } else {
                permissions =
                        new String[] {
                            secondPermission,
                            firstPermission,
                            PairDecoder.unscramble("",
                                    (short) (PadSource.value() ^ 0xffffe889),
                                    (short) (PadSource.value() ^ 0xffff95fe))
                        };
            }
        } else {
            String firstPermission = ShiftDecoder.decode("",
                    (short) (SaltSource.value() ^ 0x45f7));
            short secondKey = (short) (ShiftSource.value() ^ 0xffffb82c);
            int[] secondCodes = new int["".length()];
            CodePointReader secondReader = new CodePointReader("");
            int secondLength = 0;
            while (secondReader.hasNext()) {
                int codePoint = secondReader.next();
                Glyph glyph = Glyph.of(codePoint);
                // The key is added three times plus the position, so one 16-bit key shifts each
                // code point by a different amount depending on its index.
                secondCodes[secondLength] = glyph.fromIndex(secondKey + secondKey + secondKey + secondLength + glyph.toIndex(codePoint));
                secondLength++;
            }
            String secondPermission = new String(secondCodes, 0, secondLength);
            short thirdKey = (short) (BiasSource.value() ^ 0xffffebe5);
            short thirdShift = (short) (BiasSource.value() ^ 0xffffb135);
            int[] thirdCodes = new int["".length()];
            CodePointReader thirdReader = new CodePointReader("");
            int thirdLength = 0;
            while (thirdReader.hasNext()) {
                int codePoint = thirdReader.next();
                Glyph glyph = Glyph.of(codePoint);
                // Both the key and the shift are added, together with the position.
                thirdCodes[thirdLength] = glyph.fromIndex(thirdKey + thirdLength + glyph.toIndex(codePoint) + thirdShift);
                thirdLength++;
            }
            String thirdPermission = new String(thirdCodes, 0, thirdLength);
            short fourthKey = (short) (MaskSource.value() ^ 0x576);
            int[] fourthCodes = new int["".length()];
            CodePointReader fourthReader = new CodePointReader("");
            int fourthLength = 0;
            while (fourthReader.hasNext()) {
                int codePoint = fourthReader.next();
                Glyph glyph = Glyph.of(codePoint);
                fourthCodes[fourthLength] = glyph.fromIndex(fourthKey + fourthLength + glyph.toIndex(codePoint));
                fourthLength++;
            }
            String fourthPermission = new String(fourthCodes, 0, fourthLength);
            String fifthPermission = PairDecoder.decode("",
                    (short) (OffsetSource.value() ^ 0xffff876b),
                    (short) (OffsetSource.value() ^ 0xffffa5d9));
            short sixthKey = (short) (PadSource.value() ^ 0xffff9b32);
            int[] sixthCodes = new int["".length()];
            CodePointReader sixthReader = new CodePointReader("");
            int sixthLength = 0;
            while (sixthReader.hasNext()) {
                int codePoint = sixthReader.next();
                Glyph glyph = Glyph.of(codePoint);
                // The key is XORed with the position rather than added to it, so the offset does
                // not grow steadily along the string.
                sixthCodes[sixthLength] = glyph.fromIndex((sixthKey ^ sixthLength) + glyph.toIndex(codePoint));
                sixthLength++;
            }
            // This branch puts the first entry ahead of the second, the reverse of the pre-31
            // arrays.
            permissions =
                    new String[] {
                        firstPermission,
                        secondPermission,
                        thirdPermission,
                        fourthPermission,
                        fifthPermission,
                        new String(sixthCodes, 0, sixthLength)
                    };
        }
    }

    /**
     * Constructs a PermissionManager with the given context and activity.
     *
     * @param context  The application context
     * @param activity The activity for permission management
     */
    public PermissionManager(Context context, Activity activity) {
        // context is used for permission checks and string lookups. activity hosts the dialogs and
        // receives the permission requests and results.
        this.context = context;
        this.activity = activity;
    }

    /** Rationale explanation dialog for permission requests. */
    public AlertDialog rationaleDialog = null;

    /** Dialog for redirecting users to app settings if permissions are permanently denied. */
    public AlertDialog settingsDialog = null;

    /**
     * Requests any permissions that have not yet been granted.
     *
     * <p>If there are missing permissions, they will be requested after a delay.
     * Otherwise, simulates a permission callback with all permissions granted.
     */
    public void requestMissingPermissions() {
        // Collects every entry from the static array that is not granted, in array order, so the
        // later request covers all of them at once.
        List<String> missingPermissions = new ArrayList<String>();
        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, perm)) {
                missingPermissions.add(perm);
                // Logs each missing permission name after a decoded prefix, one entry per missing
                // permission.
                DebugLog.log(logTag, OffsetDecoder.decode("", (short) (SaltSource.value() ^ 0x684c)) + perm, 0);
            }
        }

        if (!missingPermissions.isEmpty()) {
            final List<String> permsToRequest = missingPermissions;
            // The request is posted on the main looper to run after 5000 ms. PermissionRequestTask
            // receives this manager and the missing list, so the list must not change after
            // posting.
            new Handler(Looper.getMainLooper()).postDelayed(new PermissionRequestTask(this, permsToRequest), 5000);
        } else {
            // This local shadows the static field but points to the same array, so the callback
            // receives every required permission, not just a subset.
            String[] permissions =
                    PermissionManager.permissions;
            int[] responses = new int[permissions.length];
            String tag = logTag;
            StringBuilder logBuilder = new StringBuilder();
            short key = (short) (KeySource.value() ^ 0xffff8798);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                Glyph glyph = Glyph.of(codePoint);
                codes[i] = glyph.fromIndex(key + key + i + glyph.toIndex(codePoint));
                i++;
            }
            DebugLog.log(tag, logBuilder.append(new String(codes, 0, i)).append(responses).toString(), 0);
            // Every slot is set to PERMISSION_GRANTED so the activity's callback sees the same
            // result as a real, fully granted request. resultCode (1) is passed as its request
            // code.
            Arrays.fill(responses, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(
                    this.resultCode, permissions, responses);
        }
    }

    /**
     * Handles scenarios where a permission was explicitly denied by the user.
     *
     * <p>Checks if the app should show a rationale dialog and either explains
     * the need for the permission or guides the user to app settings.
     */
    public void handleDeniedPermission() {
        Activity activity = this.activity;
        short key = (short) (MaskSource.value() ^ 0x505);
        short step = (short) (MaskSource.value() ^ 0x1c47);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            Glyph glyph = Glyph.of(codePoint);
            // Builds the name of the one permission whose rationale flag decides which dialog to
            // show. The position times step is XORed with key and subtracted from each glyph
            // index.
            codes[i] = glyph.fromIndex(glyph.toIndex(codePoint) - (i * step ^ key));
            i++;
        }
        // The platform returns true when the app asked for this permission before and the user
        // denied it without blocking further prompts, so showing an explanation still makes sense.
        boolean shouldShowRequestPermissionRationale =
                activity.shouldShowRequestPermissionRationale(new String(codes, 0, i));
        String tag = logTag;
        StringBuilder logBuilder = new StringBuilder();
        short logKey = (short) (OffsetSource.value() ^ 0xffffb03e);
        short logShift = (short) (OffsetSource.value() ^ 0xffffee02);
        int[] logCodes = new int["".length()];
        CodePointReader logReader = new CodePointReader("");
        int logLength = 0;
        while (logReader.hasNext()) {
            int codePoint = logReader.next();
            Glyph glyph = Glyph.of(codePoint);
            logCodes[logLength] = glyph.fromIndex(glyph.toIndex(codePoint) - (logKey + logLength) + logShift);
            logLength++;
        }
        DebugLog.log(tag, logBuilder.append(new String(logCodes, 0, logLength)).append(shouldShowRequestPermissionRationale).toString(), 0);
        // A rationale dialog with yes and no buttons is shown when an explanation can still help.
        // Otherwise the user is sent toward the app settings dialog.
        if (shouldShowRequestPermissionRationale) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setCancelable(false)
                    .setPositiveButton(R.string.alert_yes, new FinishOnClickListener(this))
                    .setNegativeButton(R.string.alert_no, new NegativeClickListener(this));
            // The dialog is created only once, so the listeners and cancelable flag from the first
            // builder stay in force, and builders made on later calls are discarded.
            if (rationaleDialog == null) {
                rationaleDialog = builder.create();
            }
            // An open dialog is dismissed before its message is reset and it is shown again, so
            // repeated denials do not stack dialogs.
            if (rationaleDialog.isShowing()) {
                rationaleDialog.dismiss();
            }
            // The message is set on the dialog, not on the builder, so it is applied on every
            // call, including when the dialog is reused.
            rationaleDialog.setMessage(context.getString(R.string.permissions_deny));
            rationaleDialog.show();
        } else {
            showSettingsDialog();
        }
    }

    /**
     * Displays a dialog that allows the user to navigate to app settings
     * to manually grant permissions.
     */
    private void showSettingsDialog() {
        // Setting cancelable to false means the user can only leave by opening settings or by
        // cancelling through CancelAndFinishListener.
        AlertDialog.Builder builderDialog = new AlertDialog.Builder(this.activity);
        builderDialog.setTitle(R.string.required_permissions);
        builderDialog.setMessage(R.string.permissions_settings);
        builderDialog.setPositiveButton(R.string.title_activity_settings, new AppSettingsClickListener(this));
        builderDialog.setNegativeButton(R.string.setting_cancel, new CancelAndFinishListener(this));
        builderDialog.setCancelable(false);
        // Uses the same create-once pattern as the rationale dialog: the title, buttons and
        // message from the first build are reused later.
        if (settingsDialog == null) {
            settingsDialog = builderDialog.create();
        }
        if (settingsDialog.isShowing()) {
            settingsDialog.dismiss();
        }
        settingsDialog.show();
    }

    /**
     * Checks if all required permissions have been granted.
     *
     * @param context The current application context
     * @return true if all permissions are granted, false otherwise
     */
    public static boolean hasAllPermissions(Context context) {
        // Returns false at the first permission that is not granted and logs its name, so any
        // later entries are not checked on that call.
        for (String perm : permissions) {
            if (ActivityCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                String tag = logTag;
                StringBuilder logBuilder = new StringBuilder();
                short key = (short) (MaskSource.value() ^ 0x1f45);
                short step = (short) (MaskSource.value() ^ 0x1d4d);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    Glyph glyph = Glyph.of(codePoint);
                    int index = glyph.toIndex(codePoint);
                    short[] table = KeyTable.values;
                    // Each glyph index is reduced by an entry from KeyTable.values, cycled with i
                    // % table.length, XORed with i * step + key. The table must not be empty, or
                    // the modulo throws ArithmeticException.
                    codes[i] = glyph.fromIndex(index - (table[i % table.length] ^ i * step + key));
                    i++;
                }
                DebugLog.log(tag, logBuilder.append(new String(codes, 0, i)).append(perm).toString(), 0);
                return false;
            }
        }

        // From Build.VERSION_CODES.R (API 30) up, the permission checked by hasSpecialPermission
        // is also required. Below that level, only the array entries count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!hasSpecialPermission(context)) {
                String tag = logTag;
                short key = (short) (TweakSource.value() ^ 0xfffffe72);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    Glyph glyph = Glyph.of(codePoint);
                    codes[i] = glyph.fromIndex(glyph.toIndex(codePoint) - (key ^ i));
                    i++;
                }
                DebugLog.log(tag, new String(codes, 0, i), 0);
                return false;
            }
        }

        // Reached only when every array entry is granted and, on API 30 or higher, the extra
        // permission is too.
        return true;
    }

    /**
     * Checks whether the special permission is granted.
     *
     * @param context The current application context
     * @return true if the permission is granted, false otherwise
     */
    public static boolean hasSpecialPermission(Context context) {
        // Checks a single permission name produced by MixedDecoder.unscramble with two keys
        // derived from SaltSource.value(), and is true only for PERMISSION_GRANTED.
        return ActivityCompat.checkSelfPermission(
                context,
                MixedDecoder.unscramble(
                        "",
                        (short) (SaltSource.value() ^ 0xec8),
                        (short) (SaltSource.value() ^ 0x2bc9))
                )
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the special permission that needs its own request.
     *
     * <p>Logs a debug message before sending the request.
     */
    public void requestSpecialPermission() {
        String tag = logTag;
        short logKey = (short) (PadSource.value() ^ 0xffffa772);
        int[] logCodes = new int["".length()];
        CodePointReader logReader = new CodePointReader("");
        int logLength = 0;
        while (logReader.hasNext()) {
            int codePoint = logReader.next();
            Glyph glyph = Glyph.of(codePoint);
            int index = glyph.toIndex(codePoint);
            short[] table = KeyTable.values;
            // The KeyTable entry is cycled by position and XORed with logKey plus the position,
            // then subtracted from each glyph index.
            logCodes[logLength] = glyph.fromIndex(index - (table[logLength % table.length] ^ logKey + logLength));
            logLength++;
        }
        DebugLog.log(tag, new String(logCodes, 0, logLength), 0);
        short permissionKey = (short) (MaskSource.value() ^ 0x27ab);
        int[] permissionCodes = new int["".length()];
        CodePointReader permissionReader = new CodePointReader("");
        int permissionLength = 0;
        while (permissionReader.hasNext()) {
            int codePoint = permissionReader.next();
            Glyph glyph = Glyph.of(codePoint);
            int index = glyph.toIndex(codePoint);
            short[] table = KeyTable.values;
            // Here the table term, XORed with twice permissionKey plus the position, is added to
            // the index rather than subtracted.
            permissionCodes[permissionLength] = glyph.fromIndex((table[permissionLength % table.length] ^ permissionKey + permissionKey + permissionLength) + index);
            permissionLength++;
        }
        // requestCode (2) lets the activity's result callback tell this request apart from the
        // callback that requestMissingPermissions sends with code 1.
        ActivityCompat.requestPermissions(
                this.activity,
                new String[] {
                    new String(permissionCodes, 0, permissionLength)
                },
                this.requestCode);
    }

    /**
     * Checks if the app has the "Draw Over Other Apps" permission.
     *
     * @param context The current application context
     * @return true if the permission is granted, false otherwise
     */
    public static boolean canDrawOverlays(Context context) {
        // Asks the platform whether the app may draw over other apps. This is a separate setting,
        // not part of the permissions array.
        return Settings.canDrawOverlays(context);
    }
}
