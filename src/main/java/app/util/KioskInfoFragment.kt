/*
 * Shows a kiosk's name, serial number and site, or a notice when no site is assigned. onCreateView
 * inflates the layout, sets visibility, loads the site data, then observes the view model's
 * siteAssigned LiveData and repeats both steps on each change. Serial number and site arrive
 * through a Firestore snapshot listener on a per-device document. That listener is kept in
 * siteDocListener and removed in onDestroyView along with the view cache. The collection name, the
 * field names and the companion strings are computed at runtime from seed values.
 */
package app.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.firestore.ListenerRegistration
import com.zebra.mdna.dg.R

class KioskInfoFragment : Fragment() {
    lateinit var kioskNameView: TextView
    /**
     * serialNumberView, siteView and kioskNameLabel are bound only in updateVisibility's assigned
     * branch, and reading them before that throws UninitializedPropertyAccessException.
     */
    lateinit var serialNumberView: TextView
    lateinit var siteView: TextView
    lateinit var rootView: View
    lateinit var siteNotAssignedView: TextView
    /**
     * Holds the value TextView of row item1, not its label, and loadSiteInfo fills it with the
     * device name.
     */
    lateinit var kioskNameLabel: TextView
    /**
     * The current snapshot listener on the site document. loadSiteInfo replaces it and
     * onDestroyView removes it, so no callback writes to the views of a destroyed hierarchy.
     */
    @JvmField
    var siteDocListener: ListenerRegistration? = null
    @JvmField
    var registrationTwo: ListenerRegistration? = null
    @JvmField
    var registrationThree: ListenerRegistration? = null
    /**
     * Maps view ids to the views found by findCachedView. It is cleared in onDestroyView, so
     * entries from a destroyed hierarchy aren't reused.
     */
    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_about_kiosk, container, false)
        scrollView = rootView.findViewById(R.id.scrollView)
        siteNotAssignedView = rootView.findViewById(R.id.site_not_assigned)

        // Must run before loadSiteInfo, because it binds the value views that loadSiteInfo writes
        // to when a site is assigned.
        updateVisibility()

        loadSiteInfo()

        // The view model is scoped to this fragment and handed to KioskController, and the
        // observer below reads it back from there.
        KioskController.setViewModel(ViewModelProvider(this)[KioskViewModel::class.java])
        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed and a recreated view subscribes again.
        KioskController.viewModel().siteAssigned().observe(
            viewLifecycleOwner,
            { x ->
                updateVisibility()
                // A null emission only refreshes visibility. On true, loadSiteInfo re-checks
                // KioskState.siteAssigned and returns at once if that flag disagrees with x.
                x?.let {
                    if (x) {
                        loadSiteInfo()
                    }
                }
            })
        return rootView
    }

    lateinit var scrollView: ScrollView
    lateinit var nameLabel: TextView
    lateinit var serialLabel: TextView
    lateinit var infoValue: TextView
    lateinit var siteValue: TextView
    lateinit var siteLabel: TextView
    lateinit var kioskNameLabelUnused: TextView
    lateinit var nameValue: TextView
    lateinit var serialValue: TextView
    lateinit var infoLabel: TextView
    lateinit var statusView: TextView

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear the site document listener
        siteDocListener?.let {
            it.remove()
        }

        // The other two registrations are removed the same way when they are set; null ones are
        // skipped.
        registrationTwo?.let {
            it.remove()
        }

        registrationThree?.let {
            it.remove()
        }
        // Drops cached views, so findCachedView looks them up again in the next view.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }


    /**
     * Returns the cached view for id, or else looks it up in the current view and caches a hit.
     * When the fragment has no view or the id isn't found, it returns null without caching, so a
     * later call tries again.
     */
    fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    /**
     * Reads KioskState.siteAssigned rather than the LiveData value. When assigned, it shows the
     * scroll view, hides the notice and rebinds the three value views on every call. Otherwise
     * only visibility changes, and the value views keep their earlier binding or stay unset.
     */
    private fun updateVisibility() {
        val siteAssigned = KioskState.siteAssigned
        if (!siteAssigned) {
            scrollView.visibility = View.GONE
            siteNotAssignedView.visibility = View.VISIBLE
        } else {
            scrollView.visibility = View.VISIBLE
            siteNotAssignedView.visibility = View.GONE


            kioskNameLabel = createInfoRow(R.id.item1, getString(R.string.kiosk_name))
            serialNumberView = createInfoRow(R.id.item3, getString(R.string.kiosk_serial_number))
            siteView = createInfoRow(R.id.item5, getString(R.string.kiosk_site))
        }
    }

    private fun setTextSafely(textView: TextView, text: String) {
        textView.text = text
    }

    /**
     * Finds the row by id, sets its title child to label and returns its text child as the value
     * view. A missing row or child makes the non-null cast throw instead of returning null.
     */
    private fun createInfoRow(id: Int, label: String): TextView {
        val row = rootView.findViewById<View>(id)
        // Set the title and return the value view
        row.setRowTitle(label)
        return row.findViewById<View>(androidx.media.R.id.text) as TextView

    }

    /**
     * Despite the nullable receiver, a null row or a missing title child fails the non-null cast
     * and throws.
     */
    private fun View?.setRowTitle(label: String) {
        (this?.findViewById<View>(androidx.media.R.id.title) as TextView).text = label  // Title for the row (label)

    }

    // Shows the device name and listens to the site document for serial number and site
    private fun loadSiteInfo() {
        // Guards the lateinit value views, which exist only after updateVisibility has run with a
        // site assigned.
        if (!KioskState.siteAssigned) return
        setTextSafely(kioskNameLabel, FirestoreDeviceSync.getInstance().getLastDeviceName())
        // Removes any earlier listener first, so repeated true emissions still leave only one
        // listener on the document.
        siteDocListener?.remove()
        // Listens to the document named by the last device name, inside a collection whose name is
        // built below.
        siteDocListener = FirestoreDeviceSync.getInstance().rootDocumentReference.collection(
            run {
                // Each key is the seed xored with a constant, cut to its low 16 bits and
                // sign-extended. For example, 0x00018001 becomes the short 0x8001 and then -32767.
                val key1 = (MixSeed.value() xor 0xfffffbf1.toInt()).toShort().toInt()
                val key2 = (MixSeed.value() xor 0xffffb1c5.toInt()).toShort().toInt()
                // The array is sized by UTF-16 length, which is never less than the code point
                // count, and String(codes, 0, i) keeps only the i entries that were filled.
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val cls = CharCodec.classify(c)
                    // Each code point is mapped through its CharCodec class, shifted down by key1
                    // plus its index and by key2, then mapped back.
                    codes[i] = cls.decodeChar(cls.encodeChar(c) - (key1 + i) - key2)
                    i++
                }
                String(codes, 0, i)
            }
        )
            .document(FirestoreDeviceSync.getInstance().getLastDeviceName())
            .addSnapshotListener { snapshot, e ->
                // Ignore errors silently
                if (e != null) return@addSnapshotListener
                // A missing document, like an error above, leaves the current texts unchanged.
                if (snapshot != null && snapshot.exists()) {
                    val serialNumberKey = run {
                        // Builds the serial-number field name; here the shift is the key xored
                        // with the index.
                        val key = (PivotSeed.value() xor 0xffffb008.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var i = 0
                        while (reader.hasNext()) {
                            val c = reader.next()
                            val cls = CharCodec.classify(c)
                            codes[i] = cls.decodeChar(cls.encodeChar(c) - (key xor i))
                            i++
                        }
                        String(codes, 0, i)
                    }
                    // A field missing from the document renders as the text null through the
                    // string template.
                    setTextSafely(serialNumberView, "${snapshot.getString(serialNumberKey)}")
                    // The site field name is built the same way, shifting down by key1 plus the
                    // index and then up by key2.
                    setTextSafely(siteView, "${snapshot.getString(run {
                        val key1 = (PivotSeed.value() xor 0xffff8832.toInt()).toShort().toInt()
                        val key2 = (PivotSeed.value() xor 0xffff992e.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var i = 0
                        while (reader.hasNext()) {
                            val c = reader.next()
                            val cls = CharCodec.classify(c)
                            codes[i] = cls.decodeChar(cls.encodeChar(c) - (key1 + i) + key2)
                            i++
                        }
                        String(codes, 0, i)
                    })}")
                }
            }


    }

    /**
     * Each value is computed once, when the companion is initialised, from a seed and a per-field
     * constant. The fields use loops like those in loadSiteInfo or helper calls, with different
     * arithmetic.
     */
    companion object {
        @JvmField
        val hintKeyA: String = fun(): String {
            val k = (MaskSeed.value() xor 0x3f6b).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val cls = CharCodec.classify(c)
                val enc = cls.encodeChar(c)
                // Shifts each code down by twice k plus the index; hintKeyB below shifts up by the
                // same amount.
                codes[i] = cls.decodeChar(enc - (k + k + i))
                i++
            }
            return String(codes, 0, i)
        }()
        @JvmField
        val hintKeyB: String = fun(): String {
            val k = (ShiftSeed.value() xor 0xffffcdcf.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val cls = CharCodec.classify(c)
                val enc = cls.encodeChar(c)
                codes[i] = cls.decodeChar(k + k + i + enc)
                i++
            }
            return String(codes, 0, i)
        }()
        @JvmField
        val hintKeyC: String = run {
            StringObfuscation.decodePlainAB("", (ShiftSeed.value() xor 0xffffc1bc.toInt()).toShort())
        }
        @JvmField
        val hintKeyD: String = fun(): String {
            val k = (OffsetSeed.value() xor 0xffffa769.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val cls = CharCodec.classify(c)
                val enc = cls.encodeChar(c)
                val tbl = ShortTable.values
                // Cycles through ShortTable.values by index, xors the entry with twice k plus the
                // index, and adds the result to the code.
                codes[i] = cls.decodeChar((tbl[i % tbl.size].toInt() xor (k + k + i)) + enc)
                i++
            }
            return String(codes, 0, i)
        }()
        @JvmField
        val hintKeyE: String = run {
            Obf.decodeInline("", (MaskSeed.value() xor 0x5f00).toShort())
        }
        @JvmField
        val hintKeyF: String = fun(): String {
            val k1 = (SaltSeed.value() xor 0xfffff455.toInt()).toShort().toInt()
            val k2 = (SaltSeed.value() xor 0xffffe355.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val cls = CharCodec.classify(c)
                val enc = cls.encodeChar(c)
                // Adds both keys and the index to each code.
                codes[i] = cls.decodeChar(k1 + i + enc + k2)
                i++
            }
            return String(codes, 0, i)
        }()
        @JvmField
        val hintKeyG: String = run {
            CryptoHelper.decodeString("", (ShiftSeed.value() xor 0xffff95be.toInt()).toShort())
        }
        @JvmField
        val hintKeyH: String = run {
            val k1 = (PivotSeed.value() xor 0xffffcb98.toInt()).toShort()
            val k2 = (PivotSeed.value() xor 0xffff9d8c.toInt()).toShort()
            // Passes both 16-bit keys to XorCryptUtil, unlike the one-key helpers above.
            XorCryptUtil.decodeToString("", k1, k2)
        }
        @JvmField
        val hintKeyI: String = fun(): String {
            val k = (BiasSeed.value() xor 0xfffff064.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val cls = CharCodec.classify(c)
                val enc = cls.encodeChar(c)
                // Adds k xored with the index to each code.
                codes[i] = cls.decodeChar((k xor i) + enc)
                i++
            }
            return String(codes, 0, i)
        }()
        @JvmField
        val hintKeyJ: String = run {
            StringDecoder.decodeToString("", (OffsetSeed.value() xor 0xfffffc04.toInt()).toShort())
        }
        @JvmField
        val hintKeyK: String = run {
            StringObfuscation.decodeAB("", (BiasSeed.value() xor 0xffffc064.toInt()).toShort())
        }
    }
}
