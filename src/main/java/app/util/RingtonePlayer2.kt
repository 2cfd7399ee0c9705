/*
 * Plays a ringtone on the alarm stream at a volume taken from stored settings, and can put the
 * user's alarm volume back afterwards. Construction does all the setup: it saves the current alarm
 * volume, converts the stored percentage to a stream level and applies it, asks the subclass for
 * the ringtone Uri and builds a Ringtone with alarm attributes. play, stop, isPlaying and
 * getCurrentRingtone then act on that single instance, doing nothing or returning null or false
 * when setup did not create it. restoreVolume writes the saved level back, and deleteRingtone
 * removes the Uri stored in settings through the content resolver.
 */
package app.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import com.zebra.mdna.dg.DeviceGuardianApp

abstract class RingtonePlayer2 {
    abstract val maxDuration: Long

    /**
     * Called from the init block while the base class is still being constructed, so an override
     * runs before the subclass's own property initializers and must not depend on them; returning
     * null leaves ringtone unset.
     */
    abstract fun createRingtoneUri(context: Context): Uri?

    abstract fun prepare()

/** System audio manager, created lazily. */
    private val audioManagerLazy = FlowFactory.fromSupplier { DeviceGuardianApp.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    /**
     * Reads the holder's value on every access; the holder gets the AudioManager from the
     * application object, so that object must exist before any audio call here.
     */
    private val audioManager: AudioManager
        get() = audioManagerLazy.value

    /** Stored settings with the volume percentage and the ringtone location. */
    val settings = StateStore()

    /** Current initial user's volume of the ringtone. */
    private var volume: Int = 100

    /** Uri of the ringtone. */
    var ringtoneUri: Uri? = null

    /** Ringtone. */
    private var ringtone: Ringtone? = null

    /** The initialization of the ringtone player. */
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so
        // audioManagerLazy, settings and volume are already set when this block runs; moving the
        // block above them would leave them uninitialized here.
        val tag = TextDecoder.decode("", (KeySource.value() xor 0xfffff557.toInt()).toShort())
        // Each message below is decoded character by character.
        val startMessage = run {
            val mask = (MaskSource.value() xor 0xd3e).toShort().toInt()
            val step = (MaskSource.value() xor 0x5956).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var count = 0
            while (reader.hasNext()) {
                val c = reader.nextChar()
                val mapper = CharCodec.forChar(c)
                codes[count] = mapper.fromOffset(mapper.toOffset(c) - ((count * step) xor mask))
                count++
            }
            String(codes, 0, count)
        }
        Logger3.log(tag, startMessage)
        // Any exception in the steps below is caught and logged, and the remaining steps are
        // skipped. If it happens before the volume read, volume keeps its default of 100. If it
        // happens before the Ringtone is built, ringtone stays null and play and stop only log.
        try {
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
            val maxVolumeMessage = run {
                val base = (ShiftSource.value() xor 0xfffff451.toInt()).toShort().toInt()
                val shift = (ShiftSource.value() xor 0xffffdfef.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var count = 0
                while (reader.hasNext()) {
                    val c = reader.nextChar()
                    val mapper = CharCodec.forChar(c)
                    codes[count] = mapper.fromOffset(mapper.toOffset(c) - (base + count) + shift)
                    count++
                }
                String(codes, 0, count)
            }
            Logger3.log(tag, maxVolumeMessage + maxVolume)
            // The current level is saved before the stream is changed so restoreVolume can put it
            // back; swapping these two calls would save the new level instead.
            volume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
            Logger3.log(tag, StringDecoder.decode("", (OffsetSource.value() xor 0xffffb81a.toInt()).toShort()) + volume)
            var percent: Int
            // The stored value is used as a percentage of the stream maximum.
            percent = settings.readStamp().toInt()
            Logger3.log(tag, MessageDecoder.decode("", (OffsetSource.value() xor 0xffffd0cc.toInt()).toShort()) + percent)
            // For example, percent 50 with maxVolume 7 gives 0.5 * 7 = 3.5, and percent 100 gives
            // 7.0, the maximum. The division is done in Float, so small percentages are not
            // truncated to 0 as integer division would.
            val scaled = percent.toFloat() / 100 * maxVolume
            Logger3.log(tag, MessageDecoder.unmask("", (NonceSource.value() xor 0x3053).toShort()) + scaled)
            // Math.round on a Float rounds half up, so 3.5 becomes 4 and 3.4 becomes 3; the Double
            // is turned back into an Int for setStreamVolume.
            val rounded = Math.round(scaled).toDouble()
            val roundedMessage = run {
                val base = (SaltSource.value() xor 0xffff9865.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var count = 0
                while (reader.hasNext()) {
                    val c = reader.nextChar()
                    val mapper = CharCodec.forChar(c)
                    val offset = mapper.toOffset(c)
                    val keys = KeyTable.keys
                    // The key index wraps with count % keys.size, so the table is reused
                    // cyclically for input longer than it.
                    codes[count] = mapper.fromOffset((keys[count % keys.size].toInt() xor (base + base + count)) + offset)
                    count++
                }
                String(codes, 0, count)
            }
            Logger3.log(tag, roundedMessage + rounded)
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, rounded.toInt(), 0)
            // The subclass override is called here with the application context, after the alarm
            // volume has already been changed.
            ringtoneUri = createRingtoneUri(DeviceGuardianApp.app)
            val uriMessage = run {
                val base = (MaskSource.value() xor 0x177f).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var count = 0
                while (reader.hasNext()) {
                    val c = reader.nextChar()
                    val mapper = CharCodec.forChar(c)
                    codes[count] = mapper.fromOffset(base + base + base + count + mapper.toOffset(c))
                    count++
                }
                String(codes, 0, count)
            }
            Logger3.log(tag, uriMessage + ringtoneUri)
            // With no Uri the player has no ringtone, but the volume change above stays in effect.
            if (ringtoneUri == null) {
                Logger3.log(tag, TextDecoder.unmask("", (TweakSource.value() xor 0xffffbfd8.toInt()).toShort()))
            } else {
                val newRingtone = RingtoneManager.getRingtone(DeviceGuardianApp.app, ringtoneUri)
                // Alarm-stream attributes make the ringtone follow the alarm level set above
                // rather than the ringer level.
                AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_ALARM)?.let {
                    newRingtone.audioAttributes = it.build()
                }
                val readyMessage = run {
                    val base = (TweakSource.value() xor 0xffffc4b5.toInt()).toShort().toInt()
                    val shift = (TweakSource.value() xor 0xffffc8eb.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CharReader("")
                    var count = 0
                    while (reader.hasNext()) {
                        val c = reader.nextChar()
                        val mapper = CharCodec.forChar(c)
                        codes[count] = mapper.fromOffset(base + count + mapper.toOffset(c) + shift)
                        count++
                    }
                    String(codes, 0, count)
                }
                Logger3.log(tag, readyMessage)
                ringtone = newRingtone
            }
        } catch (e: Exception) {
            Logger3.log(tag, LabelDecoder.decode("", (KeySource.value() xor 0xffffe613.toInt()).toShort(), (KeySource.value() xor 0xffff89d0.toInt()).toShort()) + e.message)
        }
    }

    /**
     * Restore the initial user's volume.
     */
    fun restoreVolume() {
        val message = run {
            val base = (SaltSource.value() xor 0xffffcd14.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var count = 0
            while (reader.hasNext()) {
                val c = reader.nextChar()
                val mapper = CharCodec.forChar(c)
                codes[count] = mapper.fromOffset(base + base + base + count + mapper.toOffset(c))
                count++
            }
            String(codes, 0, count)
        } + volume
        val tag = PhraseDecoder.decode("", (MaskSource.value() xor 0x12b0).toShort(), (MaskSource.value() xor 0x7afa).toShort())
        Logger3.log(tag, message)
        try {
            // Writes back the level saved during construction; if construction failed before
            // reading it, the default of 100 is passed instead. Failures are logged, not rethrown.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0)
        } catch (e: Exception) {
            Logger3.log(tag, TextDecoder.unmask("", (SaltSource.value() xor 0xfffffe15.toInt()).toShort()) + e.message)
        }
    }

    /** Start playing the ringtone. */
    fun play() {
        val tag = MessageDecoder.unmask("", (TweakSource.value() xor 0xffffd989.toInt()).toShort())
        val message = run {
            val base = (TweakSource.value() xor 0xffffd3d4.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var count = 0
            while (reader.hasNext()) {
                val c = reader.nextChar()
                val mapper = CharCodec.forChar(c)
                val offset = mapper.toOffset(c)
                val keys = KeyTable.keys
                codes[count] = mapper.fromOffset((keys[count % keys.size].toInt() xor (base + base + count)) + offset)
                count++
            }
            String(codes, 0, count)
        }
        Logger3.log(tag, message)
        // With no ringtone created, this only logs.
        ringtone?.play()
    }

    /** Stop playing the ringtone. */
    fun stop() {
        val tag = run {
            val base = (MaskSource.value() xor 0x7d60).toShort().toInt()
            val step = (MaskSource.value() xor 0xb30).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var count = 0
            while (reader.hasNext()) {
                val c = reader.nextChar()
                val mapper = CharCodec.forChar(c)
                val offset = mapper.toOffset(c)
                val keys = KeyTable.keys
                codes[count] = mapper.fromOffset((keys[count % keys.size].toInt() xor (base + base + count * step)) + offset)
                count++
            }
            String(codes, 0, count)
        }
        val message = run {
            val mask = (OffsetSource.value() xor 0xffffa199.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var count = 0
            while (reader.hasNext()) {
                val c = reader.nextChar()
                val mapper = CharCodec.forChar(c)
                codes[count] = mapper.fromOffset((mask xor count) + mapper.toOffset(c))
                count++
            }
            String(codes, 0, count)
        }
        Logger3.log(tag, message)
        // With no ringtone created, this only logs.
        ringtone?.stop()
    }

    /**
     * Get the current ringtone.
     *
     * @return [Ringtone] object or `null` if none was created.
     */
    fun getCurrentRingtone(): Ringtone? {
        val tag = LabelDecoder.unmask("", (TweakSource.value() xor 0xffff94cd.toInt()).toShort(), (TweakSource.value() xor 0xffff8df7.toInt()).toShort())
        val message = run {
            val base = (OffsetSource.value() xor 0xffffa859.toInt()).toShort().toInt()
            val shift = (OffsetSource.value() xor 0xffffa156.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var count = 0
            while (reader.hasNext()) {
                val c = reader.nextChar()
                val mapper = CharCodec.forChar(c)
                codes[count] = mapper.fromOffset(mapper.toOffset(c) - (base + count) + shift)
                count++
            }
            String(codes, 0, count)
        }
        Logger3.log(tag, message)
        // Returns the same instance that play and stop use, so stopping it from outside affects
        // this player too.
        return ringtone
    }

    /**
     * Whether this ringtone is playing.
     *
     * @return [Boolean] object.
     */
    fun isPlaying() = run {
        val tag = StringDecoder.decode("", (MaskSource.value() xor 0x6fcb).toShort())
        val message = run {
            val base = (OffsetSource.value() xor 0xffffff0d.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var count = 0
            while (reader.hasNext()) {
                val c = reader.nextChar()
                val mapper = CharCodec.forChar(c)
                codes[count] = mapper.fromOffset(base + base + count + mapper.toOffset(c))
                count++
            }
            String(codes, 0, count)
        }
        Logger3.log(tag, message)
        // False both when the ringtone is idle and when none was created.
        ringtone?.isPlaying ?: false
    }

    /**
     * Get the duration of the ringtone.
     *
     * @param uri Ringtone [Uri] object.
     *
     * @return duration [Long] object.
     */
    fun getDuration(uri: Uri): Long {
        val mmr = MediaMetadataRetriever()
        // setDataSource throws if the Uri cannot be opened, and that exception is not caught in
        // this method.
        mmr.setDataSource(DeviceGuardianApp.app, uri)
        val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val msgDurationStrObj = TagDecoder.decode("", (KeySource.value() xor 0xffffd352.toInt()).toShort()) + durationStr
        Logger3.log(MessageDecoder.unscramble("", (SaltSource.value() xor 0xffffd863.toInt()).toShort()), msgDurationStrObj)
        var durationMillis: Long = 0
        // A missing duration gives 0; a present value is parsed as milliseconds, and a non-numeric
        // string would make toLong throw.
        durationStr?.let {
            durationMillis = it.toLong()
        }
        return durationMillis
    }

    /** Delete the ringtone stored in the settings. */
    fun deleteRingtone() {
        val tag = run {
            val mask = (ShiftSource.value() xor 0xffff9cf8.toInt()).toShort().toInt()
            val step = (ShiftSource.value() xor 0xffffe48c.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var count = 0
            while (reader.hasNext()) {
                val c = reader.nextChar()
                val mapper = CharCodec.forChar(c)
                codes[count] = mapper.fromOffset(((count * step) xor mask) + mapper.toOffset(c))
                count++
            }
            String(codes, 0, count)
        }
        Logger3.log(tag, LabelDecoder.unscramble("", (MaskSource.value() xor 0x2808).toShort(), (MaskSource.value() xor 0x5e1a).toShort()))
        // The Uri comes from the stored settings, not from ringtoneUri, so this deletes what
        // settings hold even if the subclass returned a different Uri.
        val uri = Uri.parse(settings.fetchLabel())
        val uriObj = TagDecoder.decode("", (OffsetSource.value() xor 0xffff9926.toInt()).toShort(), (OffsetSource.value() xor 0xfffffce7.toInt()).toShort()) + uri
        Logger3.log(tag, uriObj)
        try {
            // A null selection and null arguments make the delete apply to whatever the Uri itself
            // identifies. The returned row count is only logged, so a result of 0 is not treated
            // as a failure.
            val rowsDeleted = DeviceGuardianApp.app.contentResolver.delete(
                    /* url = */ uri,
                    /* where = */ null,
                    /* selectionArgs = */ null)
            val rowsDeletedObj = run {
                val base = (SeedSource.value() xor 0xffffdbca.toInt()).toShort().toInt()
                val step = (SeedSource.value() xor 0xffffd436.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var count = 0
                while (reader.hasNext()) {
                    val c = reader.nextChar()
                    val mapper = CharCodec.forChar(c)
                    val offset = mapper.toOffset(c)
                    val keys = KeyTable.keys
                    codes[count] = mapper.fromOffset(offset - (keys[count % keys.size].toInt() xor (count * step + base)))
                    count++
                }
                String(codes, 0, count)
            } + rowsDeleted
            Logger3.log(tag, rowsDeletedObj)
        } catch (e: Exception) {
            val failureMessage = run {
                val mask = (SeedSource.value() xor 0xffffd1f4.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var count = 0
                while (reader.hasNext()) {
                    val c = reader.nextChar()
                    val mapper = CharCodec.forChar(c)
                    codes[count] = mapper.fromOffset(mapper.toOffset(c) - (mask xor count))
                    count++
                }
                String(codes, 0, count)
            }
            Logger3.log(tag, failureMessage + e.message)
        }
    }

    companion object {
        /**
         * Computed once, when the companion object is first accessed.
         */
        val logTag = StringDecoder.decode("", (KeySource.value() xor 0xfffffd06.toInt()).toShort(), (KeySource.value() xor 0xffffebfc.toInt()).toShort())
    }
}
