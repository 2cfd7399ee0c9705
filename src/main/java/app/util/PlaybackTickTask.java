/*
 * A self-rescheduling tick that switches an alert's sound and vibration on and off. Each run reads
 * AlertPlayer's static flags and the owner's media player, vibrator and notification manager. It
 * pauses whatever is active, or restarts it when savedVolume is 1, and then posts itself again on
 * the handler. The next delay depends on whether this run stopped something: defaultRepeatSeconds
 * after a pause or cancel, repeatDelaySeconds otherwise. Setting AlertPlayer.stopped ends the
 * cycle, because a run that sees it posts nothing further.
 */
package app.util;

import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;

public class PlaybackTickTask implements Runnable {
    public final AlertPlayer owner;
    public final Handler handler;

    public PlaybackTickTask(final AlertPlayer owner, final Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        // 如果全局标志说停止了，就直接退出
        if (AlertPlayer.stopped) {
            // Returning before postDelayed is what ends the loop, since no further tick is queued.
            return;
        }

        // 标记:本次是否暂停了声音或停止了振动
        boolean didSomething = false;

        // 声音调度 (如果启用了声音 且MediaPlayer已准备好)
        if (AlertPlayer.soundEnabled == 1 && owner.mediaPlayer != null) {
            // 检查当前是否正在播放
            if (owner.mediaPlayer.isPlaying()) {
                owner.mediaPlayer.pause();
                // A pause counts as work, which selects defaultRepeatSeconds for the next delay.
                didSomething = true;
            } else {
                if (AlertPlayer.savedVolume == 1) {
                    owner.mediaPlayer.start();
                }
                // Starting playback or finding nothing to do is not counted, though the vibration
                // step below can still set the flag.
                didSomething = false;
            }
        }

        // Log tag shared by every message in this run.
        String tag = CryptoUtils.decodeString(
                "",
                (short) (RandomBits.getSeed() ^ 0x6de),
                (short) (RandomBits.getSeed() ^ 0x5eb5)
        );

        // 振动调度 (如果启用了振动)
        if (AlertPlayer.vibrationEnabled == 1) {
            if (owner.vibrator != null) {
                // 检查当前是否在振动
                if (owner.vibrationStarted) {
                    // Whether vibration is running comes from the owner's vibrationStarted flag,
                    // not from the vibrator itself.
                    owner.vibrator.cancel();
                    owner.vibrationStarted = false;
                    didSomething = true;
                } else {
                    if (AlertPlayer.savedVolume == 1) {
                        short seed = (short) (SeedProvider.seedValue() ^ 0xffff9676);
                        short offset = (short) (SeedProvider.seedValue() ^ 0xffffb186);
                        int[] codePoints = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharCodec mapper = CharCodec.of(codePoint);
                            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (seed + count) - offset);
                            count++;
                        }
                        app.util.Logger3.logDebug(tag, new String(codePoints, 0, count), 0);
                        // Below API 26 no vibration starts and vibrationStarted stays false, so
                        // each later tick takes this branch again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // 创建并启动循环振动
                            VibrationEffect effect = VibrationEffect.createWaveform(AlertPlayer.activePattern, 1);
                            owner.vibrator.vibrate(effect);
                            owner.vibrationStarted = true;
                        }
                    }
                }
            }
            // Only logs a warning, and only when vibration is enabled; the notification manager is
            // not otherwise used here.
            if (owner.notificationManager != null) {
                app.util.Logger3.logWarn(tag,
                        LegacyUtils.decodeStringKeyed(
                                "",
                                (short) (RandomBits.getSeed() ^ 0x3027),
                                (short) (RandomBits.getSeed() ^ 0x241e)
                        ),
                        0
                );
            }

        }

        // - 间隔调度 ---
        // 检查本次循环是否"干了点什么".

        short suffixSeed = (short) (BuildSeedSource.nextInt() ^ 0xffffbcb8);
        int[] suffixChars = new int["".length()];
        CharCursor suffixCursor = new CharCursor("");
        int suffixLen = 0;
        while (suffixCursor.hasNext()) {
            int codePoint = suffixCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            suffixChars[suffixLen] = mapper.fromIndex(mapper.toIndex(codePoint) - (suffixSeed ^ suffixLen));
            suffixLen++;
        }
        String suffix = new String(suffixChars, 0, suffixLen);

        // 情况1:如果本次循环确实"干了点什么" -> 使用'defaultRepeatSeconds'间隔
        if (didSomething) {
            // Seconds are scaled to milliseconds as a long, so a value of 5 posts the next run
            // after 5000 ms.
            handler.postDelayed(this, AlertPlayer.defaultRepeatSeconds * 1000L);
            app.util.Logger3.logInfo(tag,
                    CryptoUtils.decodeWithOffset(
                            "",
                            (short) (MersenneTwister.getSeedInt() ^ 0xffffcc21),
                            (short) (MersenneTwister.getSeedInt() ^ 0xffffd86b)
                    ) + AlertPlayer.defaultRepeatSeconds + suffix);
        }
        // 情况2:如果本次循环"什么都没干" -> 使用'repeatDelaySeconds'间隔
        else {
            handler.postDelayed(this, AlertPlayer.repeatDelaySeconds * 1000L);
            app.util.Logger3.logInfo(tag,
                    StringDecoderC.decodeWithShift(
                            "",
                            (short) (KeyProviderE.getKey() ^ 0x3ba3),
                            (short) (KeyProviderE.getKey() ^ 0x2c5)
                    ) + AlertPlayer.repeatDelaySeconds + suffix);
        }
    }
}
