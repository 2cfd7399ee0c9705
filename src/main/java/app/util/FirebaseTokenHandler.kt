/*
 * Implements AuthProvider on top of Firebase Authentication. getIdTokenResult blocks on a forced
 * ID-token refresh for the signed-in user, returning null when nobody is signed in or the fetch
 * fails. handleSettingsMap reads two boolean entries from a map, turns them into a role level of
 * 2, 1 or 0, and stores that level through AppPreferences2 using the held context. Every log text
 * and map key is built at run time by shifting code points with values from provider calls XORed
 * with constants. Both methods catch all exceptions and report them through Logger3.write instead
 * of throwing.
 */
package app.util

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult

/**
 * The context is used only to store the chosen role, and auth supplies the current user.
 */
class FirebaseTokenHandler(
    private val context: Context,
    private var auth: FirebaseAuth
) : AuthProvider {

    companion object {
        @JvmField
        val LOG_TAG: String = run {
            // Obfuscated text is decoded code point by code point
            val seed = (SeedProvider.value() xor 0xffffd24c.toInt()).toShort()
            // A string never has more code points than chars, so this array is always large
            // enough, and String(codes, 0, i) keeps only the i entries actually written.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each code point is lowered by twice the seed plus its index; with a seed of 3,
                // index 0 subtracts 6 and index 1 subtracts 7.
                codes[i] = codec.encode(codec.decode(codePoint) - (seed + seed + i))
                i++
            }
            String(codes, 0, i)
        }
    }

    /**
     * Returns the freshly refreshed token result, or null both when no user is signed in and when
     * any step throws.
     */
    override fun getIdTokenResult(): GetTokenResult? {
        val tag = TextCipher.decipher("", (SeedProvider.value() xor 0xffffb666.toInt()).toShort())
        val startSeed = (MaskProvider.value() xor 0xffff8e89.toInt()).toShort()
        val startCodes = IntArray("".length)
        val startReader = CodePointReader("")
        var startIndex = 0
        while (startReader.hasNext()) {
            val codePoint = startReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point is raised by three times startSeed plus its index.
            startCodes[startIndex] = codec.encode(startSeed + startSeed + startSeed + startIndex + codec.decode(codePoint))
            startIndex++
        }
        Logger3.log(tag, String(startCodes, 0, startIndex), 0)
        try {
            // currentUser is null when no one is signed in, which leads to the null return at the
            // end of the try block.
            val currentUser: FirebaseUser? = auth.currentUser
            if (currentUser != null) {
                val fetchOffset = (KeyProviderE.keyValue() xor 0x4204).toShort()
                val fetchShift = (KeyProviderE.keyValue() xor 0x22eb).toShort()
                val fetchCodes = IntArray("".length)
                val fetchReader = CodePointReader("")
                var fetchIndex = 0
                while (fetchReader.hasNext()) {
                    val codePoint = fetchReader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // The shift here is fetchOffset plus fetchShift plus the index of the code
                    // point.
                    fetchCodes[fetchIndex] = codec.encode(fetchOffset + fetchIndex + codec.decode(codePoint) + fetchShift)
                    fetchIndex++
                }
                Logger3.log(tag, String(fetchCodes, 0, fetchIndex), 0)
                // Passing true forces Firebase to fetch a new token even when a cached one is
                // still valid.
                val idToken: Task<GetTokenResult> = currentUser.getIdToken(true)
                // Tasks.await blocks the calling thread and throws if it is called on the main
                // thread or if the task fails, so those cases end in the catch below and return
                // null.
                Tasks.await(idToken)
                // Reading result here is only reached after await has returned, which means the
                // task succeeded.
                return idToken.result
            }
            val noUserMask = (MaskProvider.value() xor 0xffffcbad.toInt()).toShort()
            val noUserStep = (MaskProvider.value() xor 0xffff9489.toInt()).toShort()
            val noUserCodes = IntArray("".length)
            val noUserReader = CodePointReader("")
            var noUserIndex = 0
            while (noUserReader.hasNext()) {
                val codePoint = noUserReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val decoded = codec.decode(codePoint)
                val keys = KeyTable.keys
                // The key table is used cyclically through the modulo; with four keys, index 5
                // uses keys[1]. That key is XORed with twice noUserMask plus index times
                // noUserStep, and the decoded code point is added to the result.
                noUserCodes[noUserIndex] = codec.encode(
                    (keys[noUserIndex % keys.size].toInt() xor (noUserMask + noUserMask + noUserIndex * noUserStep)) + decoded
                )
                noUserIndex++
            }
            Logger3.log(tag, String(noUserCodes, 0, noUserIndex), 0)
            return null
        } catch (e: Exception) {
            val errorKey = (KeyProviderE.keyValue() xor 0x4a5c).toShort()
            val errorCodes = IntArray("".length)
            val errorReader = CodePointReader("")
            var errorIndex = 0
            while (errorReader.hasNext()) {
                val codePoint = errorReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each code point is raised by errorKey XORed with its index.
                errorCodes[errorIndex] = codec.encode((errorKey.toInt() xor errorIndex) + codec.decode(codePoint))
                errorIndex++
            }
            Logger3.write(tag, String(errorCodes, 0, errorIndex) + e.message)
        }
        return null
    }

    /**
     * Returns true only after a role has been stored, and false when any exception occurs, in
     * which case nothing is stored.
     */
    override fun handleSettingsMap(results: Any): Boolean {
        val TAG = TagCipher.decipher("", (SeedSource.value() xor 0xffffc92a.toInt()).toShort())
        return try {
            // The cast only checks that results is a Map; a non-Map value throws
            // ClassCastException, which the catch turns into false.
            val map = results as Map<String, Any?>

            val questionXor = (SaltProvider.value() xor 0xffffb9ee.toInt()).toShort()
            val questionStep = (SaltProvider.value() xor 0xffffc538.toInt()).toShort()
            val questionCodes = IntArray("".length)
            val questionReader = CodePointReader("")
            var questionIndex = 0
            while (questionReader.hasNext()) {
                val codePoint = questionReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                questionCodes[questionIndex] = codec.encode(((questionIndex * questionStep) xor questionXor.toInt()) + codec.decode(codePoint))
                questionIndex++
            }
            val question = map[String(questionCodes, 0, questionIndex)]
            val answerKey = PairKeyCipher.decipher(
                "",
                (KeyProviderE.keyValue() xor 0x39bd).toShort(),
                (KeyProviderE.keyValue() xor 0x73ae).toShort()
            )
            val answer = map[answerKey]
            // A missing or null entry counts as false, but a non-Boolean value throws here and the
            // method returns false.
            val hasBoth = question != null && question as Boolean
            val hasAny = answer != null && answer as Boolean

            val prefixOffset = (SaltSource.value() xor 0xffff8936.toInt()).toShort()
            val prefixShift = (SaltSource.value() xor 0xffff97f3.toInt()).toShort()
            val prefixCodes = IntArray("".length)
            val prefixReader = CodePointReader("")
            var prefixIndex = 0
            while (prefixReader.hasNext()) {
                val codePoint = prefixReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each code point is lowered by prefixOffset plus its index plus prefixShift.
                prefixCodes[prefixIndex] = codec.encode(codec.decode(codePoint) - (prefixOffset + prefixIndex) - prefixShift)
                prefixIndex++
            }
            val separator = DualKeyCipher.decipher(
                "",
                (SeedProvider.value() xor 0xffff80a9.toInt()).toShort(),
                (SeedProvider.value() xor 0xffffea4c.toInt()).toShort()
            )
            Logger3.write(TAG, String(prefixCodes, 0, prefixIndex) + hasBoth + separator + hasAny)
            // The branches are checked in order, so hasBoth wins over hasAny. Both true gives 2,
            // only hasAny gives 1, and neither gives 0.
            val userRole = when {
                hasBoth -> {
                    Logger3.write(TAG, TextCipher.decipherMessage("", (SaltProvider.value() xor 0xffffcdcb.toInt()).toShort()))
                    2
                }
                hasAny -> {
                    Logger3.write(
                        TAG,
                        PairKeyCipher.decipherMessage(
                            "",
                            (SaltSource.value() xor 0xffffbc55.toInt()).toShort(),
                            (SaltSource.value() xor 0xffffe517.toInt()).toShort()
                        )
                    )
                    1
                }
                else -> {
                    val defaultOffset = (MaskSource.value() xor 0xffff8eec.toInt()).toShort()
                    val defaultShift = (MaskSource.value() xor 0xffffbe38.toInt()).toShort()
                    val defaultCodes = IntArray("".length)
                    val defaultReader = CodePointReader("")
                    var defaultIndex = 0
                    while (defaultReader.hasNext()) {
                        val codePoint = defaultReader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        // Each code point is lowered by defaultOffset plus its index and then
                        // raised by defaultShift.
                        defaultCodes[defaultIndex] = codec.encode(codec.decode(codePoint) - (defaultOffset + defaultIndex) + defaultShift)
                        defaultIndex++
                    }
                    Logger3.write(TAG, String(defaultCodes, 0, defaultIndex))
                    0
                }
            }
            // The role is saved only after the log line for the chosen branch has been written.
            AppPreferences2.saveUserRole(context, userRole)
            true
        } catch (e: Exception) {
            val errorSeed = (SeedProvider.value() xor 0xfffff901.toInt()).toShort()
            val errorCodes = IntArray("".length)
            val errorReader = CodePointReader("")
            var errorIndex = 0
            while (errorReader.hasNext()) {
                val codePoint = errorReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // This uses the same shift as LOG_TAG: twice errorSeed plus the index, subtracted
                // from each code point.
                errorCodes[errorIndex] = codec.encode(codec.decode(codePoint) - (errorSeed + errorSeed + errorIndex))
                errorIndex++
            }
            Logger3.write(TAG, String(errorCodes, 0, errorIndex))
            false
        }
    }
}
