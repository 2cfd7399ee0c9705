/*
 * Applies configuration from a Firestore document snapshot to the static settings of AlertPlayer,
 * and saves several of them through AppPreferences2. On an error the listener logs it and returns
 * without changing any setting. On a non-null snapshot it first resets both repeat-delay fields to
 * 30 seconds, then reads each setting only when its key is present in the document's data map.
 * Each key is built at runtime, either by a helper call or by an inline loop over code points with
 * CharCodec, mixed with seed values. The final step derives a repeat delay from a minute value and
 * uses intervalMinutes, so it must stay after the intervalMinutes read.
 */
package app.util;

import android.content.Context;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Map;

/**
 * Handler for Firestore snapshot events related to configuration documents.
 *
 * <p>Updates AlertPlayer static fields from the document and stores several of them
 * in the app preferences.</p>
 */
public class ConfigSnapshotListener implements EventListener<DocumentSnapshot> {
        /**
         * The AlertPlayer given at construction; onEvent writes AlertPlayer's static fields and
         * does not read this field.
         */
        public final AlertPlayer owner;

        public ConfigSnapshotListener(final AlertPlayer owner) {
            this.owner = owner;
        }

        @Override
        public void onEvent(DocumentSnapshot value,
                            FirebaseFirestoreException error) {
            // The tag is built once per event and shared by the error log and the success log.
            String TAG = LegacyUtils.decodeStringOffset("", (short) (KeyProviderE.getKeySeed() ^ 0x6a0));
            // A failed listen is only logged; no field is reset, so the previous settings stay in
            // effect.
            if (error != null) {
                // Two seed values from separate calls are mixed into every character of the log
                // message.
                short errorKey = (short) (SeededRandom.nextInt() ^ 0x63be);
                short errorOffset = (short) (SeededRandom.nextInt() ^ 0x4e2d);
                // The array is sized by the source's char count, which is never less than its code
                // point count, so every output fits; only the first errorIndex entries are used
                // afterwards.
                int[] errorChars = new int["".length()];
                CodePointIterator errorReader = new CodePointIterator("");
                int errorIndex = 0;
                while (errorReader.hasNextCodePoint()) {
                    int codePoint = errorReader.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Each output code point is encode(key + index + decoded input + offset); for
                    // example key 2, index 1, decoded 100 and offset 3 give encode(106).
                    errorChars[errorIndex] = codec.encode(errorKey + errorIndex + codec.decode(codePoint) + errorOffset);
                    errorIndex++;
                }
                // Logs the built message with the Firestore exception at level 4, then stops
                // handling this event.
                Logger3.logWithLevel(TAG, new String(errorChars, 0, errorIndex), error, 4);
                return;
            }
            // A null snapshot with no error leaves every setting unchanged.
            if (value != null) {
                Logger3.logMessage(TAG, StringDecoderA2.decodeString("", (short) (SessionSeed.getSeed() ^ 0xffffc9a2)));
                // Both repeat fields are reset on every snapshot before any document value is
                // read, so the comparison at the end always sees 30 in repeatDelaySeconds.
                AlertPlayer.repeatDelaySeconds = 30L;
                AlertPlayer.defaultRepeatSeconds = 30L;
                // For a missing document getData returns null, and then only the two resets above
                // take effect.
                Map<String, Object> data = value.getData();
                if (data != null) {
                    // Settings whose key is absent from the document keep their previous static
                    // value.
                    String patternIndexKey = CryptoUtils.decodeWithKeyTable("", (short) (MersenneTwister.getSeedInt() ^ 0xffffe7e6),
                            (short) (MersenneTwister.getSeedInt() ^ 0xffffdf4f));
                    if (data.containsKey(patternIndexKey)) {
                        // Numeric fields are cast to Long; a field stored with another type throws
                        // ClassCastException, and the settings after it are not applied.
                        AlertPlayer.setPatternIndex((Long) data.get(patternIndexKey));
                    }

                    // A single seed is used; each code point is shifted by seed XOR index, for
                    // example seed 5 at index 2 adds 7.
                    short ringtoneSeed = (short) (SessionSeed.getSeed() ^ 0xffffdecc);
                    int[] ringtoneChars = new int["".length()];
                    CodePointIterator ringtoneReader = new CodePointIterator("");
                    int ringtoneIndex = 0;
                    while (ringtoneReader.hasNextCodePoint()) {
                        int codePoint = ringtoneReader.nextCodePoint();
                        CharCodec codec = CharCodec.of(codePoint);
                        ringtoneChars[ringtoneIndex] = codec.encode((ringtoneSeed ^ ringtoneIndex) + codec.decode(codePoint));
                        ringtoneIndex++;
                    }
                    String ringtoneKey = new String(ringtoneChars, 0, ringtoneIndex);
                    if (data.containsKey(ringtoneKey)) {
                        // Kept in memory only; unlike most later settings it is not saved to
                        // preferences.
                        AlertPlayer.ringtoneSource = (Long) data.get(ringtoneKey);
                    }

                    String ringtoneNameKey = ApkPathResolver.decodeText("", (short) (SeededRandom.nextInt() ^ 0x3d0c));
                    if (data.containsKey(ringtoneNameKey)) {
                        AlertPlayer.selectedRingtoneName = (String) data.get(ringtoneNameKey);
                        // A null name in the map would throw NullPointerException here; otherwise
                        // the name is upper-cased and trimmed unless it contains a second
                        // runtime-built substring.
                        if (!AlertPlayer.selectedRingtoneName.contains(JarVerifier.decodeWithOffset("", (short) (KeyProviderE.getKeySeed() ^ 0x1458)))) {
                            AlertPlayer.selectedRingtoneName = AlertPlayer.selectedRingtoneName.toUpperCase().trim();
                        }
                    }

                    String selectedRingtoneKey = StringDecoderC.decodeKeyedSecond("", (short) (KeyProviderC.getKeySeed() ^ 0xffffa808),
                            (short) (KeyProviderC.getKeySeed() ^ 0xffffdddd));
                    if (data.containsKey(selectedRingtoneKey)) {
                        // Stored as given and not saved to preferences.
                        AlertPlayer.selectedRingtone = (String) data.get(selectedRingtoneKey);
                    }

                    String unsetValueKey = CryptoUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffffb489),
                            (short) (MersenneTwister.getSeedInt() ^ 0xfffff860));
                    if (data.containsKey(unsetValueKey)) {
                        AlertPlayer.unsetValue = (Long) data.get(unsetValueKey);
                        // Saved under the same key used to read it, so the preference key matches
                        // the document field.
                        AppPreferences2.saveLong(AlertPlayer.getAppContext(), unsetValueKey, AlertPlayer.unsetValue);
                    }

                    String intervalMinutesKey = ApkPathResolver.decodeTextWithKey("", (short) (SeedProvider.seedValue() ^ 0xffffc4bd),
                            (short) (SeedProvider.seedValue() ^ 0xfffff36b));
                    if (data.containsKey(intervalMinutesKey)) {
                        // This value is also used by the repeat-delay step at the end of the
                        // method.
                        AlertPlayer.intervalMinutes = (Long) data.get(intervalMinutesKey);
                        AppPreferences2.saveLong(AlertPlayer.getAppContext(), intervalMinutesKey, AlertPlayer.intervalMinutes);
                    }

                    short typeBase = (short) (MersenneTwister.getSeedInt() ^ 0xffffab0a);
                    short typeStep = (short) (MersenneTwister.getSeedInt() ^ 0xfffff7d4);
                    int[] typeKeyChars = new int["".length()];
                    CodePointIterator typeKeyReader = new CodePointIterator("");
                    int typeIndex = 0;
                    while (typeKeyReader.hasNextCodePoint()) {
                        int codePoint = typeKeyReader.nextCodePoint();
                        CharCodec codec = CharCodec.of(codePoint);
                        int decodedValue = codec.decode(codePoint);
                        short[] table = KeyTable.table;
                        // Because ^ binds looser than * and +, this subtracts table[i % length] ^
                        // (i * step + base); for example i 2, step 3 and base 1 subtract table[2]
                        // ^ 7, and the modulo wraps the index over the table.
                        typeKeyChars[typeIndex] = codec.encode(decodedValue - (table[typeIndex % table.length] ^ typeIndex * typeStep + typeBase));
                        typeIndex++;
                    }
                    String playSoundTypeKey = new String(typeKeyChars, 0, typeIndex);
                    if (data.containsKey(playSoundTypeKey)) {
                        // toString accepts any value type, unlike the Long casts, but a null value
                        // throws NullPointerException.
                        AlertPlayer.playSoundType = data.get(playSoundTypeKey).toString();
                        Context context = AlertPlayer.getAppContext();
                        String soundType = AlertPlayer.playSoundType;
                        // The preference key is built separately from its own seed, so the sound
                        // type is saved under a key different from the document key.
                        short prefSeed = (short) (SessionSeed.getSeed() ^ 0xfffff795);
                        int[] prefKeyChars = new int["".length()];
                        CodePointIterator prefKeyReader = new CodePointIterator("");
                        int prefIndex = 0;
                        while (prefKeyReader.hasNextCodePoint()) {
                            int codePoint = prefKeyReader.nextCodePoint();
                            CharCodec codec = CharCodec.of(codePoint);
                            // Each code point is reduced by seed XOR index.
                            prefKeyChars[prefIndex] = codec.encode(codec.decode(codePoint) - (prefSeed ^ prefIndex));
                            prefIndex++;
                        }
                        AppPreferences2.commitString(context, new String(prefKeyChars, 0, prefIndex), soundType);
                    }

                    String subtitleKey = CryptoUtils.decodeWithOffset("", (short) (KeyProviderC.getKeySeed() ^ 0xffff93c1),
                            (short) (KeyProviderC.getKeySeed() ^ 0xffffd4c8));
                    if (data.containsKey(subtitleKey)) {
                        // Read with toString and saved under the document key.
                        AlertPlayer.subtitleText = data.get(subtitleKey).toString();
                        AppPreferences2.commitString(
                                AlertPlayer.getAppContext(),
                                subtitleKey,
                                AlertPlayer.subtitleText
                        );
                    }

                    short soundFirst = (short) (MersenneTwister.getSeedInt() ^ 0xffff89c3);
                    short soundSecond = (short) (MersenneTwister.getSeedInt() ^ 0xffffe751);
                    int[] soundKeyChars = new int["".length()];
                    CodePointIterator soundKeyReader = new CodePointIterator("");
                    int soundIndex = 0;
                    while (soundKeyReader.hasNextCodePoint()) {
                        int codePoint = soundKeyReader.nextCodePoint();
                        CharCodec codec = CharCodec.of(codePoint);
                        // Each code point becomes decoded - (first + index) + second; for example
                        // first 4, second 10 and index 1 add 5.
                        soundKeyChars[soundIndex] = codec.encode(codec.decode(codePoint) - (soundFirst + soundIndex) + soundSecond);
                        soundIndex++;
                    }
                    String soundEnabledKey = new String(soundKeyChars, 0, soundIndex);
                    if (data.containsKey(soundEnabledKey)) {
                        // Saved as a long, as is the vibration setting below.
                        AlertPlayer.soundEnabled = (Long) data.get(soundEnabledKey);
                        AppPreferences2.saveLong(
                                AlertPlayer.getAppContext(),
                                soundEnabledKey,
                                AlertPlayer.soundEnabled
                        );
                    }

                    String vibrationKey = LegacyUtils.decodeStringShift("", (short) (KeyProviderE.getKeySeed() ^ 0x559));
                    if (data.containsKey(vibrationKey)) {
                        AlertPlayer.vibrationEnabled = (Long) data.get(vibrationKey);
                        AppPreferences2.saveLong(
                                AlertPlayer.getAppContext(),
                                vibrationKey,
                                AlertPlayer.vibrationEnabled
                        );
                    }

                    String notificationKey = JarVerifier.decodeWithDoubleKey("", (short) (SessionSeed.getSeed() ^ 0xffffe6e6));
                    if (data.containsKey(notificationKey)) {
                        // Unlike the sound and vibration settings, this value is cast to int when
                        // saved, so only its low 32 bits are kept.
                        AlertPlayer.notificationEnabled = (Long) data.get(notificationKey);
                        AppPreferences2.saveLong(
                                AlertPlayer.getAppContext(),
                                notificationKey,
                                (int) AlertPlayer.notificationEnabled
                        );
                    }

                    short baseSeed = (short) (SeedProvider.seedValue() ^ 0xffffbfa1);
                    int[] baseKeyChars = new int["".length()];
                    CodePointIterator baseKeyReader = new CodePointIterator("");
                    int baseIndex = 0;
                    while (baseKeyReader.hasNextCodePoint()) {
                        int codePoint = baseKeyReader.nextCodePoint();
                        CharCodec codec = CharCodec.of(codePoint);
                        int decodedValue = codec.decode(codePoint);
                        short[] table = KeyTable.table;
                        // Since + binds tighter than ^, this subtracts table[i % length] ^ (seed +
                        // i).
                        baseKeyChars[baseIndex] = codec.encode(decodedValue - (table[baseIndex % table.length] ^ baseSeed + baseIndex));
                        baseIndex++;
                    }
                    String baseIntervalKey = new String(baseKeyChars, 0, baseIndex);
                    if (data.containsKey(baseIntervalKey)) {
                        // Kept in memory only and not saved to preferences.
                        AlertPlayer.baseIntervalMinutes = (Long) data.get(baseIntervalKey);
                    }

                    String alertVolumeKey = StringDecoderA2.decodeStringWithKey("", (short) (KeyProviderE.getKeySeed() ^ 0x49ef));
                    if (data.containsKey(alertVolumeKey)) {
                        // Also cast to int when saved.
                        AlertPlayer.alertVolumePercent = (Long) data.get(alertVolumeKey);
                        AppPreferences2.saveLong(
                            AlertPlayer.getAppContext(),
                            alertVolumeKey,
                            (int) AlertPlayer.alertVolumePercent
                        );
                    }

                    // The configured value is in minutes and is converted to seconds.
                    String repeatDelayKey = LegacyUtils.decodeStringOffset("", (short) (SeededRandom.nextInt() ^ 0x4ecd));
                    // When this key is absent, both repeat fields keep the 30-second values set at
                    // the start.
                    if (data.containsKey(repeatDelayKey)) {
                        long configIntervalMinutes = (Long) data.get(repeatDelayKey);
                        long configIntervalSeconds = configIntervalMinutes * 60L;

                        // Only apply if config interval is bigger than the current delay
                        if (configIntervalSeconds > AlertPlayer.repeatDelaySeconds) {
                            // For example 5 minutes gives 300 seconds, so defaultRepeatSeconds
                            // becomes 270 and repeatDelaySeconds stays 30.
                            AlertPlayer.defaultRepeatSeconds = configIntervalSeconds - AlertPlayer.repeatDelaySeconds;
                        } else {
                            // Otherwise the delay is taken from intervalMinutes
                            AlertPlayer.repeatDelaySeconds = AlertPlayer.intervalMinutes * 60L;
                        }
                    }
                }
            }
        }

    }
