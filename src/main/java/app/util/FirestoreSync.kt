package app.util

import android.content.Context
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class FirestoreSync private constructor() {

    companion object {
        @JvmField
        val TAG: String = StringMask.decode("", (OffsetProvider.value() xor 0x3930).toShort())

        @Volatile
        private var instance: FirestoreSync? = null

        fun getInstance(): FirestoreSync? {
            return instance
        }

        fun setInstance(sync: FirestoreSync?) {
            instance = sync
        }

        fun setListener(sync: FirestoreSync, store: StateStore?) {
            sync.listener = store
        }
    }

    private var listener: StateStore? = null

    private var registration: ListenerRegistration? = null

    fun startListening(context: Context) {
        stopListening()

        val tag = StringScrambler.decodeShifted("", (SeedProvider.value() xor 0x66ad).toShort())
        // Decodes the start message with the shared key table.
        val key = (NonceProvider.value() xor 0xffffc5ef.toInt()).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNextCodePoint()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val decodedValue = codec.decode(codePoint)
            val table = KeyTable.table
            chars[index] = codec.encode((table[index % table.size].toInt() xor (key + key + index)) + decodedValue)
            index++
        }
        Logger3.logInfo(tag, String(chars, 0, index), 0)

        val db = FirebaseFirestore.getInstance()
        this.registration = documentFor(db, context).addSnapshotListener(EventListener<DocumentSnapshot> { snapshot, _ ->
            snapshot?.data?.let { applyUpdate(it) }
        })
    }

    fun applyUpdate(map: Map<String, Any>) {
        val tagKey = (OffsetProvider.value() xor 0x1b7b).toShort()
        val tagChars = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagIndex = 0
        while (tagReader.hasNextCodePoint()) {
            val codePoint = tagReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            tagChars[tagIndex] = codec.encode(codec.decode(codePoint) - (tagKey + tagKey + tagKey + tagIndex))
            tagIndex++
        }
        Logger3.logDebug(
            String(tagChars, 0, tagIndex),
            StringScrambler.decodeMixed("", (KeyProvider.value() xor 0xffffff5e.toInt()).toShort()),
            0
        )

        val timestampKey = StringCipher.decodeMixed(
            "",
            (MaskProvider.value() xor 0xffffad7f.toInt()).toShort(),
            (MaskProvider.value() xor 0xffffdb8c.toInt()).toShort()
        )
        if (MapLookup.containsKey(map, timestampKey)) {
            listener?.saveDuration(map[timestampKey] as Long)
        }

        val nameFirst = (NonceProvider.value() xor 0xffffeab9.toInt()).toShort()
        val nameSecond = (NonceProvider.value() xor 0xffffdce2.toInt()).toShort()
        val nameChars = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameIndex = 0
        while (nameReader.hasNextCodePoint()) {
            val codePoint = nameReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            nameChars[nameIndex] = codec.encode(codec.decode(codePoint) - (nameFirst + nameIndex) - nameSecond)
            nameIndex++
        }
        val nameKey = String(nameChars, 0, nameIndex)
        if (MapLookup.containsKey(map, nameKey)) {
            listener?.saveName(map[nameKey] as String)
        }

        val idKey = StringShuffle.decode("", (MaskProvider.value() xor 0xffffbf4b.toInt()).toShort())
        if (MapLookup.containsKey(map, idKey)) {
            listener?.saveLong(map[idKey] as Long)
        }

        val counterKey = StringDecoderA2.decodeTwoKey(
            "",
            (SaltProvider.value() xor 0xffffe01b.toInt()).toShort(),
            (SaltProvider.value() xor 0xffff8c5f.toInt()).toShort()
        )
        if (MapLookup.containsKey(map, counterKey)) {
            listener?.saveCounter(map[counterKey] as Long)
        }

        val sizeKey = StringCipher.decodeTwoKey(
            "",
            (OffsetProvider.value() xor 0x6e18).toShort(),
            (OffsetProvider.value() xor 0x6400).toShort()
        )
        if (MapLookup.containsKey(map, sizeKey)) {
            listener?.saveSize(map[sizeKey] as Long)
        }

        val tokenKey = TextDecoder.decode("", (OffsetProvider.value() xor 0xe6d).toShort())
        if (MapLookup.containsKey(map, tokenKey)) {
            listener?.saveToken(map[tokenKey] as String)
        }
    }

    fun stopListening() {
        val message = StringBuilder()
            .append(
                StringCipher.decodeShifted(
                    "",
                    (SaltProvider.value() xor 0xffff9b84.toInt()).toShort(),
                    (SaltProvider.value() xor 0xffffcb34.toInt()).toShort()
                )
            )
            .append(registration == null)
            .toString()
        val tag = StringShuffle.decodeShifted("", (SaltProvider.value() xor 0xffffa225.toInt()).toShort())
        Logger3.log(tag, message)
        if (registration != null) {
            registration?.remove()
            val first = (TweakProvider.value() xor 0xffffcf1c.toInt()).toShort()
            val second = (TweakProvider.value() xor 0xfffffbd8.toInt()).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNextCodePoint()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val decodedValue = codec.decode(codePoint)
                val table = KeyTable.table
                chars[index] = codec.encode((table[index % table.size].toInt() xor (first + first + index * second)) + decodedValue)
                index++
            }
            Logger3.log(tag, String(chars, 0, index))
            registration = null
        }
    }

    fun documentFor(db: FirebaseFirestore, context: Context): DocumentReference {
        val deviceCollection: CollectionReference = db.collection(DeviceInfoCollector.getCollectionName())
            .document(DeviceInfoCollector.getDeviceKey(context))
            .collection(
                StringDecoderA2.decodeMixed(
                    "",
                    (MaskProvider.value() xor 0xffffefe2.toInt()).toShort(),
                    (MaskProvider.value() xor 0xffffe0ab.toInt()).toShort()
                )
            )

        val groupFirst = (SeedProvider.value() xor 0x696b).toShort()
        val groupSecond = (SeedProvider.value() xor 0x70f4).toShort()
        val groupChars = IntArray("".length)
        val groupReader = CodePointReader("")
        var groupIndex = 0
        while (groupReader.hasNextCodePoint()) {
            val codePoint = groupReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            groupChars[groupIndex] = codec.encode(codec.decode(codePoint) - (groupFirst + groupIndex) - groupSecond)
            groupIndex++
        }

        val entryCollection: CollectionReference = deviceCollection.document(String(groupChars, 0, groupIndex))
            .collection(
                TextDecoder.decodeTwoKey(
                    "",
                    (TweakProvider.value() xor 0xffffa516.toInt()).toShort(),
                    (TweakProvider.value() xor 0xffffcf65.toInt()).toShort()
                )
            )

        val entryKey = (TweakProvider.value() xor 0xffffa5c9.toInt()).toShort()
        val entryChars = IntArray("".length)
        val entryReader = CodePointReader("")
        var entryIndex = 0
        while (entryReader.hasNextCodePoint()) {
            val codePoint = entryReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            entryChars[entryIndex] = codec.encode(codec.decode(codePoint) - (entryKey.toInt() xor entryIndex))
            entryIndex++
        }

        val finalDocumentReference = entryCollection.document(String(entryChars, 0, entryIndex))

        val builder = StringBuilder()
        val prefixFirst = (MaskProvider.value() xor 0xffffabac.toInt()).toShort()
        val prefixSecond = (MaskProvider.value() xor 0xffff9783.toInt()).toShort()
        val prefixChars = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixIndex = 0
        while (prefixReader.hasNextCodePoint()) {
            val codePoint = prefixReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            prefixChars[prefixIndex] = codec.encode(codec.decode(codePoint) - (prefixFirst + prefixIndex) + prefixSecond)
            prefixIndex++
        }
        val message = builder.append(String(prefixChars, 0, prefixIndex)).append(finalDocumentReference.path).toString()
        Logger3.logDebug(
            TextDecoder.decode("", (KeyProvider.value() xor 0xffff8c5f.toInt()).toShort()),
            message,
            1
        )
        return finalDocumentReference
    }
}
