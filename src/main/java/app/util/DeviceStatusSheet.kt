/*
 * A bottom sheet that shows six device-status choices, each labelled with a count, and reports the
 * user's choice to its host. onAttach requires the host context to implement
 * RadioButtonSelectionListener and keeps it in listener until onDetach. onCreateView reads the six
 * counts and a preselected status from the fragment arguments, labels and pre-checks the radio
 * buttons, tints them, and wires the group and both buttons to companion helpers. Those helpers
 * keep selectedStatus in step with the checked button, and on save or clear they pass a status to
 * the listener and dismiss the sheet.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.zebra.mdna.dg.R

/**
 * Bottom sheet listing device counts per status. The chosen status is
 * reported to the hosting activity through [RadioButtonSelectionListener].
 */
class DeviceStatusSheet : BottomSheetDismisser() {
    /**
     * Tag for the AppLogger calls in onCreateView, getTheme, onAttach, onDetach and onStart, built
     * once per instance by AlphaCipher.decode from two shorts derived from AlphaSeed.value().
     */
    var logTag: String = AlphaCipher.decode(
        "",
        (AlphaSeed.value() xor 0xffff8762.toInt()).toShort(),
        (AlphaSeed.value() xor 0xffffc133.toInt()).toShort()
    )
    /**
     * The six counts are filled from the arguments in onCreateView and only format the radio
     * labels; each stays 0 when the arguments or its key are absent.
     */
    private var chargingCount: Int = 0
    private var dischargedCount: Int = 0
    private var disconnectCount: Int = 0
    private var lowBatteryCount: Int = 0
    private var checkedOutCount: Int = 0
    private var idleCount: Int = 0
    /**
     * Holds the status to report. It starts from the arguments, is rewritten by
     * applyRadioSelection on every check change, is reset by clearSelection, and is read by
     * confirmSelection.
     */
    private var selectedStatus: String = ""

    /**
     * Set in onAttach and nulled in onDetach; all calls go through ?., so a click after detach
     * reports nothing.
     */
    private var listener: RadioButtonSelectionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppLogger.log(
            logTag,
            GammaCipher.decode(
                "",
                (EtaSeed.value() xor 0xffff9bad.toInt()).toShort(),
                (EtaSeed.value() xor 0xfffff4ed.toInt()).toShort()
            ),
            0
        )

        // Captures the fragment so the companion helpers, which have no instance of their own, can
        // read and write its private fields.
        val sl = this
        // attachToRoot is false because the returned view is added to its parent by the fragment
        // machinery, not here.
        val view = inflater.inflate(R.layout.buttom_sheet_layout, container, false)
        // Get counts from arguments; the argument keys are decoded at runtime
        chargingCount = arguments?.getInt(run {
            // The key is built one code point at a time: CharCodec maps the character to an index,
            // the index is shifted by seed + position − extra, and the result is mapped back. For
            // example, with seed 5 and extra 2, the character at position 2 is shifted by 5 + 2 −
            // 2 = 5.
            val seed = (ZetaSeed.value() xor 0x462f).toShort().toInt()
            val extra = (ZetaSeed.value() xor 0x37fc).toShort().toInt()
            // codes is sized by UTF-16 length, which is never less than the number of code points,
            // so codes[count] stays in range; String(codes, 0, count) keeps only the filled slots.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromIndex(seed + count + codec.toIndex(codePoint) - extra)
                count++
            }
            String(codes, 0, count)
        }, 0) ?: 0
        dischargedCount = arguments?.getInt(
            BetaCipher.reveal(
                "",
                (DeltaSeed.value() xor 0xffff855d.toInt()).toShort(),
                (DeltaSeed.value() xor 0xfffff1d0.toInt()).toShort()
            ), 0
        ) ?: 0
        disconnectCount = arguments?.getInt(
            DeltaCipher.decode(
                "",
                (EtaSeed.value() xor 0xffff8a08.toInt()).toShort(),
                (EtaSeed.value() xor 0xffffcc8f.toInt()).toShort()
            ), 0
        ) ?: 0
        lowBatteryCount = arguments?.getInt(run {
            // Here the shift subtracted is seed xor position, so it changes per character without
            // growing; for example, seed 6 at position 3 subtracts 5.
            val seed = (EtaSeed.value() xor 0xffffe97a.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (seed xor count))
                count++
            }
            String(codes, 0, count)
        }, 0) ?: 0
        checkedOutCount = arguments?.getInt(run {
            // The subtracted shift is (position × extra) xor seed, which reduces to seed alone for
            // the first character.
            val seed = (DeltaSeed.value() xor 0xffffea1a.toInt()).toShort().toInt()
            val extra = (DeltaSeed.value() xor 0xffffdef0.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromIndex(codec.toIndex(codePoint) - ((count * extra) xor seed))
                count++
            }
            String(codes, 0, count)
        }, 0) ?: 0
        idleCount = arguments?.getInt(run {
            // Each index moves down by seed + position and back up by extra, so the net shift is
            // extra − seed − position.
            val seed = (DeltaSeed.value() xor 0xffff861c.toInt()).toShort().toInt()
            val extra = (DeltaSeed.value() xor 0xffffaefb.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (seed + count) + extra)
                count++
            }
            String(codes, 0, count)
        }, 0) ?: 0
        // getString returns null both for missing arguments and for a missing key; the elvis turns
        // either case into an empty status.
        selectedStatus = arguments?.getString(
            DeltaCipher.reveal("", (AlphaSeed.value() xor 0xffff9e4d.toInt()).toShort())
        ) ?: ""
        // Radio group & buttons
        val group = view.findViewById<RadioGroup>(R.id.radioGroupDeviceStatus)
        // None of these lookups is null-checked, so the layout must contain every id or the first
        // property access below fails.
        val radioCharging = view.findViewById<RadioButton>(R.id.radioButtonCharging)
        val radioDischarged = view.findViewById<RadioButton>(R.id.radioButtonDischarged)
        val radioDisconnect = view.findViewById<RadioButton>(R.id.radioButtonDisconnect)
        val radioLowBattery = view.findViewById<RadioButton>(R.id.radioButtonLowBattery)
        val radioCheckedout = view.findViewById<RadioButton>(R.id.radioButtonCheckedout)
        val radioIdle = view.findViewById<RadioButton>(R.id.radioButtonLowIdle)
        val btnSave = view.findViewById<Button>(R.id.btnSave)
        val btnCancel = view.findViewById<Button>(R.id.btnClear)

        // Set text with counts
        radioCharging.text = getString(R.string.chanrging_device_count, chargingCount.toString())
        // Each label is formatted from a string resource that takes the count as its single string
        // argument.
        radioDischarged.text = getString(R.string.discharged_device_count, dischargedCount.toString())
        radioDisconnect.text = getString(R.string.disconnect_devices_count, disconnectCount.toString())
        radioLowBattery.text = getString(R.string.low_battery_devices_count, lowBatteryCount.toString())
        radioCheckedout.text = getString(R.string.checkedout_devices_count, checkedOutCount.toString())
        radioIdle.text = getString(R.string.idle_devices_count, idleCount.toString())

        // Branches are tried in order, and the first string equal to selectedStatus checks its
        // button; RadioGroup then keeps the others unchecked. If none matches, every button stays
        // unchecked. This runs before the change listener is set, so applyRadioSelection does not
        // fire for it.
        when (selectedStatus) {
            EpsilonCipher.reveal("", (DeltaSeed.value() xor 0xffffbed0.toInt()).toShort()) ->
                radioCharging.isChecked = true
            ZetaCipher.decode("", (ZetaSeed.value() xor 0x98c).toShort()) ->
                radioDischarged.isChecked = true
            BetaCipher.reveal(
                "",
                (ThetaSeed.value() xor 0xffffce3f.toInt()).toShort(),
                (ThetaSeed.value() xor 0xffffa0c5.toInt()).toShort()
            ) -> radioDisconnect.isChecked = true
            // The branch value is built like the argument keys, but the shift ((position × extra)
            // xor seed) is added to each index instead of subtracted.
            run {
                val seed = (BetaSeed.value() xor 0x2aa0).toShort().toInt()
                val extra = (BetaSeed.value() xor 0x5012).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.of(codePoint)
                    codes[count] = codec.fromIndex(((count * extra) xor seed) + codec.toIndex(codePoint))
                    count++
                }
                String(codes, 0, count)
            } -> radioLowBattery.isChecked = true
            DeltaCipher.decode(
                "",
                (DeltaSeed.value() xor 0xfffff9db.toInt()).toShort(),
                (DeltaSeed.value() xor 0xffff8346.toInt()).toShort()
            ) -> radioCheckedout.isChecked = true
            // This branch value adds seed + position − extra to each index, the same shape as the
            // charging key above.
            run {
                val seed = (EpsilonSeed.value() xor 0xffffb8a5.toInt()).toShort().toInt()
                val extra = (EpsilonSeed.value() xor 0xffff858a.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.of(codePoint)
                    codes[count] = codec.fromIndex(seed + count + codec.toIndex(codePoint) - extra)
                    count++
                }
                String(codes, 0, count)
            } -> radioIdle.isChecked = true
        }
        // Set initial tint and listener
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.dgBlue)
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.kioskColorBlack)
        // This list is the only set of buttons the tint code touches. Because the preselection
        // above does not reach the change listener, the loop below sets the first tints by reading
        // isChecked directly.
        val radioButtons = listOf(
            radioCharging, radioDischarged,
            radioDisconnect, radioLowBattery, radioCheckedout, radioIdle
        )

        // Set initial states (before any click)
        radioButtons.forEach { rb ->
            rb.buttonTintList = ColorStateList.valueOf(if (rb.isChecked) selectedColor else unselectedColor)
        }

        // Listener for selection change
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            applyRadioSelection(radioButtons, sl, selectedColor, unselectedColor, radioGroup, checkedId)
        }
        // Save button
        btnSave.setOnClickListener { v -> confirmSelection(sl, v) }
        // Clear button
        btnCancel.setOnClickListener { v -> clearSelection(group, sl, v) }
        // The returned view becomes the fragment's view, which onStart later reads through view.
        return view
    }

    /**
     * Logs, then returns the style resource used for this sheet's dialog.
     */
    override fun getTheme(): Int {
        AppLogger.log(logTag, run {
            // The log message is built by adding seed + position to each code point's index.
            val seed = (EtaSeed.value() xor 0xffffb515.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromIndex(seed + count + codec.toIndex(codePoint))
                count++
            }
            String(codes, 0, count)
        }, 0)
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * Logs first, then attaches, then binds the host as listener.
     */
    override fun onAttach(context: Context) {
        AppLogger.log(logTag, run {
            val seed = (EtaSeed.value() xor 0xffffad34.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromIndex((seed xor count) + codec.toIndex(codePoint))
                count++
            }
            String(codes, 0, count)
        }, 0)
        super.onAttach(context)
        // A host that does not implement RadioButtonSelectionListener makes attachment throw, with
        // the host's toString followed by a built suffix as the message.
        listener = if (context is RadioButtonSelectionListener) {
            context
        } else {
            throw RuntimeException(context.toString() + run {
                val seed = (ZetaSeed.value() xor 0x4aa0).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.of(codePoint)
                    // The suffix subtracts three times seed plus the position from each index; for
                    // example, seed 2 at position 1 subtracts 7.
                    codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (seed + seed + seed + count))
                    count++
                }
                String(codes, 0, count)
            })
        }
    }

    /**
     * Logs, detaches, then drops the host so the sheet keeps no reference to it.
     */
    override fun onDetach() {
        AppLogger.log(
            logTag,
            AlphaCipher.unwrap(
                "",
                (DeltaSeed.value() xor 0xffffef06.toInt()).toShort(),
                (DeltaSeed.value() xor 0xffffc938.toInt()).toShort()
            ),
            0
        )
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        AppLogger.log(logTag, run {
            // The message shift is extra − seed − position per character, as in the idle-count
            // key.
            val seed = (BetaSeed.value() xor 0x34e5).toShort().toInt()
            val extra = (BetaSeed.value() xor 0x1e8f).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (seed + count) + extra)
                count++
            }
            String(codes, 0, count)
        }, 0)
        super.onStart()
        // open the sheet expanded with automatic peek height
        view?.let {
            // The cast throws if the view has no parent; let only skips the case where view itself
            // is null.
            val parent = it.parent as View
            val behavior = SheetBehavior.attachTo(parent)
            behavior.setState(3)
            behavior.setPeekHeight(-1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // Argument keys, decoded at runtime
        @JvmField
        val ARG_CHARGING: String = run {
            // Adds seed + position + extra to each index; for example, seed 1 and extra 3 at
            // position 2 shift by 6.
            val seed = (AlphaSeed.value() xor 0xffffedf3.toInt()).toShort().toInt()
            val extra = (AlphaSeed.value() xor 0xffff921a.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromIndex(seed + count + codec.toIndex(codePoint) + extra)
                count++
            }
            String(codes, 0, count)
        }

        @JvmField
        val ARG_DISCHARGED: String = run {
            // Adds seed + position to each index, so the shift grows by one per character.
            val seed = (BetaSeed.value() xor 0x4ac2).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromIndex(seed + count + codec.toIndex(codePoint))
                count++
            }
            String(codes, 0, count)
        }

        /**
         * Built by AlphaCipher.reveal from two shorts derived from GammaSeed.value().
         */
        @JvmField
        val ARG_DISCONNECT: String = AlphaCipher.reveal(
            "",
            (GammaSeed.value() xor 0xfffff324.toInt()).toShort(),
            (GammaSeed.value() xor 0xffff967e.toInt()).toShort()
        )

        /**
         * Built by BetaCipher.decode from a single short derived from DeltaSeed.value().
         */
        @JvmField
        val ARG_LOW_BATTERY: String = BetaCipher.decode("", (DeltaSeed.value() xor 0xffffa5ee.toInt()).toShort())

        @JvmField
        val ARG_CHECKED_OUT: String = run {
            // Subtracts three times seed plus the position from each index.
            val seed = (AlphaSeed.value() xor 0xffffeea1.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (seed + seed + seed + count))
                count++
            }
            String(codes, 0, count)
        }

        @JvmField
        val ARG_IDLE: String = run {
            // Subtracts seed + position from each index.
            val seed = (EpsilonSeed.value() xor 0xffffe6a7.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (seed + count))
                count++
            }
            String(codes, 0, count)
        }

        /**
         * Built by GammaCipher.decode from two shorts derived from GammaSeed.value().
         */
        @JvmField
        val ARG_SELECTED_STATUS: String = GammaCipher.decode(
            "",
            (GammaSeed.value() xor 0xffffe606.toInt()).toShort(),
            (GammaSeed.value() xor 0xffffd162.toInt()).toShort()
        )

        /**
         * Runs on every check change, including the one RadioGroup.clearCheck raises with
         * checkedId −1. In that case no button id matches, so all six get the unselected tint and
         * the when below takes its else branch.
         */
        private fun applyRadioSelection(
            radioButtons: List<RadioButton>,
            sl: DeviceStatusSheet,
            selectedColor: Int,
            unselectedColor: Int,
            group: RadioGroup,
            checkedId: Int
        ) {
            // Apply selected/unselected tints
            radioButtons.forEach { rb ->
                if (rb.id == checkedId) {
                    // Only the button whose id equals checkedId gets the selected tint, so at most
                    // one button is highlighted.
                    rb.buttonTintList = ColorStateList.valueOf(selectedColor)
                } else {
                    rb.buttonTintList = ColorStateList.valueOf(unselectedColor)
                }
            }

            // Update selected status
            sl.selectedStatus = when (checkedId) {
                // The branches match by view id, so their order need not follow the order of the
                // buttons in the layout.
                R.id.radioButtonCharging -> EpsilonCipher.decode("", (EpsilonSeed.value() xor 0xffffa299.toInt()).toShort())
                R.id.radioButtonCheckedout -> run {
                    val seed = (ZetaSeed.value() xor 0x91e).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var count = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.of(codePoint)
                        // Adds twice the seed plus the position to each index.
                        codes[count] = codec.fromIndex(seed + seed + count + codec.toIndex(codePoint))
                        count++
                    }
                    String(codes, 0, count)
                }
                R.id.radioButtonDischarged -> run {
                    val seed = (GammaSeed.value() xor 0xffffcf7e.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var count = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.of(codePoint)
                        // Subtracts twice the seed plus the position from each index.
                        codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (seed + seed + count))
                        count++
                    }
                    String(codes, 0, count)
                }
                R.id.radioButtonDisconnect -> run {
                    val seed = (EtaSeed.value() xor 0xffff9889.toInt()).toShort().toInt()
                    val extra = (EtaSeed.value() xor 0xffffff44.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var count = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.of(codePoint)
                        // Net shift per character is extra − seed − position, as in the idle-count
                        // key.
                        codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (seed + count) + extra)
                        count++
                    }
                    String(codes, 0, count)
                }
                R.id.radioButtonLowBattery -> AlphaCipher.unwrap(
                    "",
                    (AlphaSeed.value() xor 0xffffdbbf.toInt()).toShort(),
                    (AlphaSeed.value() xor 0xffffbc4b.toInt()).toShort()
                )
                // Built by ZetaCipher.decode from one short derived from BetaSeed.value().
                R.id.radioButtonLowIdle -> ZetaCipher.decode("", (BetaSeed.value() xor 0xfa).toShort())
                else -> ""
            }
        }

        /**
         * Reports whatever selectedStatus holds. If the user never touched the group, that is the
         * preselected value from the arguments.
         */
        private fun confirmSelection(sl: DeviceStatusSheet, v: View) {
            val action = AppLifecycleDispatcher.SAVE
            // send back the selected status
            sl.listener?.onRadioButtonSelected(sl.selectedStatus)
            // Consts.confirmed is set before dismissal, so the shared value is already updated by
            // the time the sheet goes away.
            Consts.confirmed = false
            sl.dismiss()
        }

        /**
         * Clears the group, reports an empty status to the host, and dismisses the sheet.
         */
        private fun clearSelection(group: RadioGroup, sl: DeviceStatusSheet, v: View) {
            val action = AppLifecycleDispatcher.CLEAR
            // clearCheck fires the change listener with −1, which already resets the tints and
            // sets selectedStatus through applyRadioSelection's else branch.
            group.clearCheck()
            sl.selectedStatus = ""
            // The host receives an empty string directly, independent of whatever selectedStatus
            // held before.
            sl.listener?.onRadioButtonSelected("")
            Consts.confirmed = true
            // Dismisses after Consts.confirmed is set to true, mirroring confirmSelection's order
            // with the opposite value.
            sl.dismiss()
        }
    }
}
