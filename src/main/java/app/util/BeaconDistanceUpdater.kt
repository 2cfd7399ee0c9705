/*
 * Refreshes the proximity screen from one beacon reading: run() converts the beacon's distance to
 * feet, derives a remaining value from the activity's scan interval, and pushes it to the progress
 * bar, the bottom margin and the view model's advanceStatus. The flag that advanceStatus returns
 * picks text colors and backgrounds. Whether isEmulator() holds picks between animated layout
 * backgrounds and static circle drawables. The beacon's first data field then selects LOCAL or
 * BEACON clock sync and may disable or re-enable the play-sound button. Log texts are built by
 * code-point transforms keyed from SeedKey, MaskKey, OffsetKey and ShiftKey.
 */
package app.util

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.ui.proximity.ProximityActivity
import org.altbeacon.beacon.Beacon

/**
 * Holds one beacon reading and the screen it updates; with no other state, each run recomputes
 * everything from beacon and activity.
 */
class BeaconDistanceUpdater(
    val beacon: Beacon,
    val activity: ProximityActivity
): Runnable {
    override fun run() {
        // Needs at least one data field, since indexing an empty list throws.
        val majorField: Long? = beacon.dataFields[0]
        val distanceFeet = (beacon.distance * 3.28084).toFloat() // Convert meters into feet
        // Subtracts whole feet from scanIntervalMs: with scanIntervalMs 30 and a distance of 3 m,
        // 9.84 ft truncates to 9, so remainingTime is 21. It goes negative once the feet exceed
        // the interval.
        val remainingTime = activity.scanIntervalMs  - distanceFeet.toInt()
        Logger3.log(
            activity.TAG,
            TwoKeyStrings.decode("", (SeedKey.value() xor 0x2080).toShort(), (SeedKey.value() xor 0x2d08).toShort()) + remainingTime
        )

        // Values of zero or below are raised to 1; for example, a remainingTime of -4 passes 1.
        activity.updateProgress(if (remainingTime > 0) remainingTime else 1)

        // isArrived comes from isEmulator() and decides which text view receives the formatted
        // distance.
        val isArrived = isEmulator()

        // Decode the distance format string
        val formatKey = (MaskKey.value() xor 0xffffa4a3.toInt()).toShort()
        // Sized by UTF-16 length, which is never less than the code point count, so the array is
        // large enough; String then uses only the first formatIndex entries.
        val formatCodes = IntArray("".length)
        val formatReader = CodePointReader("")
        var formatIndex = 0
        while (formatReader.hasNext()) {
            val codePoint = formatReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            val table = KeyTable.values
            // Each offset is reduced by the key table entry at index mod table size, XORed with
            // formatKey plus index, then mapped back through the same codec.
            formatCodes[formatIndex] = codec.fromOffset(offset - (table[formatIndex % table.size].toInt() xor (formatKey + formatIndex)))
            formatIndex++
        }
        val distanceFormat = String(formatCodes, 0, formatIndex)

        // Distances at or above scanIntervalMs are shown as scanIntervalMs: with an interval of
        // 30, 42.5 ft is formatted as 30.0, while 12.3 ft is formatted as is.
        val timeIntervalDisplay = if (isArrived) {
            if(distanceFeet >= activity.scanIntervalMs)  {
                String.format(distanceFormat, activity.scanIntervalMs.toFloat())
            } else {
                String.format(distanceFormat, distanceFeet)
            }
        } else {
            if(distanceFeet >= activity.scanIntervalMs)  {
                String.format(distanceFormat, activity.scanIntervalMs.toFloat())
            } else {
                String.format(distanceFormat, distanceFeet)
            }
        }

        if (!isArrived) {
            activity.addressText.text = timeIntervalDisplay
        } else {
            activity.arrivedIndicator.text = timeIntervalDisplay
        }

        // The pin and blue circle are reset on every run; cases 1, 2 and 4 below may then swap
        // detailText to a green or red circle.
        activity.circleImage.setImageDrawable(
            activity.getDrawable(
                R.drawable.vector_location_pin_with_notch
            )
        )

        // Skipped when activity.context is null, which leaves detailText's previous background.
        val circleDrawable = activity.context?.let {  ContextCompat.getDrawable(it, R.drawable.circle_blue)    }
        circleDrawable?.let {
            activity.detailText.background = it
        }

        // Unlike updateProgress, the margin receives the unclamped value, which can be zero or
        // negative.
        activity.setBottomMargin(remainingTime)

        activity.distanceFlag = activity.viewModel.advanceStatus(remainingTime)
        Logger3.log(
            activity.TAG,
            DualKeyStrings.decode("", (SeedKey.value() xor 0x61b8).toShort(), (SeedKey.value() xor 0x5b9c).toShort()) + activity.distanceFlag +
                SingleKeyStrings.decode("", (OffsetKey.value() xor 0xffffc237.toInt()).toShort()) + remainingTime + " "
        )
        // Ordinals 1 to 4 each restyle the screen; any other ordinal leaves colors and backgrounds
        // as they were.
        when (activity.distanceFlag.ordinal) {
            1 -> {
                // Only an INVISIBLE bar is shown again; a GONE bar is left as it is.
                if (activity.progressBar.visibility == View.INVISIBLE) {
                    activity.showProgressBar()
                }

                // On this path, the animated background starts only if the layout's background is
                // an AnimationDrawable; the other path puts a static circle on detailText.
                if(isEmulator()) {
                    activity.arrivedIndicator.setTextColor(activity.resources.getColor(R.color.dgBlue))
                    activity.distanceLayout.setBackgroundResource(R.drawable.arrived_animated_blue)
                    val background = activity.distanceLayout.background
                    if (background is AnimationDrawable) {
                        background.start() // Start the animation
                    }
                } else {
                    activity.arrivedIndicator.setTextColor(activity.resources.getColor(R.color.dgGreen))
                    val greenDrawable = activity.context?.let { ContextCompat.getDrawable(it, R.drawable.circle_green)    }
                    if (greenDrawable != null) {
                        activity.detailText.background = greenDrawable
                    }
                }

            }

            2 -> {
                if (activity.progressBar.visibility == View.INVISIBLE) {
                    activity.showProgressBar()
                }

                if(isEmulator()) {
                    activity.arrivedIndicator.setTextColor(activity.resources.getColor(R.color.dgRed))
                    activity.distanceLayout.setBackgroundResource(R.drawable.arrived_animated_red)
                    val background = activity.distanceLayout.background
                    if (background is AnimationDrawable) {
                        background.start() // Start the animation
                    }
                } else {
                    activity.arrivedIndicator.setTextColor(activity.resources.getColor(R.color.dgRed))
                    val redDrawable = activity.context?.let { ContextCompat.getDrawable(it, R.drawable.circle_red)    }
                    if (redDrawable != null) {
                        activity.detailText.background = redDrawable
                    }
                }

            }

            // Recolors text only; it neither shows the progress bar nor changes any background.
            3 -> {
                activity.arrivedIndicator.setTextColor(activity.resources.getColor(R.color.dgBlack))
                activity.addressText.setTextColor(activity.resources.getColor(R.color.dgBlack))
            }

            // Unlike cases 1 and 2, this case does not touch the progress bar.
            4 -> {
                activity.addressText.setTextColor(activity.resources.getColor(R.color.dgGreen))

                if(isEmulator()) {
                    activity.arrivedIndicator.setTextColor(activity.resources.getColor(R.color.dgGreen))
                    activity.distanceLayout.setBackgroundResource(R.drawable.arrived_animated_green)
                    val background = activity.distanceLayout.background
                    if (background is AnimationDrawable) {
                        background.start() // Start the animation
                    }
                } else {
                    activity.arrivedIndicator.setTextColor(activity.resources.getColor(R.color.dgGreen))
                    val greenDrawable = activity.context?.let { ContextCompat.getDrawable(it, R.drawable.circle_green)    }
                    if (greenDrawable != null) {
                        activity.detailText.background = greenDrawable
                    }
                }
            }
        }
        // A null first data field also takes this LOCAL branch, because only an exact 16 selects
        // BEACON.
        if(majorField != 16L) {
            val tag = activity.TAG
            // Decode the log message
            val logKey = (MaskKey.value() xor 0xffff9112.toInt()).toShort()
            val logStep = (MaskKey.value() xor 0xffff8f24.toInt()).toShort()
            val logCodes = IntArray("".length)
            val logReader = CodePointReader("")
            var logIndex = 0
            while (logReader.hasNext()) {
                val codePoint = logReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // Same reader pattern as above, but each offset is increased by index times
                // logStep, XORed with logKey.
                logCodes[logIndex] = codec.fromOffset(((logIndex * logStep) xor logKey.toInt()) + codec.toOffset(codePoint))
                logIndex++
            }
            Logger3.log(tag, String(logCodes, 0, logIndex))
            activity.viewModel.setSyncMode(ClockSource.LOCAL)
            Logger3.log(
                activity.TAG,
                DualKeyStrings.unscramble("", (MaskKey.value() xor 0xffffc9e3.toInt()).toShort(), (MaskKey.value() xor 0xffffcca9.toInt()).toShort())
            )
            // The button is disabled only when userId fails matchesExactName, the button exists
            // and it is currently enabled.
            if (!EmdkVersionGate.matchesExactName(activity.viewModel.userId) && activity.playSoundButton != null) {
                if (activity.playSoundButton?.isEnabled == true) {
                    activity.updateSoundButton(false)
                    val timerTag = activity.TAG
                    // Decode the log message
                    val timerKey = (ShiftKey.value() xor 0xffffbadd.toInt()).toShort()
                    val timerOffset = (ShiftKey.value() xor 0xffffb2bd.toInt()).toShort()
                    val timerCodes = IntArray("".length)
                    val timerReader = CodePointReader("")
                    var timerIndex = 0
                    while (timerReader.hasNext()) {
                        val codePoint = timerReader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        // Here the offset is reduced by timerKey plus index, then by timerOffset.
                        timerCodes[timerIndex] = codec.fromOffset(codec.toOffset(codePoint) - (timerKey + timerIndex) - timerOffset)
                        timerIndex++
                    }
                    Logger3.write(timerTag, String(timerCodes, 0, timerIndex), 0)
                }
            }
        } else {
            Logger3.log(
                activity.TAG,
                PairedKeyStrings.decode("", (OffsetKey.value() xor 0xffff9211.toInt()).toShort(), (OffsetKey.value() xor 0xfffff8e5.toInt()).toShort())
            )
            activity.viewModel.setSyncMode(ClockSource.BEACON)

            Logger3.log(activity.TAG, ShortKeyStrings.decode("", (ShiftKey.value() xor 0xffff8a0d.toInt()).toShort()))

            // Re-enabling needs userId to fail matchesExactName, syncTime to be exactly 1L, an
            // existing but disabled button, isSending exactly false (a null value blocks it) and
            // no playback in progress.
            if (!EmdkVersionGate.matchesExactName(activity.viewModel.userId)) {
                val syncTime = activity.viewModel.syncTime.value
                if (syncTime != null && syncTime == 1L && activity.playSoundButton != null) {
                    if (activity.playSoundButton?.isEnabled == false) {
                        if (activity.viewModel.isSending.value == false && activity.playSoundInProgress == false) {
                            activity.updateSoundButton(true)
                        }
                    }
                }
            }
        }
    }
}
