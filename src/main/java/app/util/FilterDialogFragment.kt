/*
 * Shows a small filter popup where the user picks a key from a resource list chosen by filterType,
 * types a value, and sends the pair to the hosting activity. onAttach takes the activity as the
 * InputSink. onCreateView inflates the layout and moves the window to the anchor's screen
 * position. onStart sets the dim flags, and onViewCreated connects the dropdown, the text watcher
 * and the Apply button. onResume sizes the window from the anchor's width. Apply is styled as
 * enabled only once a key has been picked and the trimmed value is non-blank, and most steps write
 * a debug log line.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.kiosk.KioskActivity

/**
 * The anchor view sets both where the popup sits and how wide it is, and filterType selects which
 * key list is offered.
 */
class FilterDialogFragment(
    private val filterContext: Context,
    private val anchorView: View?,
    private val filterType: ListType
) : DialogFragment() {
    /**
     * Assigned in onAttach from the activity and used when Apply is clicked.
     */
    private lateinit var listener: InputSink
    private lateinit var valueEditText: EditText
    /**
     * Stays uninitialized until a dropdown item is clicked, so the text watcher checks
     * isInitialized before reading it.
     */
    private lateinit var selectedValue: String
    private lateinit var applyButton: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Decode the obfuscated log tag and message
        val tagKey = (MaskSeed.get() xor 0x787e).toShort().toInt()
        // Each code point is mapped to a value by its CharCodec, shifted by a key-table entry
        // mixed with the index, and written back. tagLength counts the filled slots, and the
        // String is built from only those.
        val tagCodes = IntArray("".length)
        val tagCursor = CodePointCursor("")
        var tagLength = 0
        while (tagCursor.hasNext()) {
            val codePoint = tagCursor.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            val table = KeyTable.table
            // The table index wraps with modulo. With a five-entry table, index 7 reuses entry 2.
            tagCodes[tagLength] = codec.fromValue(value - (table[tagLength % table.size].toInt() xor (tagKey + tagLength)))
            tagLength++
        }
        val tag = String(tagCodes, 0, tagLength)
        val messageKey = (SaltSeed.get() xor 0xffffc647.toInt()).toShort().toInt()
        val messageCodes = IntArray("".length)
        val messageCursor = CodePointCursor("")
        var messageLength = 0
        while (messageCursor.hasNext()) {
            val codePoint = messageCursor.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            val table = KeyTable.table
            // The message loop adds the mixed key instead of subtracting it, and it uses the key
            // twice plus the index.
            messageCodes[messageLength] = codec.fromValue((table[messageLength % table.size].toInt() xor (messageKey + messageKey + messageLength)) + value)
            messageLength++
        }
        Logger.d(tag, String(messageCodes, 0, messageLength))
        // The base result is discarded. The layout is inflated with attachToRoot false because the
        // dialog attaches the returned view itself.
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflater.inflate(R.layout.filter_dialog_fragment, container, false)
        // DialogFragment creates the dialog before onCreateView, so its window can already be
        // moved here.
        positionWindow()
        return view
    }

    private fun positionWindow() {
        anchorView?.let { anchor ->
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val window = dialog?.window
            // START and TOP make x and y offsets from the screen's top-left. An anchor at (120,
            // 300) places the popup's corner at 120, 300.
            window!!.setGravity(Gravity.START or Gravity.TOP)
            val params = window.attributes
            params.x = location[0]
            params.y = location[1]
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Decode the obfuscated log tag and message
        val tagKey = (PadSeed.get() xor 0xffffd8ad.toInt()).toShort().toInt()
        val tagStep = (PadSeed.get() xor 0xffffe457.toInt()).toShort().toInt()
        val tagCodes = IntArray("".length)
        val tagCursor = CodePointCursor("")
        var tagLength = 0
        while (tagCursor.hasNext()) {
            val codePoint = tagCursor.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            val table = KeyTable.table
            // The tag key is doubled here, and the index is scaled by tagStep before being xored
            // with the table entry.
            tagCodes[tagLength] = codec.fromValue((table[tagLength % table.size].toInt() xor (tagKey + tagKey + tagLength * tagStep)) + value)
            tagLength++
        }
        val tag = String(tagCodes, 0, tagLength)
        val messageKey = (ShiftSeed.get() xor 0xffffac36.toInt()).toShort().toInt()
        val messageCodes = IntArray("".length)
        val messageCursor = CodePointCursor("")
        var messageLength = 0
        while (messageCursor.hasNext()) {
            val codePoint = messageCursor.next()
            val codec = CharCodec.of(codePoint)
            // Each value is offset by the message key xored with its index, without a table
            // lookup.
            messageCodes[messageLength] = codec.fromValue((messageKey xor messageLength) + codec.toValue(codePoint))
            messageLength++
        }
        Logger.d(tag, String(messageCodes, 0, messageLength))
        valueEditText = view.findViewById(R.id.valueEditText)
        val autoCompleteTextView: AutoCompleteTextView = view.findViewById(R.id.autoCompleteTextView)
        applyButton = view.findViewById(R.id.applyButton)

        // Load scan keys from resources
        val filterKeyListResource: Int =
            if (filterType === ListType.InUse) R.array.filter_keys_inUse else if (filterType === ListType.Missing) R.array.filter_keys_missing else R.array.filter_keys_available
        val scanKeys: Array<String> = resources.getStringArray(filterKeyListResource)

        // Set up adapter for AutoCompleteTextView
        val adapter = ArrayAdapter(filterContext, R.layout.spinner_dropdown_item, scanKeys)
        autoCompleteTextView.setAdapter(adapter)
        // The focus request lets typing in the field filter the dropdown straight away.
        autoCompleteTextView.requestFocus()

        // Set item click listener
        autoCompleteTextView.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view1: View?, position: Int, id: Long ->
                if (activity is KioskActivity) {
                    (activity as KioskActivity).resetInactivityTimer()
                }
                // ArrayAdapter.getItem reads from the currently filtered list, so the position
                // matches the row shown in the dropdown. A null item becomes an empty key.
                selectedValue = adapter.getItem(position) ?: ""
                val valueText =
                    valueEditText.getText()
                        .toString().trim { it <= ' ' }
                // The key is set at this point, so only the value field decides the button state.
                updateApplyButton(valueText.length > 0)
                autoCompleteTextView.setTextColor(
                    ContextCompat.getColor(
                        filterContext,
                        R.color.kioskColorBlack
                    )
                )
            }

        // Input field watcher to enable/disable Apply button
        valueEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button turns on only when both a key has been picked and the trimmed value
                // is non-empty. Typing before a pick keeps it off.
                updateApplyButton(::selectedValue.isInitialized && valueEditText.getText().toString().trim { it <= ' ' }.length > 0)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        // Handle keyboard visibility
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        applyButton.setOnClickListener { v: View? ->
            // Retrieve scan key and value
            listener.sendInput(selectedValue, valueEditText.getText().toString())
            dialog?.dismiss()
        }
    }

    private fun updateApplyButton(enable: Boolean) {
        // The log message is a decoded prefix followed by the boolean's text, "true" or "false".
        val message = LiteralCodec.decodeWithPair(
            "",
            (ShiftSeed.get() xor 0xffffb3d9.toInt()).toShort(),
            (ShiftSeed.get() xor 0xffffe41e.toInt()).toShort()
        ) + enable
        // Decode the obfuscated log tag
        val tagKey = (ShiftSeed.get() xor 0xffff8ddf.toInt()).toShort().toInt()
        val tagCodes = IntArray("".length)
        val tagCursor = CodePointCursor("")
        var tagLength = 0
        while (tagCursor.hasNext()) {
            val codePoint = tagCursor.next()
            val codec = CharCodec.of(codePoint)
            // Each value is reduced by the tag key xored with its index.
            tagCodes[tagLength] = codec.fromValue(codec.toValue(codePoint) - (tagKey xor tagLength))
            tagLength++
        }
        Logger.d(String(tagCodes, 0, tagLength), message)
        // The enabled state, tint and text colour change together, so the button's look matches
        // whether it can be clicked.
        if (enable) {
            applyButton.setEnabled(true)
            applyButton.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    filterContext,
                    R.color.kioskColorPrimary
                )
            ) // Enabled color
            applyButton.setTextColor(ContextCompat.getColor(filterContext, R.color.zebraWhite))
        } else {
            applyButton.setEnabled(false)
            applyButton.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    filterContext,
                    R.color.apply_button_disabled_color
                )
            ) // Disabled color
            applyButton.setTextColor(ContextCompat.getColor(filterContext, R.color.apply_gray))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast makes a host that does not implement InputSink fail at attach time, wrapped
            // in a RuntimeException, rather than at the first Apply.
            listener = getActivity() as InputSink
        } catch (e: ClassCastException) {
            // The Activity does not implement the listener interface
            throw RuntimeException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window!!.attributes
        // A zero dim amount with FLAG_DIM_BEHIND keeps the content behind the popup fully visible.
        params.dimAmount = 0.00f
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = params
    }

    override fun onResume() {
        Logger.d(
            LiteralCodec.decode("", (MaskSeed.get() xor 0x5bb0).toShort()),
            LiteralCipher.decode("", (OffsetSeed.get() xor 0x1a04).toShort(), (OffsetSeed.get() xor 0x4dea).toShort())
        )
        val anchorViewWidth: Int = anchorView!!.getMeasuredWidth()
        val multiplier = 2.6f // Adjust this multiplier as needed
        // An anchor measured at 400 px gives a popup 1040 px wide, while the height follows the
        // content.
        val popupWidth = (anchorViewWidth * multiplier).toInt()
        dialog?.window?.setLayout(popupWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        super.onResume()
    }

    companion object {
        /**
         * JvmField exposes TAG as a plain static field for Java callers.
         */
        @JvmField
        val TAG: String = LiteralDecoder.decode("", (KeySeed.get() xor 0xffff9c0c.toInt()).toShort())
    }
}
