/*
 * Posts and removes one ongoing, high-importance notification that opens MainActivity when tapped.
 * showNotification reads the sound, light, vibration and channel-name settings from
 * DeviceSettings. On Android O and later it asks DeviceGuardianUtils to create a channel, then
 * builds a channel and a notification under that id, saves the id and posts under notification id
 * 44444. It calls applyLights and applyVibration to set up the channel builder from the same
 * settings. cancelNotification withdraws 44444, resets a stored integer, deletes the saved channel
 * and clears the config-store status that showNotification refreshed. Setting keys, log tags and
 * labels are derived at runtime by code-point loops.
 */
package app.util;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.MainActivity;
import com.zebra.mdna.dg.R;

public class NotificationHelper4 {

    /**
     * Set once in the static block, from the idKey loop.
     */
    public static final String channelId;

    public static final String channelLabel;

    static {
        // The two XORs with KeySeed.value() cancel out, so idKey is simply the low 16 bits of the
        // constant, whatever the seed is.
        int mask = KeySeed.value() ^ 0x9d6a2acc;
        short idKey = (short) (KeySeed.value() ^ mask);
        int[] idChars = new int["".length()];
        CodePointReader idReader = new CodePointReader("");
        int idLength = 0;
        while (idReader.hasNext()) {
            int codePoint = idReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The shift is idKey XOR position, not a sum, so it does not grow steadily along the
            // string.
            idChars[idLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (idKey ^ idLength));
            idLength++;
        }
        channelId = new String(idChars, 0, idLength);
        short labelKey = (short) (MaskSeed.value() ^ (0x6b315a6e ^ 0x63b05b41 ^ 0xf77ed6a0));
        short labelStep = (short) (MaskSeed.value() ^ (0xb137a57 ^ 0xf4ecad57));
        int[] labelChars = new int["".length()];
        CodePointReader labelReader = new CodePointReader("");
        int labelLength = 0;
        while (labelReader.hasNext()) {
            int codePoint = labelReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Multiplication binds before ^, so the shift is (labelLength * labelStep) XOR
            // labelKey.
            labelChars[labelLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (labelLength * labelStep ^ labelKey));
            labelLength++;
        }
        channelLabel = new String(labelChars, 0, labelLength);
    }

    /**
     * The order matters: the channel id has to be resolved before either builder is made, and the
     * channel has to be created before notify is called.
     */
    public static void showNotification(String textTitle, String textNotify) {

        StringBuilder descriptionBuilder = new StringBuilder();
        short prefixKey = (short) (ShiftSeed.value() ^ 0xffffe666);
        short prefixOffset = (short) (ShiftSeed.value() ^ 0xffffb257);
        int[] prefixChars = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The prefix loop subtracts key plus position, then the offset. description is that
            // prefix followed by textNotify, and a null textNotify is appended as the text "null".
            prefixChars[prefixLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (prefixKey + prefixLength) - prefixOffset);
            prefixLength++;
        }
        String description = descriptionBuilder.append(new String(prefixChars, 0, prefixLength)).append(textNotify).toString();

        short tagKey = (short) (ShiftSeed.value() ^ 0xfffffd1d);
        short tagStep = (short) (ShiftSeed.value() ^ 0xffff917a);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] keys = KeyTable.keys;
            // KeyTable.keys is cycled by position modulo its length. tagLength * tagStep + tagKey
            // is evaluated first and then XORed with the table entry. An empty table would throw
            // ArithmeticException on the modulo.
            tagChars[tagLength] = mapper.fromIndex(index - (keys[tagLength % keys.length] ^ tagLength * tagStep + tagKey));
            tagLength++;
        }
        String logTag = new String(tagChars, 0, tagLength);

        // Two log lines go out under the same tag: the built description, then a fixed derived
        // message.
        Logger3.log(logTag, description);
        Logger3.log(logTag, StringMask.decode("", (short) (MaskSeed.value() ^ 0xffffd7c6)));

        // Below API 26 this stays null and is passed unchanged to both builders and to
        // saveChannelName.
        String newChannelId = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            short soundKey = (short) (OffsetSeed.value() ^ 0xffff8d48);
            short soundStep = (short) (OffsetSeed.value() ^ 0xffff826c);
            int[] soundChars = new int["".length()];
            CodePointReader soundReader = new CodePointReader("");
            int soundLength = 0;
            while (soundReader.hasNext()) {
                int codePoint = soundReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                soundChars[soundLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (soundLength * soundStep ^ soundKey));
                soundLength++;
            }
            // getFlagOrDefault falls back to true, so a missing setting turns the standard sound,
            // lights and vibration on.
            Boolean useStandardSound = DeviceSettings.getFlagOrDefault(DeviceGuardianApp.appContext,
                    new String(soundChars, 0, soundLength), true);
            String customSoundPath = DeviceSettings.getStringValue(DeviceGuardianApp.appContext,
                    StringScrambler.decode("", (short) (SaltSeed.value() ^ 0x6b36),
                            (short) (SaltSeed.value() ^ 0x37b4)));
            Boolean enableLights = DeviceSettings.getFlagOrDefault(DeviceGuardianApp.appContext,
                    TextMask.decode("", (short) (XorSeed.value() ^ 0xffffc6de)), true);
            short colorKey = (short) (ShiftSeed.value() ^ 0xffff8393);
            int[] colorChars = new int["".length()];
            CodePointReader colorReader = new CodePointReader("");
            int colorLength = 0;
            while (colorReader.hasNext()) {
                int codePoint = colorReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                // Unlike the other loops, this one adds the shift: colorKey twice plus the
                // position.
                colorChars[colorLength] = mapper.fromIndex(colorKey + colorKey + colorLength + mapper.toIndex(codePoint));
                colorLength++;
            }
            String ledColor = DeviceSettings.getStringValue(DeviceGuardianApp.appContext, new String(colorChars, 0, colorLength));
            Boolean enableVibrations = DeviceSettings.getFlagOrDefault(DeviceGuardianApp.appContext,
                    TextCipher.decode("", (short) (OffsetSeed.value() ^ 0xffffe3e3)), true);
            short nameKey = (short) (SaltSeed.value() ^ 0x4b46);
            int[] nameChars = new int["".length()];
            CodePointReader nameReader = new CodePointReader("");
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] keys = KeyTable.keys;
                // nameKey + nameKey + nameLength is evaluated first, XORed with the cycled table
                // entry, and then added to the index.
                nameChars[nameLength] = mapper.fromIndex((keys[nameLength % keys.length] ^ nameKey + nameKey + nameLength) + index);
                nameLength++;
            }
            String channelName = DeviceSettings.getStringValue(DeviceGuardianApp.appContext,
                    new String(nameChars, 0, nameLength));

            short defaultKey = (short) (KeySeed.value() ^ 0xffff9929);
            int[] defaultChars = new int["".length()];
            CodePointReader defaultReader = new CodePointReader("");
            int defaultLength = 0;
            while (defaultReader.hasNext()) {
                int codePoint = defaultReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                defaultChars[defaultLength] = mapper.fromIndex(defaultKey + defaultKey + defaultKey + defaultLength + mapper.toIndex(codePoint));
                defaultLength++;
            }
            // If channelName is empty or matches a derived keyword (ignoring case), the system's
            // default notification ringtone URI is used; otherwise the setting value itself
            // becomes the sound URI. A null channelName throws a NullPointerException here.
            String soundUri = channelName.equalsIgnoreCase(new String(defaultChars, 0, defaultLength))
                    || channelName.isEmpty() ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString() : channelName;

            // The id that comes back, not a fixed constant, becomes the channel id for everything
            // below.
            newChannelId = DeviceGuardianUtils.createNotificationChannel(DeviceGuardianApp.appContext, useStandardSound, customSoundPath,
                    enableLights, ledColor, enableVibrations, soundUri, true);
        }

        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras. Above API
        // 30 FLAG_MUTABLE is added, because Android 12 requires each PendingIntent to state
        // whether it is mutable.
        int pendingIntentFlags = android.app.PendingIntent.FLAG_UPDATE_CURRENT;
        if (android.os.Build.VERSION.SDK_INT > 30) {

            pendingIntentFlags = android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_MUTABLE;
        }

        android.app.ActivityOptions options = android.app.ActivityOptions.makeBasic();
        // Background activity starts are allowed only from API 34. The options bundle is passed to
        // getActivity only at that level, so below it the options object goes unused.
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(android.app.ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }

        Intent intent = new Intent(DeviceGuardianApp.appContext, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(DeviceGuardianApp.appContext, 0, intent, pendingIntentFlags,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? options.toBundle() : null
        );

        Bitmap largeIcon = BitmapFactory.decodeResource(DeviceGuardianApp.appContext.getResources(), R.drawable.ic_launcher);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(DeviceGuardianApp.appContext);

        // The channel uses IMPORTANCE_HIGH and the id returned above.
        NotificationChannelCompat.Builder channelBuilder = new NotificationChannelCompat.Builder(newChannelId, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(StringScrambler.unscramble("", (short) (SaltSeed.value() ^ 0x3dab),
                        (short) (SaltSeed.value() ^ 0x2779)));
        applyLights(channelBuilder);
        applyVibration(channelBuilder);
        // This call comes after the two helpers and clears any sound, so the channel built here is
        // silent whatever sound settings were read above.
        channelBuilder.setSound(null, null);
        NotificationChannelCompat channelCompat = channelBuilder.build();

        // Saves the id in DeviceSettings, even when it is null below API 26.
        DeviceSettings.saveChannelName(DeviceGuardianApp.appContext, newChannelId);

        // The notification is ongoing, is not removed on tap, and is visible on the lock screen.
        // In this class only cancel(44444) removes it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(DeviceGuardianApp.appContext, newChannelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(largeIcon)
                .setContentTitle(textTitle)
                .setContentText(textNotify)
                .setContentIntent(contentIntent)
                .setAutoCancel(false)
                .setOngoing(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // On Android, creating a channel with an existing id changes only its name and
        // description. The light and vibration settings of a channel that already exists stay as
        // they were.
        notificationManagerCompat.createNotificationChannel(channelCompat);
        // Same id is used by cancelNotification.
        notificationManagerCompat.notify(44444, builder.build());

        // Runs after posting. The refresh is skipped when no config store is set.
        DeviceManager deviceManager = DeviceManager.getInstance();
        if (deviceManager.getConfigStore() != null) {
            deviceManager.getConfigStore().refreshStatus();
        }
    }

    /**
     * Vibration is on unless the setting is false. The stored mode is compared, ignoring case,
     * against four derived names, and every match sets the same empty pattern. If none match, the
     * pattern is left unset.
     */
    public static void applyVibration(NotificationChannelCompat.Builder builder) {
        Boolean enableVibrations = DeviceSettings.getFlagOrDefault(DeviceGuardianApp.appContext, StringCipher.decode("", (short) (StepSeed.value() ^ 0x201f), (short) (StepSeed.value() ^ 0x72ab)), true);

        if (enableVibrations) {
            builder.setVibrationEnabled(true);
            short modeKey = (short) (BaseSeed.value() ^ 0xffffe1fa);
            int[] modeChars = new int["".length()];
            CodePointReader modeReader = new CodePointReader("");
            int modeLength = 0;
            while (modeReader.hasNext()) {
                int codePoint = modeReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                // The shift is modeKey XOR position, added to the index.
                modeChars[modeLength] = mapper.fromIndex((modeKey ^ modeLength) + mapper.toIndex(codePoint));
                modeLength++;
            }
            String vibrationMode = DeviceSettings.getStringValue(DeviceGuardianApp.appContext, new String(modeChars, 0, modeLength));
            // The call is made on the derived string, so a null vibrationMode just fails every
            // comparison and does not throw.
            if (TextScrambler.decode("", (short) (XorSeed.value() ^ 0xffffe6b6)).equalsIgnoreCase(vibrationMode))
                builder.setVibrationPattern(new long[]{});
            else if (TextCipher.decipher("", (short) (StepSeed.value() ^ 0x295d)).equalsIgnoreCase(vibrationMode))
                builder.setVibrationPattern(new long[]{});
            else if (StringScrambler.restore("", (short) (OffsetSeed.value() ^ 0xffff95f7), (short) (OffsetSeed.value() ^ 0xffffa43d)).equalsIgnoreCase(vibrationMode))
                builder.setVibrationPattern(new long[]{});
            else if (StringCipher.decipher("", (short) (BaseSeed.value() ^ 0xffffa0e5), (short) (BaseSeed.value() ^ 0xffffe214)).equalsIgnoreCase(vibrationMode))
                builder.setVibrationPattern(new long[]{});
        } else {
            // Turning vibration off also clears the pattern, so an earlier pattern does not carry
            // over.
            builder.setVibrationEnabled(false);
            builder.setVibrationPattern(new long[]{});
        }
    }

    /**
     * Lights are on unless the setting is false. Blue is set first as the default, then replaced
     * when the stored colour matches red, blue or a loop-derived name for green, ignoring case.
     * Any other colour keeps blue.
     */
    public static void applyLights(NotificationChannelCompat.Builder builder) {
        Boolean enableLights = DeviceSettings.getFlagOrDefault(DeviceGuardianApp.appContext, TextCipher.decode("", (short) (BaseSeed.value() ^ 0xffff8980)), true);
        if (enableLights) {

            String ledColor = DeviceSettings.getStringValue(DeviceGuardianApp.appContext, StringMask.unmask("", (short) (ShiftSeed.value() ^ 0xffffcfb6)));

            builder.setLightsEnabled(true);
            builder.setLightColor(Color.BLUE);

            // This null guard is needed because the green branch calls equalsIgnoreCase on
            // ledColor itself.
            if (ledColor != null) {
                if (TextMask.unmask("", (short) (StepSeed.value() ^ 0xf29)).equalsIgnoreCase(ledColor))
                    builder.setLightColor(Color.RED);
                else if (StringScrambler.unscramble("", (short) (KeySeed.value() ^ 0xffffdfae), (short) (KeySeed.value() ^ 0xffff99ce)).equalsIgnoreCase(ledColor))
                    builder.setLightColor(Color.BLUE);
                else {
                    short greenKey = (short) (MaskSeed.value() ^ 0xffff9047);
                    int[] greenChars = new int["".length()];
                    CodePointReader greenReader = new CodePointReader("");
                    int greenLength = 0;
                    while (greenReader.hasNext()) {
                        int codePoint = greenReader.next();
                        CharCodec mapper = CharCodec.of(codePoint);
                        // The shift added here is greenKey plus the position.
                        greenChars[greenLength] = mapper.fromIndex(greenKey + greenLength + mapper.toIndex(codePoint));
                        greenLength++;
                    }
                    if (ledColor.equalsIgnoreCase(new String(greenChars, 0, greenLength)))
                        builder.setLightColor(Color.GREEN);
                }
            }
        } else {
            // When lights are off, only the enabled flag is changed; the light colour is not
            // touched.
            builder.setLightsEnabled(false);
        }
    }

    /**
     * Reverses showNotification: it cancels the notification, resets a counter setting, deletes
     * the channel, logs, and clears the config-store status.
     */
    public static void cancelNotification() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(DeviceGuardianApp.appContext);
        // Uses the same id, 44444, that showNotification posts under.
        notificationManagerCompat.cancel(44444);

        short countKey = (short) (SaltSeed.value() ^ 0x4e35);
        short countOffset = (short) (SaltSeed.value() ^ 0x112e);
        int[] countChars = new int["".length()];
        CodePointReader countReader = new CodePointReader("");
        int countLength = 0;
        while (countReader.hasNext()) {
            int codePoint = countReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each index is lowered by key plus position and then raised by the offset.
            countChars[countLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (countKey + countLength) + countOffset);
            countLength++;
        }
        // Resets the integer stored under the derived key to 0.
        DeviceSettings.saveInt(DeviceGuardianApp.appContext, new String(countChars, 0, countLength), 0);
        // The channel to delete is read back from DeviceSettings through getNotificationChannel,
        // not passed in.
        notificationManagerCompat.deleteNotificationChannel(DeviceSettings.getNotificationChannel(DeviceGuardianApp.appContext));

        short tagKey = (short) (MaskSeed.value() ^ 0xffffdd2e);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The shift subtracted is tagKey twice plus the position.
            tagChars[tagLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (tagKey + tagKey + tagLength));
            tagLength++;
        }
        String logTag = new String(tagChars, 0, tagLength);
        short messageKey = (short) (KeySeed.value() ^ 0xfffff5ee);
        int[] messageChars = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The shift added is messageKey twice plus the position.
            messageChars[messageLength] = mapper.fromIndex(messageKey + messageKey + messageLength + mapper.toIndex(codePoint));
            messageLength++;
        }
        Logger3.log(logTag, new String(messageChars, 0, messageLength));

        // clearStatus here mirrors the refreshStatus in showNotification, and is skipped when no
        // config store is set.
        DeviceManager deviceManager = DeviceManager.getInstance();
        if (deviceManager.getConfigStore() != null) {
            deviceManager.getConfigStore().clearStatus();
        }
    }
}
