/*
 * Reacts to shared-preference changes for a RoleChangeController. Every change is logged together
 * with the changed key. When the key matches the one watched key, the controller's supervisor flag
 * is set from that boolean preference and the new value is logged. The controller's prompt is then
 * made visible, and if the signed-in user role is 0, the role-change dialog is shown as well.
 */
package app.util;

import android.content.SharedPreferences;

import com.zebra.mdna.dg.AdminLoginActivity;

public class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Controller whose supervisor field this listener writes and whose prompt and dialog it shows.
     */
    public final RoleChangeController owner;

    public PreferenceChangeListener(final RoleChangeController c) {
        owner = c;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        short messageKey = (short) (KeyProviderC.value() ^ 0xffffb8dc);
        int[] messageChars = new int["".length()];
        CodePointIterator messageIterator = new CodePointIterator("");
        int messageLength = 0;
        while (messageIterator.hasNext()) {
            int codePoint = messageIterator.next();
            CharTransform transform = CharTransform.of(codePoint);
            messageChars[messageLength] = transform.fromIndex(transform.toIndex(codePoint) - (messageKey + messageKey + messageLength));
            messageLength++;
        }
        // The changed key is appended, so each log line names the key that changed.
        String message = new String(messageChars, 0, messageLength) + s;
        short tagKey = (short) (KeyProviderF.value() ^ 0x531a);
        int[] tagChars = new int["".length()];
        CodePointIterator tagIterator = new CodePointIterator("");
        int tagLength = 0;
        while (tagIterator.hasNext()) {
            int codePoint = tagIterator.next();
            CharTransform transform = CharTransform.of(codePoint);
            tagChars[tagLength] = transform.fromIndex(tagKey + tagKey + tagLength + transform.toIndex(codePoint));
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        Logger3.log(tag, message);
        String watchedKey = KeyedStringDecoder.decode("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd6ce));
        // equals is called on the watched key, so a null key from the callback just fails the test
        // and does not throw.
        if (watchedKey.equals(s)) {
            // A missing preference reads as false.
            owner.supervisor = sharedPreferences.getBoolean(watchedKey, false);
            short stateKey = (short) (SeededRandom.nextInt() ^ 0xffffa749);
            int[] stateChars = new int["".length()];
            CodePointIterator stateIterator = new CodePointIterator("");
            int stateLength = 0;
            while (stateIterator.hasNext()) {
                int codePoint = stateIterator.next();
                CharTransform transform = CharTransform.of(codePoint);
                int index = transform.toIndex(codePoint);
                short[] keys = KeyTable.values;
                stateChars[stateLength] = transform.fromIndex((keys[stateLength % keys.length] ^ stateKey + stateKey + stateLength) + index);
                stateLength++;
            }
            // Logged at level 0 with the same tag, after the flag is stored, so the value logged
            // is the new one.
            Logger3.logAtLevel(tag, new String(stateChars, 0, stateLength) + owner.supervisor, 0);
            // The prompt is shown on every change of the watched key, whatever its new value.
            owner.setPromptVisible(true);

            // Only role 0 triggers the dialog; any other role gets the prompt alone.
            if (AdminLoginActivity.getSignedInUserRole() == 0)
                owner.showRoleChangeDialog();

        }
    }
}
