/*
 * Drives a repeating alarm sound. saveRingtoneSetting resolves a ringtone title to a URI and
 * stores it in preferences. start reads a ringtone URI from preferences, raises the alarm stream
 * to its maximum, measures the clip length and schedules a Timer that runs RingtoneReplayTask once
 * per clip length. stop halts the sound, restores the saved volume and cancels the timer. playing,
 * savedVolume, ringtone, ringtoneUri and timer are shared across these calls, so start and stop
 * must be paired: start does nothing while playing, and stop restores the volume only when playing
 * is set.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.zebra.mdna.dg.DeviceGuardianApp;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

// Plays the configured ringtone repeatedly on the alarm stream at full volume.
public class RingtonePlayer
{
    /**
     * Decoded once, when the class loads; the mask mixes a key provider value with a constant.
     */
    public static final String SETTING_KEY;

    static
    {
        int mask = KeyProviderC.keyValue() ^ (0x28e4cd9e ^ 0x36d3bbab);
        SETTING_KEY = AppUtils.decodeString("", (short) (SeededRandom.nextInt() ^ mask));
    }

    /**
     * Created by prepareRingtone and stopped by stop; it is null until prepareRingtone first runs.
     */
    public Ringtone ringtone;
    /**
     * Non-null only between a start that scheduled playback and the next stop.
     */
    public Timer timer = null;
    public boolean playing = false;
    /**
     * Alarm-stream volume captured just before prepareRingtone raises it, and restored by stop.
     */
    public int savedVolume = 0;

    public static Ringtone getRingtone(RingtonePlayer player)
        { return player.ringtone; }

    /**
     * audioUriSetting must not be null, because equalsIgnoreCase is called on it first. Titles are
     * matched ignoring case, and the first match in HashMap iteration order wins; that order is
     * unspecified when titles differ only in case.
     */
    public void saveRingtoneSetting(String audioUriSetting)
    {
        Uri ringtoneUri = null;

        // A setting that equals a decoded keyword, or an empty setting, selects the device's
        // default notification sound.
        if (audioUriSetting.equalsIgnoreCase(JarVerifier.decodeWithDoubleKey("", (short) (KeyProviderC.keyValue() ^ 0xffffdc70))) || audioUriSetting.isEmpty())
        {
            ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(DeviceGuardianApp.appContext, RingtoneManager.TYPE_NOTIFICATION);
        }
        else
        {
            Map<String, String> ringtones = loadRingtones(DeviceGuardianApp.appContext);
            for (Map.Entry<String, String> tone : ringtones.entrySet())
            {
                if (tone.getKey().equalsIgnoreCase(audioUriSetting))
                {
                    // Map values hold the URI followed by a separator and the row ID, and that
                    // whole string is what gets parsed.
                    ringtoneUri = Uri.parse(tone.getValue());
                    break;
                }
            }
        }

        // A title that matches no ringtone also falls back to the default notification sound.
        if (ringtoneUri == null)
        {
            ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(DeviceGuardianApp.appContext, RingtoneManager.TYPE_NOTIFICATION);
        }

        // getActualDefaultRingtoneUri can return null when no default is set; in that case nothing
        // is saved and the previous preference stays.
        if (ringtoneUri != null)
        {
            AppPreferences2.commitString(DeviceGuardianApp.appContext, JarVerifier.decodeWithTable("", (short) (KeyProviderE.keyValue() ^ 0x2ba9)), ringtoneUri.toString());
        }

    }

    //maps the title of every ringtone on the device to its uri
    private Map<String, String> loadRingtones(Context context)
    {
        String tag = StringDecoderC.decode("", (short) (KeyProviderE.keyValue() ^ 0x3dd4),
                (short) (KeyProviderE.keyValue() ^ 0x746b));
        short messageOffset = (short) (KeyProviderE.keyValue() ^ 0x1ad4);
        short messageShift = (short) (KeyProviderE.keyValue() ^ 0x20e3);
        int[] messageChars = new int["".length()];
        int messageLength = 0;
        CharCursor messageCursor = new CharCursor("");
        while (messageCursor.hasNext())
        {
            int codePoint = messageCursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(codePoint);
            messageChars[messageLength] = cat.decodeValue(messageOffset + messageLength + cat.encodeValue(codePoint) - messageShift);
            messageLength++;
        }
        Logger2.debug(tag, new String(messageChars, 0, messageLength), 0);

        // TYPE_ALL covers ringtone, notification and alarm sounds.
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(RingtoneManager.TYPE_ALL);
        Cursor cursor = manager.getCursor();

        Map<String, String> ringtones = new HashMap<>();
        while (cursor.moveToNext())
        {
            // Titles are map keys, so a later row with the same title replaces an earlier one.
            String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            String uri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX);
            short separatorSeed = (short) (RandomBits.getSeed() ^ 0x6e55);
            short separatorShift = (short) (RandomBits.getSeed() ^ 0x902);
            int[] separatorChars = new int["".length()];
            int separatorLength = 0;
            CharCursor separatorCursor = new CharCursor("");
            while (separatorCursor.hasNext())
            {
                int codePoint = separatorCursor.nextChar();
                Utf8Category cat = Utf8Category.kindOf(codePoint);
                separatorChars[separatorLength] = cat.decodeValue(cat.encodeValue(codePoint) - (separatorSeed + separatorLength) - separatorShift);
                separatorLength++;
            }
            ringtones.put(title,
                 uri + new String(separatorChars, 0, separatorLength) + cursor.getString(RingtoneManager.ID_COLUMN_INDEX));
        }

        return ringtones;
    }

    public void start()
    {
        if (isRingtoneEnabled())
        {
            // Returning while playing keeps savedVolume from being overwritten with the
            // already-raised level and avoids creating a second timer.
            if (playing)
            {
                return;
            }

            prepareRingtone();
            long ringDuration = readDuration();
            // Timer.scheduleAtFixedRate rejects a period of zero or less; a positive duration is
            // also the only case that marks the player as playing.
            if (ringDuration > 0)
            {
                playing = true;
                timer = new Timer();
                // Runs the task at once and then every ringDuration milliseconds. With a 3000 ms
                // clip it fires at 0, 3000 and 6000 ms and so on, measured from the scheduled
                // start rather than from the end of the previous run.
                timer.scheduleAtFixedRate( new RingtoneReplayTask(this), 0, ringDuration);
            }
        }

    }

    private boolean isRingtoneEnabled()
    {
        // The flag defaults to true, so the alarm plays unless the preference has been set to
        // false.
        return AppPreferences2.getFlagOrDefault(DeviceGuardianApp.appContext,
                LegacyUtils.decodeStringKeyed("", (short) (StockSalt.getSalt() ^ 0xffffcd18),
                        (short) (StockSalt.getSalt() ^ 0xffffc417)), true);
    }

    /**
     * URI string of the sound to play, set by prepareRingtone and read by readDuration, so
     * prepareRingtone must run first.
     */
    public String ringtoneUri = "";
    private void prepareRingtone()
    {
        short tagSeed = (short) (SeededRandom.nextInt() ^ 0xffffe870);
        int[] tagChars = new int["".length()];
        int tagLength = 0;
        CharCursor tagCursor = new CharCursor("");
        while (tagCursor.hasNext())
        {
            int codePoint = tagCursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(codePoint);
            tagChars[tagLength] = cat.decodeValue(cat.encodeValue(codePoint) - (tagSeed ^ tagLength));
            tagLength++;
        }
        final String tag = new String(tagChars, 0, tagLength);
        short messageSeed = (short) (XorShiftState.seedValue() ^ 0xffff90cf);
        short messageStep = (short) (XorShiftState.seedValue() ^ 0xffff86f4);
        int[] messageChars = new int["".length()];
        int messageLength = 0;
        CharCursor messageCursor = new CharCursor("");
        while (messageCursor.hasNext())
        {
            int codePoint = messageCursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(codePoint);
            messageChars[messageLength] = cat.decodeValue(cat.encodeValue(codePoint) - (messageLength * messageStep ^ messageSeed));
            messageLength++;
        }
        Logger2.debug(tag, new String(messageChars, 0, messageLength), 0);

        short keySeed = (short) (RandomBits.getSeed() ^ 0x4ac3);
        short keyShift = (short) (RandomBits.getSeed() ^ 0x29e4);
        int[] keyChars = new int["".length()];
        int keyLength = 0;
        CharCursor keyCursor = new CharCursor("");
        while (keyCursor.hasNext())
        {
            int codePoint = keyCursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(codePoint);
            keyChars[keyLength] = cat.decodeValue(cat.encodeValue(codePoint) - (keySeed + keyLength) + keyShift);
            keyLength++;
        }
        // An empty stored value falls back to the URI of the default notification sound.
        ringtoneUri = AppPreferences2.getStringValue(DeviceGuardianApp.appContext, new String(keyChars, 0, keyLength));
        if (ringtoneUri.isEmpty())
        {
            ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(DeviceGuardianApp.appContext, RingtoneManager.TYPE_NOTIFICATION).toString();
        }

        //raise the alarm stream to its maximum volume while playing;
        //the previous volume is restored when playing stops
        AudioManager audioManager = DeviceGuardianApp.appContext.getSystemService(AudioManager.class);
        // savedVolume is read before the volume changes, so stop can put the old level back.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        // maxVolume * 100 / 100 equals maxVolume (for example 7 * 100 / 100 = 7), so the stream is
        // set to its maximum.
        int volume = maxVolume * 100 / 100;
        // Flag 0 changes the volume without showing the system volume UI or playing a feedback
        // sound.
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0);
        ringtone = RingtoneManager.getRingtone(DeviceGuardianApp.appContext, Uri.parse(ringtoneUri));

        //play the ringtone on the alarm stream
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_ALARM).build();
        // Setting the legacy stream type to STREAM_ALARM routes playback through the stream whose
        // volume was raised above.
        ringtone.setAudioAttributes(audioAttributes);
    }

    private long readDuration()
    {
        short tagSeed = (short) (SeedProvider.seedValue() ^ 0xffffc2b0);
        short tagStep = (short) (SeedProvider.seedValue() ^ 0xffff91f3);
        int[] tagChars = new int["".length()];
        int tagLength = 0;
        CharCursor tagCursor = new CharCursor("");
        while (tagCursor.hasNext())
        {
            int codePoint = tagCursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(codePoint);
            int encoded = cat.encodeValue(codePoint);
            short[] table = ShortTable.table;
            tagChars[tagLength] = cat.decodeValue((table[tagLength % table.length] ^ tagSeed + tagSeed + tagLength * tagStep) + encoded);
            tagLength++;
        }
        final String tag = new String(tagChars, 0, tagLength);
        short defaultSeed = (short) (StockSalt.getSalt() ^ 0xffff86d7);
        int[] defaultChars = new int["".length()];
        int defaultLength = 0;
        CharCursor defaultCursor = new CharCursor("");
        while (defaultCursor.hasNext())
        {
            int codePoint = defaultCursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(codePoint);
            defaultChars[defaultLength] = cat.decodeValue((defaultSeed ^ defaultLength) + cat.encodeValue(codePoint));
            defaultLength++;
        }
        // used as the duration when it cannot be read from the ringtone
        String durationText = new String(defaultChars, 0, defaultLength);
        // try-with-resources releases the retriever even when setDataSource throws.
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever())
        {
            retriever.setDataSource(DeviceGuardianApp.appContext, Uri.parse(ringtoneUri));
            // METADATA_KEY_DURATION gives the clip length in milliseconds as text, or null when it
            // is unknown; on null the decoded default stays in place.
            String extracted = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (extracted != null)
            {
                durationText = extracted;
            }
            short prefixSeed = (short) (SeedProvider.seedValue() ^ 0xffffb931);
            int[] prefixChars = new int["".length()];
            int prefixLength = 0;
            CharCursor prefixCursor = new CharCursor("");
            while (prefixCursor.hasNext())
            {
                int codePoint = prefixCursor.nextChar();
                Utf8Category cat = Utf8Category.kindOf(codePoint);
                prefixChars[prefixLength] = cat.decodeValue(cat.encodeValue(codePoint) - (prefixSeed + prefixSeed + prefixSeed + prefixLength));
                prefixLength++;
            }
            Logger2.info(tag, new String(prefixChars, 0, prefixLength) + durationText, 0);
        }
        catch (Exception e)
        {
            // On any failure the duration keeps the decoded default, and only the exception
            // message is logged.
            Logger2.error(tag, JarVerifier.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xfffff2cf)) + e.getMessage(), 0);
        }
        // Long.parseLong throws NumberFormatException when the text is not a whole number, and
        // that exception propagates out of start.
        return Long.parseLong(durationText);
    }

    public void stop()
    {
        // The null check lets stop run before any start; the sound is stopped even when playing is
        // false.
        if (null != ringtone && ringtone.isPlaying())
        {
            ringtone.stop();
        }
        // The volume is restored and the timer cancelled only after a start that scheduled
        // playback.
        if (playing)
        {
            playing = false;
            short serviceSeed = (short) (RandomBits.getSeed() ^ 0x79ed);
            int[] serviceChars = new int["".length()];
            int serviceLength = 0;
            CharCursor serviceCursor = new CharCursor("");
            while (serviceCursor.hasNext())
            {
                int codePoint = serviceCursor.nextChar();
                Utf8Category cat = Utf8Category.kindOf(codePoint);
                int encoded = cat.encodeValue(codePoint);
                short[] table = ShortTable.table;
                serviceChars[serviceLength] = cat.decodeValue((table[serviceLength % table.length] ^ serviceSeed + serviceSeed + serviceLength) + encoded);
                serviceLength++;
            }

            AudioManager audioManager = DeviceGuardianApp.appContext.getSystemService(AudioManager.class);
            // Puts back the level captured in prepareRingtone.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume , 0);

            if (timer != null)
            {
                // A cancelled Timer cannot accept new tasks, so the reference is dropped and the
                // next start creates a fresh one.
                timer.cancel();
                timer = null;
            }
        }
    }

    // the alarm that goes with the scanner's out-of-range notification (NotificationHelper4)
    public void refreshStatus()
    {
        // Delegates to start, so calls made while already playing do nothing.
        start();
    }

    public void clearStatus()
    {
        // Delegates to stop, which only checks the ringtone when nothing is playing.
        stop();
    }
}
