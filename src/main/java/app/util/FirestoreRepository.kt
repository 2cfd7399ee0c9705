/*
 * Keeps Firestore document references for the device and reads, watches and queries them, logging
 * each step through LogUtils. storeUserRecord points the shared docRef at collection, device key,
 * sub-collection and record id; observeDocument and fetchDocument then work on that reference.
 * initUserDocRef sets userDocRef in the same way, and fetchSnapshotValue reads from it. These
 * references and the snapshot registration live in the companion object, so every instance shares
 * them and the latest setup call decides the target. Until the matching setup call has run, the
 * readers find a null reference and their safe calls skip Firestore entirely.
 */
package app.util

import android.content.Context
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.zebra.mdna.dg.DeviceGuardianApp
import com.zebra.mdna.dg.TrackingService
import java.util.Locale

/**
 * Firestore-backed implementation of [CloudDataSource].
 * String constants are decoded at runtime through [CharCursor], [CharCodec] and [KeyTable].
 */
class FirestoreRepository(
    private val context: Context,
    private val firestore: FirebaseFirestore
) : CloudDataSource {

    companion object {
        /**
         * Computed once, when the companion object is first initialised. Each short argument keeps
         * only the low 16 bits of the seed xor mask.
         */
        val emptyValue: String = StringDecoderB.decode(
            "",
            (KeyProviderC.keySeed() xor 0xffffef86.toInt()).toShort(),
            (KeyProviderC.keySeed() xor 0xffff9c13.toInt()).toShort()
        )

        /**
         * Public and mutable, so code outside this class can read it or replace it. initUserDocRef
         * assigns it and fetchSnapshotValue reads it.
         */
        var userDocRef: DocumentReference? = null
        /**
         * Each storeUserRecord call overwrites this. observeDocument and fetchDocument read it.
         */
        private var docRef: DocumentReference? = null
        /**
         * Holds the registration made by observeDocument so that removeSnapshotListener can detach
         * it later.
         */
        private var snapshotListener: ListenerRegistration? = null
    }

    /**
     * Obtains Firestore from TrackingService and the context from DeviceGuardianApp rather than
     * from this class's constructor fields. It then nests a decoded sub-collection and document
     * under the device's document.
     */
    override fun initUserDocRef() {
        val reference = TrackingService.getFirebaseFirestore()
            .collection(DeviceInfoCollector.getCollectionName())
            .document(DeviceInfoCollector.getDeviceKey(DeviceGuardianApp.getAppContext()))
        // toShort keeps the low 16 bits and toInt sign-extends them. With a seed of 1, 1 xor
        // 0xffff9c5f gives 0xffff9c5e; its low half is 0x9c5e = 40030, which becomes 40030 - 65536
        // = -25506.
        val key = (KeyProviderC.keySeed() xor 0xffff9c5f.toInt()).toShort().toInt()
        val key1 = (KeyProviderC.keySeed() xor 0xffffb695.toInt()).toShort().toInt()
        // The buffer has one slot per input character, and i counts the slots filled.
        // String(chars, 0, i) builds text from the first i code points only.
        val chars = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val codec = CharCodec.forChar(code)
            val charValue = codec.toValue(code)
            val table = KeyTable.values
            // Because xor binds more loosely than + and *, the amount subtracted is the table
            // entry xor (i * key1 + key). The index i % table.size wraps, so with a table of size
            // 2, position 3 uses entry 1.
            chars[i] = codec.fromValue(charValue - (table[i % table.size].toInt() xor i * key1 + key))
            i++
        }
        userDocRef = reference.collection(String(chars, 0, i))
            .document(StringDecoderA2.decodeStringOffset("", (RandomBits.getSeed() xor 0x365f).toShort()))
    }

    override fun storeUserRecord(deviceId: String, recordId: String) {
        // The log line is built as decoded prefix, then deviceId, then decoded middle text, then
        // recordId.
        val builder = StringBuilder()
            .append(LegacyUtils.decodeStringShift("", (SeededRandom.nextInt() xor 0xffff84fb.toInt()).toShort()))
            .append(deviceId)
        val key = (AppSeedSource.getSeed() xor 0xffff9331.toInt()).toShort().toInt()
        val chars = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val codec = CharCodec.forChar(code)
            // Each code is shifted up by key + key + i, so each position moves one step further
            // than the one before it.
            chars[i] = codec.fromValue(key + key + i + codec.toValue(code))
            i++
        }
        val pathLog = builder.append(String(chars, 0, i)).append(recordId).toString()
        val key1 = (RandomBits.getSeed() xor 0x35fa).toShort().toInt()
        val chars1 = IntArray("".length)
        val cursor1 = CharCursor("")
        var i1 = 0
        while (cursor1.hasNext()) {
            val code = cursor1.next()
            val codec = CharCodec.forChar(code)
            val charValue = codec.toValue(code)
            val table = KeyTable.values
            // The shift is the table entry xor (key1 + i1), because the addition happens before
            // the xor.
            chars1[i1] = codec.fromValue(charValue - (table[i1 % table.size].toInt() xor key1 + i1))
            i1++
        }
        val tag = String(chars1, 0, i1)
        // The same decoded tag is reused for the branch logs below.
        LogUtils.log(tag, pathLog)

        // matchesExactName(deviceId) decides which decoded sub-collection name is used. Either
        // way, docRef ends up at recordId inside that sub-collection, under the device-key
        // document.
        if (EmdkVersionGate.matchesExactName(deviceId)) {
            // Uses FirebaseFirestore.getInstance() rather than the injected firestore instance.
            val reference = FirebaseFirestore.getInstance()
                .collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(context))
            val key2 = (XorShiftState.seedValue() xor 0xffffe475.toInt()).toShort().toInt()
            val chars2 = IntArray("".length)
            val cursor2 = CharCursor("")
            var i2 = 0
            while (cursor2.hasNext()) {
                val code = cursor2.next()
                val codec = CharCodec.forChar(code)
                val charValue = codec.toValue(code)
                val table = KeyTable.values
                // The value added is the table entry xor (2 * key2 + i2).
                chars2[i2] = codec.fromValue((table[i2 % table.size].toInt() xor key2 + key2 + i2) + charValue)
                i2++
            }
            docRef = reference.collection(String(chars2, 0, i2)).document(recordId)
            val key3 = (RandomBits.getSeed() xor 0x2e5c).toShort().toInt()
            val chars3 = IntArray("".length)
            val cursor3 = CharCursor("")
            var i3 = 0
            while (cursor3.hasNext()) {
                val code = cursor3.next()
                val codec = CharCodec.forChar(code)
                // Each code is shifted up by three times key3 plus its position.
                chars3[i3] = codec.fromValue(key3 + key3 + key3 + i3 + codec.toValue(code))
                i3++
            }
            LogUtils.log(tag, String(chars3, 0, i3))
        } else {
            val reference = FirebaseFirestore.getInstance()
                .collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(context))
            // Both keys come from the same seed with different masks, and the shift is key2 + key3
            // + i2.
            val key2 = (DeviceSeedSource.deviceKey() xor 0x48ea).toShort().toInt()
            val key3 = (DeviceSeedSource.deviceKey() xor 0x3d8d).toShort().toInt()
            val chars2 = IntArray("".length)
            val cursor2 = CharCursor("")
            var i2 = 0
            while (cursor2.hasNext()) {
                val code = cursor2.next()
                val codec = CharCodec.forChar(code)
                chars2[i2] = codec.fromValue(key2 + i2 + codec.toValue(code) + key3)
                i2++
            }
            docRef = reference.collection(String(chars2, 0, i2)).document(recordId)
            LogUtils.log(tag, StringDecoderA2.decodeStringMask("", (DeviceSeedSource.deviceKey() xor 0x5e05).toShort()))
        }
    }

    /**
     * With MetadataChanges.INCLUDE, the callback also runs on metadata-only changes, such as
     * cached data being confirmed by the server or a pending write completing. If docRef is null,
     * the stored registration becomes null.
     */
    override fun observeDocument(callback: (DocumentSnapshot) -> Unit) {
        snapshotListener = docRef?.addSnapshotListener(MetadataChanges.INCLUDE,
            SnapshotListener(callback))
    }

    override fun removeSnapshotListener() {
        snapshotListener?.remove()
        // Clearing the field makes a second call do nothing.
        snapshotListener = null
    }

    /**
     * Performs a one-time read of docRef. The callback runs only when the document has data. A
     * missing document, a failure or a cancellation is only logged and never reaches the callback.
     */
    override fun fetchDocument(callback: (Map<String, Any>) -> Unit) {
        docRef?.get()
            ?.addOnSuccessListener { snapshot ->
                val data = snapshot.data
                val tag = StringDecoderA2.decodeStringOffset("", (KeyProviderC.keySeed() xor 0xffffc185.toInt()).toShort())
                if (data != null) {
                    LogUtils.log(
                        tag,
                        StringDecoderB.decodeWithSalt(
                            "",
                            (AppSeedSource.getSeed() xor 0xffffcea6.toInt()).toShort(),
                            (AppSeedSource.getSeed() xor 0xffffbafe.toInt()).toShort()
                        )
                    )
                    // Passes the document's field map as Firestore returned it.
                    callback(data)
                } else {
                    val key = (AppSeedSource.getSeed() xor 0xffffd3f2.toInt()).toShort().toInt()
                    val key1 = (AppSeedSource.getSeed() xor 0xffffefaf.toInt()).toShort().toInt()
                    val chars = IntArray("".length)
                    val cursor = CharCursor("")
                    var i = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val codec = CharCodec.forChar(code)
                        // Each code becomes its value minus (key + i) plus key1.
                        chars[i] = codec.fromValue(codec.toValue(code) - (key + i) + key1)
                        i++
                    }
                    LogUtils.log(tag, String(chars, 0, i))
                }
            }
            ?.addOnFailureListener { e ->
                val builder = StringBuilder()
                // The failure log is built as decoded text, then e.message, then decoded text,
                // then the stack trace array rendered by contentToString, then one trailing space.
                val key = (SeedProvider.seedValue() xor 0xffffdb97.toInt()).toShort().toInt()
                val chars = IntArray("".length)
                val cursor = CharCursor("")
                var i = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val codec = CharCodec.forChar(code)
                    chars[i] = codec.fromValue(key + key + i + codec.toValue(code))
                    i++
                }
                val builder1 = builder.append(String(chars, 0, i)).append(e.message)
                val key1 = (DeviceSeedSource.deviceKey() xor 0x3532).toShort().toInt()
                val chars1 = IntArray("".length)
                val cursor1 = CharCursor("")
                var i1 = 0
                while (cursor1.hasNext()) {
                    val code = cursor1.next()
                    val codec = CharCodec.forChar(code)
                    val charValue = codec.toValue(code)
                    val table = KeyTable.values
                    // The subtracted amount is the table entry xor (key1 + i1).
                    chars1[i1] = codec.fromValue(charValue - (table[i1 % table.size].toInt() xor key1 + i1))
                    i1++
                }
                val message = builder1.append(String(chars1, 0, i1))
                    .append(e.stackTrace.contentToString())
                    .append(' ')
                    .toString()
                val key2 = (RandomBits.getSeed() xor 0x687d).toShort().toInt()
                val chars2 = IntArray("".length)
                val cursor2 = CharCursor("")
                var i2 = 0
                while (cursor2.hasNext()) {
                    val code = cursor2.next()
                    val codec = CharCodec.forChar(code)
                    val charValue = codec.toValue(code)
                    val table = KeyTable.values
                    chars2[i2] = codec.fromValue((table[i2 % table.size].toInt() xor key2 + key2 + i2) + charValue)
                    i2++
                }
                // The tag is decoded separately from the message, using its own seed and mask.
                LogUtils.log(String(chars2, 0, i2), message)
            }
            ?.addOnCanceledListener {
                // Runs only if the read task is cancelled. Both the tag and the text come from
                // keyed decoders.
                LogUtils.log(
                    LegacyUtils.decodeStringXor("", (RandomBits.getSeed() xor 0x3e88).toShort()),
                    KeyNameLookupD.decodeKeyed(
                        "",
                        (MersenneTwister.getSeedInt() xor 0xffffa625.toInt()).toShort(),
                        (MersenneTwister.getSeedInt() xor 0xffff989f.toInt()).toShort()
                    )
                )
            }
            ?.addOnCompleteListener { task ->
                val tag = StringDecoderB.decode(
                    "",
                    (MersenneTwister.getSeedInt() xor 0xffffab00.toInt()).toShort(),
                    (MersenneTwister.getSeedInt() xor 0xfffff472.toInt()).toShort()
                )

                // The complete listener fires for success, failure and cancellation alike, and
                // records the task's isComplete and isCanceled flags.
                LogUtils.log(tag, ApkPathResolver.decodeXorText("", (AppSeedSource.getSeed() xor 0xffff8242.toInt()).toShort()))
                LogUtils.log(tag, ApkPathResolver.decodeText("", (MersenneTwister.getSeedInt() xor 0xffffeb71.toInt()).toShort()) + task.isComplete)
                LogUtils.log(tag, JarVerifier.decodeWithOffset("", (DeviceSeedSource.deviceKey() xor 0xbb7).toShort()) + task.isCanceled)
            }
    }

    /**
     * Finds documents in the device's sub-collection whose decoded field equals fieldValue. It
     * reports results through onResult, and reports an empty input or a failed query through
     * onFailure.
     */
    override fun queryByField(fieldValue: String?, deviceId: String?, onResult: (String) -> Unit, onFailure: () -> Unit) {
        // A null or empty value fails at once, without querying Firestore.
        if (fieldValue.isNullOrEmpty()) {
            onFailure()
            return
        }
        val collectionName = DeviceInfoCollector.getCollectionName()
        val deviceKey = DeviceInfoCollector.getDeviceKey(context)
        // The sub-collection is chosen with the same matchesExactName test used in
        // storeUserRecord, though each branch decodes its name here with different helpers.
        val subCollection = if (EmdkVersionGate.matchesExactName(deviceId)) ApkPathResolver.decodeXorText("", (DeviceSeedSource.deviceKey() xor 0x1732).toShort())
        else ApkPathResolver.decodeText("", (RandomBits.getSeed() xor 0x5eb).toShort())

        val reference = firestore.collection(collectionName)
            .document(deviceKey)
            .collection(subCollection)
        // This is an equality filter on a decoded field name. Nothing runs until get() is called.
        val query = reference.whereEqualTo(
            KeyNameLookupD.decodeBounded(
                "",
                (DeviceSeedSource.deviceKey() xor 0x6fb3).toShort(),
                (DeviceSeedSource.deviceKey() xor 0x4540).toShort()
            ),
            fieldValue
        )

        query.get()
            .addOnCompleteListener { task ->
                val successful = task.isSuccessful
                val key = (KeyProviderC.keySeed() xor 0xffffbb91.toInt()).toShort().toInt()
                val key1 = (KeyProviderC.keySeed() xor 0xfffff5b9.toInt()).toShort().toInt()
                val chars = IntArray("".length)
                val cursor = CharCursor("")
                var i = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val codec = CharCodec.forChar(code)
                    val charValue = codec.toValue(code)
                    val table = KeyTable.values
                    // The subtraction uses the table entry xor (i * key1 + key), the same formula
                    // as in initUserDocRef.
                    chars[i] = codec.fromValue(charValue - (table[i % table.size].toInt() xor i * key1 + key))
                    i++
                }
                val tag = String(chars, 0, i)
                if (successful) {
                    val key2 = (AppSeedSource.getSeed() xor 0xffffe846.toInt()).toShort().toInt()
                    val chars1 = IntArray("".length)
                    val cursor1 = CharCursor("")
                    var i1 = 0
                    while (cursor1.hasNext()) {
                        val code = cursor1.next()
                        val codec = CharCodec.forChar(code)
                        // Each code is reduced by key2 xor its position.
                        chars1[i1] = codec.fromValue(codec.toValue(code) - (key2 xor i1))
                        i1++
                    }
                    LogUtils.log(tag, String(chars1, 0, i1))
                    // A successful query may call onResult zero, one or several times, once for
                    // each document that has both fields. Finding no match does not call
                    // onFailure.
                    val documents = task.result?.documents
                    if (documents != null) {
                        for (snapshot in documents) {
                            val data = snapshot.data
                            var firstPart: String? = null
                            if (data != null) {
                                val key3 = (XorShiftState.seedValue() xor 0xffffa56e.toInt()).toShort().toInt()
                                val chars2 = IntArray("".length)
                                val cursor2 = CharCursor("")
                                var i2 = 0
                                while (cursor2.hasNext()) {
                                    val code = cursor2.next()
                                    val codec = CharCodec.forChar(code)
                                    chars2[i2] = codec.fromValue(codec.toValue(code) - (key3 + key3 + i2))
                                    i2++
                                }
                                // The value is converted to text and uppercased with the default
                                // locale, so "ab" becomes "AB". Under some locales, letters such
                                // as i change differently.
                                firstPart = data[String(chars2, 0, i2)]?.toString()?.uppercase(Locale.getDefault())
                            }
                            // The second field is read from the same snapshot map, using a key
                            // from a separate decoder.
                            val secondPart = snapshot.data
                                ?.get(JarVerifier.decodeWithMask("", (XorShiftState.seedValue() xor 0xffffa9f4.toInt()).toShort()))
                                ?.toString()
                                ?.uppercase(Locale.getDefault())

                            // A document with either field missing is skipped silently.
                            if (firstPart != null && secondPart != null) {
                                // The two uppercased parts are joined around a literal in between.
                                val combined = firstPart + "" + secondPart
                                LogUtils.log(tag, JarVerifier.decodeWithStep("", (AppSeedSource.getSeed() xor 0xffffc770.toInt()).toShort()) + combined)
                                onResult(combined)
                            }
                        }
                    }
                } else {
                    // On a failed query, the code logs and then calls onFailure exactly once.
                    val key2 = (XorShiftState.seedValue() xor 0xffffac47.toInt()).toShort().toInt()
                    val chars1 = IntArray("".length)
                    val cursor1 = CharCursor("")
                    var i1 = 0
                    while (cursor1.hasNext()) {
                        val code = cursor1.next()
                        val codec = CharCodec.forChar(code)
                        val charValue = codec.toValue(code)
                        val table = KeyTable.values
                        chars1[i1] = codec.fromValue((table[i1 % table.size].toInt() xor key2 + key2 + i1) + charValue)
                        i1++
                    }
                    LogUtils.log(tag, String(chars1, 0, i1))
                    onFailure()
                }
            }
    }

    override fun playSound(record: PendingRequest, callback: Callback4<String>) {
        // A new DeviceClient is created for every call, and the record and callback are passed
        // through unchanged.
        DeviceClient().playSound2(record, callback)
    }

    override fun getTimestamp(): Long {
        // Each call builds a fresh StateStore and returns its refreshCounter result.
        return StateStore().refreshCounter()
    }
    override fun getStringResource(i: Int): String {
        return context.getString(i)
    }
    override fun hasConnectivity(): Boolean {
        // Delegates to AppPreferences2.isDeviceIdle with this repository's context.
        return AppPreferences2.isDeviceIdle(context)
    }
    override fun getDeviceId(): String {
        return DeviceInfoCollector.getDeviceKey(context)
    }
    override fun notifyWithLevel(record: DeviceStateInfo, callback: Callback4<String>) {
        // Passes the record and callback to a new DeviceClient with a fixed level of 2.
        DeviceClient().updateDeviceState2(record, callback, 2)
    }

    override fun fetchSnapshotValue(): Any? {
        var fieldValue: Any? = null
        // The get runs asynchronously. The listener below assigns fieldValue and logs it once the
        // snapshot arrives.
        userDocRef?.get()?.addOnSuccessListener { snapshot ->
            if (snapshot != null) {
                val key = (SeedProvider.seedValue() xor 0xffffdbf3.toInt()).toShort().toInt()
                val key1 = (SeedProvider.seedValue() xor 0xffff9d2b.toInt()).toShort().toInt()
                val chars = IntArray("".length)
                val cursor = CharCursor("")
                var i = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val codec = CharCodec.forChar(code)
                    // The value added is (i * key1) xor key, because the parentheses place the
                    // multiplication first.
                    chars[i] = codec.fromValue((i * key1 xor key) + codec.toValue(code))
                    i++
                }
                // Reads a single decoded field from the user document. A field that is absent
                // yields null.
                fieldValue = snapshot.get(String(chars, 0, i))
                val message = StringDecoderB.decodeWithOffset(
                    "",
                    (KeyProviderC.keySeed() xor 0xffffea75.toInt()).toShort(),
                    (KeyProviderC.keySeed() xor 0xffffa9e5.toInt()).toShort()
                ) + fieldValue + " "
                val key2 = (DeviceSeedSource.deviceKey() xor 0x3e54).toShort().toInt()
                val key3 = (DeviceSeedSource.deviceKey() xor 0x5c7e).toShort().toInt()
                val chars1 = IntArray("".length)
                val cursor1 = CharCursor("")
                var i1 = 0
                while (cursor1.hasNext()) {
                    val code = cursor1.next()
                    val codec = CharCodec.forChar(code)
                    // Each code is reduced by key2 + i1 and then by key3.
                    chars1[i1] = codec.fromValue(codec.toValue(code) - (key2 + i1) - key3)
                    i1++
                }
                // Logged through logWithLevel at level 1, unlike the other logs here, which use
                // plain log.
                LogUtils.logWithLevel(String(chars1, 0, i1), message, 1)
            }
        }
        return fieldValue
    }
}
