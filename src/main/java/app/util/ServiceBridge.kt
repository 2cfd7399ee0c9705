/*
 * Singleton that binds to and unbinds from an external service component through the application
 * context, and reads values out of XML. start logs a message and then binds with BIND_AUTO_CREATE,
 * and unbind releases that binding. Both pass the same serviceConnection, which is the object's
 * shared state, so unbind belongs after a bind that returned true. resolveValue walks a document
 * opened from a path through XmlDocumentUtils, and readAttribute parses an XML string with the DOM
 * parser and pulls out one attribute. Log tags and messages are built at run time by shifting
 * characters by seed-derived offsets.
 */
package app.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import com.zebra.mdna.dg.DeviceGuardianApp
import java.io.IOException
import java.io.StringReader
import java.util.Arrays
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Document
import org.w3c.dom.NamedNodeMap
import org.xml.sax.InputSource
import org.xml.sax.SAXException

object ServiceBridge {
    /**
     * Computed once when the object is initialized; the key is the seed xor a constant, cut down
     * to its low 16 bits by toShort.
     */
    @JvmField
    val firstValue: String = AppUtils.decodeStringOffset("", (SeedProvider.seedValue() xor 0xFFFFD66D.toInt()).toShort())

    /**
     * Computed once at initialization: each code point is mapped through its Utf8Category kind,
     * shifted down by (i * o) xor k, then mapped back.
     */
    @JvmField
    val secondValue: String = run {
        val k = (SeededRandom.nextInt() xor 0xFFFFDF7A.toInt()).toShort()
        val o = (SeededRandom.nextInt() xor 0xFFFFF666.toInt()).toShort()
        // The buffer is sized to the input length, and String(chars, 0, i) turns only the i slots
        // actually filled into the string.
        val chars = IntArray("".length)
        var i = 0
        val ki = CharCursor("")
        while (ki.hasNext()) {
            val c = ki.nextChar()
            val kind = Utf8Category.kindOf(c)
            // Infix xor binds looser than *, so this is (i * o) xor k; for i = 2, o = 3 and k = 1
            // it gives 6 xor 1 = 7.
            val oi = (i * o) xor k.toInt()
            val ee = kind.encodeValue(c) - oi
            chars[i] = kind.decodeValue(ee)
            i++
        }
        String(chars, 0, i)
    }

    /**
     * One shared connection object: Android matches unbindService to the connection given to
     * bindService, so replacing this instance would leave the earlier binding unreleased.
     */
    @JvmField
    val serviceConnection: ServiceConnection = GuardianServiceConnection()

    /**
     * Logs a message, then binds; the bind result is only logged, not returned, so callers cannot
     * tell whether binding succeeded.
     */
    fun start() {
        val tg = StringDecoderC.decodeWithKeyPair("", (MersenneTwister.getSeedInt() xor 0xFFFFD91C.toInt()).toShort(), (MersenneTwister.getSeedInt() xor 0xFFFFCD20.toInt()).toShort())
        val o = (RandomBits.getSeed() xor 0xC41).toShort()
        val cs = IntArray("".length)
        var i = 0
        val ki = CharCursor("")
        while (ki.hasNext()) {
            val cc = ki.nextChar()
            val kind = Utf8Category.kindOf(cc)
            // Short plus Int yields Int in Kotlin, so the offset grows with the index without
            // wrapping at 16 bits.
            val oi = o + i
            val ee = oi + kind.encodeValue(cc)
            cs[i] = kind.decodeValue(ee)
            i++
        }
        val msg = String(cs, 0, i)
        Logger3.log(tg, msg)
        bindService3()
    }

    /**
     * The platform throws IllegalArgumentException when asked to unbind a connection that is not
     * bound, and nothing here catches it.
     */
    fun unbind() {
        unbindService3()
    }

    fun resolveValue(path: String): String? {
        return lookupValue(path)
    }

    /**
     * Never returns null: any parse or lookup failure yields the initial empty result.
     */
    fun readAttribute(xml: String): String {
        return extractAttribute(xml)
    }

    /**
     * Builds one log tag that is used for every message in this method, logs, then binds to an
     * explicit component and logs the boolean outcome.
     */
    private fun bindService3() {
        val tg = run {
            val k = (SeedProvider.seedValue() xor 0xFFFF8E1D.toInt()).toShort()
            val o = (SeedProvider.seedValue() xor 0xFFFF9470.toInt()).toShort()
            val chars = IntArray("".length)
            var i = 0
            val ki = CharCursor("")
            while (ki.hasNext()) {
                val c = ki.nextChar()
                val kind = Utf8Category.kindOf(c)
                val oi = k + i
                val ee = kind.encodeValue(c) - oi + o
                chars[i] = kind.decodeValue(ee)
                i++
            }
            String(chars, 0, i)
        }
        val o = (XorShiftState.seedValue() xor 0xFFFFC8AB.toInt()).toShort()
        val cs = IntArray("".length)
        var i = 0
        val ki = CharCursor("")
        while (ki.hasNext()) {
            val cc = ki.nextChar()
            val kind = Utf8Category.kindOf(cc)
            // o + o is Int arithmetic, so the shift is twice o plus the index; for o = 5 and i = 1
            // it is 11.
            val oi = o + o + i
            val ee = kind.encodeValue(cc) - oi
            cs[i] = kind.decodeValue(ee)
            i++
        }
        val msg = String(cs, 0, i)
        Logger3.log(tg, msg)

        // The intent names its target only by package and class through setComponent, which makes
        // it the explicit intent Android requires for bindService.
        val intent = Intent().apply {
            val k = (XorShiftState.seedValue() xor 0xFFFFD358.toInt()).toShort()
            val chars = IntArray("".length)
            var i = 0
            val ki = CharCursor("")
            while (ki.hasNext()) {
                val co = ki.nextChar()
                val kind = Utf8Category.kindOf(co)
                val j = i + k + k
                val ee = j + kind.encodeValue(co)
                chars[i] = kind.decodeValue(ee)
                i++
            }
            val pk = String(chars, 0, i)
            val cname = JarVerifier.decodeWithTable("", (RandomBits.getSeed() xor 0x7753).toShort())
            setComponent(ComponentName(pk, cname))
        }

        // BIND_AUTO_CREATE creates the service if it is not running; the call only reports whether
        // the request was accepted, and the connection callbacks arrive later.
        val bound = DeviceGuardianApp.appContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        if (bound) {
            val o3 = (SeededRandom.nextInt() xor 0xFFFFC7C0.toInt()).toShort()
            val cs3 = IntArray("".length)
            var i3 = 0
            val ki3 = CharCursor("")
            val tbl = ShortTable.table
            while (ki3.hasNext()) {
                val cc = ki3.nextChar()
                val kind = Utf8Category.kindOf(cc)
                val oi = o3 + o3
                // The index wraps around the table, so with a 4-entry table position 5 uses entry
                // 1.
                val idx = i3 % tbl.size
                // Precedence makes this (oi + i3) xor tbl[idx], which is then added to the encoded
                // value.
                val step = kind.encodeValue(cc) + (oi + i3 xor tbl[idx].toInt())
                cs3[i3] = kind.decodeValue(step)
                i3++
            }
            val pre = String(cs3, 0, i3)
            Logger3.logWithLevel(tg, pre + bound, 0)
        } else {
            val bound0 = LegacyUtils.decodeStringOffset("", (XorShiftState.seedValue() xor 0xFFFF915E.toInt()).toShort())
            Logger3.log(tg, bound0 + bound)
        }
    }

    /**
     * Opens the document at path and takes its first node name. It returns getText for that name's
     * first value if this is non-null, otherwise getValue for the name, and null when there are no
     * names; the chosen result is logged first.
     */
    private fun lookupValue(path: String): String? {
        val tg = ApkPathResolver.decodeText("", (MersenneTwister.getSeedInt() xor 0xFFFFF0AF.toInt()).toShort())
        val o = (KeyProviderC.key() xor 0xFFFFA1D4.toInt()).toShort()
        val cs = IntArray("".length)
        var i = 0
        val ki = CharCursor("")
        while (ki.hasNext()) {
            val cc = ki.nextChar()
            val kind = Utf8Category.kindOf(cc)
            val oi = o + i
            val ee = kind.encodeValue(cc) - oi
            cs[i] = kind.decodeValue(ee)
            i++
        }
        val msg = String(cs, 0, i)
        Logger3.logWithLevel(tg, msg, 0)

        val reader = XmlDocument2(path)
        val rootElement = XmlDocumentUtils.getNodeNames(reader)

        val o3 = (XorShiftState.seedValue() xor 0xFFFF9618.toInt()).toShort()
        val o4 = (XorShiftState.seedValue() xor 0xFFFF8956.toInt()).toShort()
        val cs4 = IntArray("".length)
        var i4 = 0
        val ki4 = CharCursor("")
        while (ki4.hasNext()) {
            val cc = ki4.nextChar()
            val kind = Utf8Category.kindOf(cc)
            // Parsed as (i4 * o4) xor o3, so at index 0 the offset is just o3.
            val oi = i4 * o4 xor o3.toInt()
            val ee = oi + kind.encodeValue(cc)
            cs4[i4] = kind.decodeValue(ee)
            i4++
        }
        val pre = String(cs4, 0, i4)
        Logger3.log(tg, pre + rootElement)

        // A null or empty name list goes straight to null without any further lookup.
        val value = if (rootElement != null && rootElement.size > 0) {
            // content is fetched up front so that both inner branches can fall back to it, even
            // when alt later replaces it.
            val content = XmlDocumentUtils.getValue(reader, rootElement[0])

            rootElement[0].let { tag ->
                val nodeVals = XmlDocumentUtils.findValues(reader, tag)
                if (nodeVals != null && nodeVals.size > 0) {
                    val o5 = (SeededRandom.nextInt() xor 0xFFFF874C.toInt()).toShort()
                    val cs5 = IntArray("".length)
                    val o6 = (SeededRandom.nextInt() xor 0xFFFFCB3C.toInt()).toShort()
                    var i5 = 0
                    val ki5 = CharCursor("")
                    while (ki5.hasNext()) {
                        val cc = ki5.nextChar()
                        val kind = Utf8Category.kindOf(cc)
                        val j = (o5 + i5) + kind.encodeValue(cc) - o6
                        cs5[i5] = kind.decodeValue(j)
                        i5++
                    }
                    val pre5 = String(cs5, 0, i5)
                    Logger3.log(tg, pre5 + Arrays.toString(nodeVals))

                    nodeVals[0].let { elem ->
                        val alt = XmlDocumentUtils.getText(reader, tag, elem)
                        Logger3.log(tg, ApkPathResolver.decodeTextWithKey("", (SeededRandom.nextInt() xor 0xFFFFD8DE.toInt()).toShort(), (SeededRandom.nextInt() xor 0xFFFFE452.toInt()).toShort()) + alt)
                        // If getText returns null, the getValue result is used instead; a non-null
                        // alt wins even when it is empty.
                        if (alt != null) alt else content
                    }
                } else {
                    content
                }
            }
        } else {
            null
        }

        Logger3.log(tg, LegacyUtils.decodeStringKeyed("", (SeededRandom.nextInt() xor 0xFFFFC029.toInt()).toShort(), (SeededRandom.nextInt() xor 0xFFFFFF7D.toInt()).toShort()) + value)
        return value
    }

    /**
     * Logs a message, then unbinds serviceConnection through the application context.
     */
    private fun unbindService3() {
        val tg = run {
            val k = (SeedGenerator.getSeed() xor 0xFFFFA048.toInt()).toShort()
            val chars = IntArray("".length)
            var i = 0
            val ki = CharCursor("")
            val tbl = ShortTable.table
            while (ki.hasNext()) {
                val c = ki.nextChar()
                val kind = Utf8Category.kindOf(c)
                val idx = i % tbl.size
                // Evaluated as (k + k + i) xor tbl[idx]; with k = 2, i = 1 and a table entry of 4
                // this is 5 xor 4 = 1.
                val step = kind.encodeValue(c) + (k + k + i xor tbl[idx].toInt())
                chars[i] = kind.decodeValue(step)
                i++
            }
            String(chars, 0, i)
        }
        val o = (SeededRandom.nextInt() xor 0xFFFFAB4E.toInt()).toShort()
        val cs = IntArray("".length)
        var i2 = 0
        val ki2 = CharCursor("")
        while (ki2.hasNext()) {
            val cc = ki2.nextChar()
            val kind = Utf8Category.kindOf(cc)
            val oi = o + o + o + i2
            val ee = oi + kind.encodeValue(cc)
            cs[i2] = kind.decodeValue(ee)
            i2++
        }
        val msg = String(cs, 0, i2)
        Logger3.logWithLevel(tg, msg, 0)
        DeviceGuardianApp.appContext().unbindService(serviceConnection)
    }

    /**
     * Parses xml, finds the first element child of the root that itself has a child, and returns
     * that child's attribute named by the key built below. Any exception, including one from a
     * missing attribute, is logged, and the empty starting result is returned.
     */
    private fun extractAttribute(xml: String): String {
        val tg = AppUtils.decodeStringOffset("", (SeedProvider.seedValue() xor 0xFFFFC4CE.toInt()).toShort())
        Logger3.logWithLevel(tg, CryptoUtils.decodeWithOffset("", (SeededRandom.nextInt() xor 0xFFFF8134.toInt()).toShort(), (SeededRandom.nextInt() xor 0xFFFFDA8F.toInt()).toShort()), 0)
        var result = ""
        return try {
            val doc = parseXml(xml)
            val root = doc?.documentElement
            var node = root?.firstChild
            var firstChild: NamedNodeMap? = null
            var found = false
            // The attributes sit on the first child of the first element below the root
            while (node != null) {
                // nodeType 1 is Node.ELEMENT_NODE, so whitespace text between elements is skipped.
                // For <r><a><b k='v'/></a></r> the loop stops at a and reads b's attributes; if a
                // began with whitespace, its first child would be a text node with null
                // attributes.
                if (node.nodeType == 1.toShort() && node.firstChild != null) {
                    firstChild = node.firstChild.attributes
                    found = true
                    break
                }
                node = node.nextSibling
            }
            if (found) {
                val o2 = (KeyProviderE.key() xor 0xFD7).toShort()
                val o4 = (KeyProviderE.key() xor 0x14F4).toShort()
                val cs2 = IntArray("".length)
                var i2 = 0
                val ki2 = CharCursor("")
                while (ki2.hasNext()) {
                    val cc = ki2.nextChar()
                    val kind = Utf8Category.kindOf(cc)
                    val oi2 = o2 + i2
                    val ee = kind.encodeValue(cc) - oi2 + o4.toInt()
                    cs2[i2] = kind.decodeValue(ee)
                    i2++
                }
                val key = String(cs2, 0, i2)
                // A null attribute map or a missing attribute throws here and lands in the catch,
                // so result keeps its empty value.
                result = firstChild!!.getNamedItem(key).nodeValue
            }
            Logger3.log(tg, JarVerifier.decodeWithSeed("", (KeyProviderC.key() xor 0xFFFFAAB5.toInt()).toShort()) + result)
            result
        } catch (e: Exception) {
            val o8 = (SeededRandom.nextInt() xor 0xFFFFBCBF.toInt()).toShort()
            val cs8 = IntArray("".length)
            val tbl8 = ShortTable.table
            var i8 = 0
            val ki8 = CharCursor("")
            while (ki8.hasNext()) {
                val cc = ki8.nextChar()
                val kind = Utf8Category.kindOf(cc)
                val oi8 = o8 + i8
                // The table entry is xored into the offset before subtracting, giving (o8 + i8)
                // xor tbl8[i8 % tbl8.size].
                val st = kind.encodeValue(cc) - (oi8 xor tbl8[i8 % tbl8.size].toInt())
                cs8[i8] = kind.decodeValue(st)
                i8++
            }
            val pre = String(cs8, 0, i8)
            Logger3.log(tg, pre + e.message)
            result
        }
    }

    /**
     * A new factory and builder are created on every call, so no parser object is shared between
     * callers.
     */
    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    private fun parseXml(xml: String): Document? {
        val tg = run {
            val k = (RandomBits.getSeed() xor 0xFA5).toShort()
            val o = (RandomBits.getSeed() xor 0x6063).toShort()
            val chars = IntArray("".length)
            var i = 0
            val ki = CharCursor("")
            while (ki.hasNext()) {
                val cc = ki.nextChar()
                val kind = Utf8Category.kindOf(cc)
                // Every term is added as Int: the encoded value plus the index plus k plus o.
                val ee = kind.encodeValue(cc) + i + k + o.toInt()
                chars[i] = kind.decodeValue(ee)
                i++
            }
            String(chars, 0, i)
        }
        val o = (KeyProviderE.key() xor 0x5354).toShort()
        val cs = IntArray("".length)
        var i2 = 0
        val ki2 = CharCursor("")
        while (ki2.hasNext()) {
            val cc = ki2.nextChar()
            val kind = Utf8Category.kindOf(cc)
            val ee = o + i2 + kind.encodeValue(cc)
            cs[i2] = kind.decodeValue(ee)
            i2++
        }
        val msg = String(cs, 0, i2)
        Logger3.logWithLevel(tg, msg, 0)
        val factory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
        // Refuse external entities where the parser supports it
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (e: ParserConfigurationException) {
            // the parser does not offer these features
        }
        val builder: DocumentBuilder = factory.newDocumentBuilder()
        // A StringReader hands the parser characters directly, so no byte decoding is involved;
        // malformed input raises SAXException to the caller.
        return builder.parse(InputSource(StringReader(xml)))
    }
}
