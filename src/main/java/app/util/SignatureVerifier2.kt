/*
 * Checks package identity by signing certificate: it reads a package's first signing certificate
 * as Base64, finds the package behind the current Binder caller's UID, and asks either a content
 * provider (API 33 and up) or a framework service binder (older releases) whether a package name,
 * expected hash and URI match. Log tags, messages, URI parts, column names and expected status
 * words are all rebuilt at run time from coded literals, using keys made by XORing source values
 * with constants. verifyAndNotifyUri chooses the path by SDK level. queryProviderMatch and
 * verifyViaService log exceptions raised inside their try blocks and return false. The service
 * path hands its binder to FrameworkServiceHolder before reading it back.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.util.Base64
import java.nio.charset.StandardCharsets

/**
 * Verifier for package identity based on signing certificates.
 *
 * Uses a content provider query on Android 13+ and the MX Framework service on Android 12 and below.
 */
class SignatureVerifier2 {

    /**
     * Get the Base64-encoded signing certificate of a package.
     *
     * @param packageName Target package name.
     * @param context Application context used for PackageManager access.
     * @return Base64 string of the first signing certificate, or null if unavailable or on error.
     */
    fun getPackageSignatureHash(packageName: String?, context: Context?): String? {
        // Decode the log tag
        val tagKey = (SaltSource.salt() xor 0x214c).toShort()
        // Each inline decoding loop in this class works the same way: it reads the coded literal
        // one code point at a time, maps each code point to an ordinal through the codec chosen
        // for it, shifts the ordinal by a key mixed with the position, and maps it back. The
        // output array is sized by the literal's UTF-16 length, which is never smaller than its
        // code-point count, so the index cannot overrun.
        val tagCodes = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagLength = 0
        while (tagReader.hasMore()) {
            val codePoint = tagReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val ordinal = codec.toOrdinal(codePoint)
            val shifts = KeyTable.shifts
            // The shift is the KeyTable entry for this position XORed with tagKey plus the index,
            // and it is subtracted from the ordinal. The modulo makes the table wrap, so with a
            // four-entry table, position 5 uses shifts[1].
            tagCodes[tagLength] = codec.fromOrdinal(ordinal - (shifts[tagLength % shifts.size].toInt() xor (tagKey + tagLength)))
            tagLength++
        }
        // Only the first tagLength slots become text, so any unused array slots are ignored.
        val TAG = String(tagCodes, 0, tagLength)
        // Stays null if the package reports no signatures or if anything in the try block throws.
        var result: String? = null

        try {
            // packageName!! throws NullPointerException for a null name, and the catch below turns
            // that into a logged error and a null result. A null context instead gives a null
            // packageInfo, so the block is skipped and null is returned without logging.
            val packageInfo = context?.packageManager?.getPackageInfo(packageName!!, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo?.signatures
            if (signatures != null && signatures.size > 0) {
                // Only the first entry of the signature array is used, so a package that reports
                // several certificates is identified by the one listed first.
                val signature = signatures[0]
                // The Base64 text is decoded to a String as UTF-8. The replace that follows
                // removes every match of a decoded regular expression, and what remains is the
                // returned value.
                val hash = Base64.encode(signature.toByteArray(), Base64.DEFAULT)
                result = String(hash, StandardCharsets.UTF_8).replace(
                    Regex(
                        TextRotor.unwind(
                            "",
                            (MaskSource.mask() xor 0xfffff98f.toInt()).toShort(),
                            (MaskSource.mask() xor 0xffffba53.toInt()).toShort()
                        )
                    ),
                    ""
                )

                // The cleaned hash is logged at debug level after a decoded prefix, and only on
                // success.
                TAG.logd(TextMask.unveil("", (NonceSource.nonce() xor 0xffff8346.toInt()).toShort()) + result)
            }
        } catch (e: Exception) {
            // Here the key term is errorKey doubled plus the index times errorStep, XORed with the
            // table entry and then added to the ordinal rather than subtracted. For example,
            // errorKey 3 and errorStep 2 at index 1 give 3 + 3 + 2 = 8 before the XOR.
            val errorKey = (NonceSource.nonce() xor 0xffffc2c9.toInt()).toShort()
            val errorStep = (NonceSource.nonce() xor 0xffffcf51.toInt()).toShort()
            val errorCodes = IntArray("".length)
            val errorReader = CodePointReader("")
            var errorLength = 0
            while (errorReader.hasMore()) {
                val codePoint = errorReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val ordinal = codec.toOrdinal(codePoint)
                val shifts = KeyTable.shifts
                errorCodes[errorLength] = codec.fromOrdinal(
                    (shifts[errorLength % shifts.size].toInt() xor (errorKey + errorKey + errorLength * errorStep)) + ordinal
                )
                errorLength++
            }
            // Concatenating the exception calls its toString, so the log line carries the
            // exception class and message.
            TAG.logi(String(errorCodes, 0, errorLength) + e, 2)
        }

        return result
    }

    /**
     * Check if the calling package is signed by an accepted issuer.
     *
     * @return True if caller is verified, false otherwise.
     */
    fun isCallerVerified(context: Context?): Boolean {
        // Decode the log tag
        val tagKey = (NonceSource.nonce() xor 0xffffac12.toInt()).toShort()
        val tagCodes = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagLength = 0
        while (tagReader.hasMore()) {
            val codePoint = tagReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // tagKey is widened to Int, XORed with the position and added to the ordinal. This
            // loop uses no KeyTable. For example, key 4 at index 1 adds 5.
            tagCodes[tagLength] = codec.fromOrdinal((tagKey.toInt() xor tagLength) + codec.toOrdinal(codePoint))
            tagLength++
        }
        val TAG = String(tagCodes, 0, tagLength)
        val messageKey = (SeedSource.seed() xor 0xffffbfc8.toInt()).toShort()
        val messageCodes = IntArray("".length)
        val messageReader = CodePointReader("")
        var messageLength = 0
        while (messageReader.hasMore()) {
            val codePoint = messageReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The subtracted shift is three times messageKey plus the index. For example, key 2 at
            // index 1 subtracts 7.
            messageCodes[messageLength] = codec.fromOrdinal(
                codec.toOrdinal(codePoint) - (messageKey + messageKey + messageKey + messageLength)
            )
            messageLength++
        }
        // A debug line is written before the caller lookup, on every call.
        TAG.logd(String(messageCodes, 0, messageLength))

        try {
            // The two issuer checks live in the separate SignatureVerifier class, which is created
            // fresh on each call.
            val verifier = SignatureVerifier()

            // The caller comes from the current Binder calling UID. Outside an incoming Binder
            // transaction, that UID is this process's own, so the lookup names this app.
            val callerPackage = getCallingPackageName(context)
            // The named-issuer check runs first. Because || short-circuits, the prefixed-issuer
            // check runs only when the first one returns false. A null package manager or null
            // caller name is passed through unchanged.
            return verifier.isSignedByNamedIssuer(
                context?.packageManager, callerPackage
            ) ||
                    verifier.isSignedByPrefixedIssuer(context?.packageManager, callerPackage)
        } catch (e: Exception) {
            // A failure writes two warnings: a fixed decoded notice, then a decoded prefix
            // followed by the exception message, which appears as the text null when the exception
            // has no message.
            TAG.logw(TextCipher.decipher("", (PepperSource.pepper() xor 0xffffab93.toInt()).toShort()), 2)
            TAG.logw(
                TextRotor.rewind(
                    "",
                    (NonceSource.nonce() xor 0xfffff9c7.toInt()).toShort(),
                    (NonceSource.nonce() xor 0xffffa17e.toInt()).toShort()
                ) + e.message,
                2
            )
        }
        // Reached only when one of the checks threw. A plain false from both checks leaves through
        // the return inside the try.
        return false
    }

    /**
     * Get the package name of the caller using Binder.
     *
     * @return Package name of the calling app.
     */
    fun getCallingPackageName(context: Context?): String? {
        // The whole lookup is a try expression. The try branch yields the first package name or
        // null, and the catch branch logs and also yields null, so callers never see an exception
        // from here.
        return try {
            // Several packages can share one UID. Only the first one returned is taken, so for a
            // shared UID the reported caller depends on the order the package manager lists them.
            val packages = context?.packageManager?.getPackagesForUid(Binder.getCallingUid())

            if (packages != null && packages.size > 0) {
                packages[0]
            } else {
                // Null covers an unknown UID, an empty list and a null context.
                null
            }
        } catch (e: Exception) {
            val tagKey = (PepperSource.pepper() xor 0xffffd92c.toInt()).toShort()
            val tagCodes = IntArray("".length)
            val tagReader = CodePointReader("")
            var tagLength = 0
            while (tagReader.hasMore()) {
                val codePoint = tagReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The subtracted shift is tagKey doubled plus the index. For example, key 3 at
                // index 2 subtracts 8.
                tagCodes[tagLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (tagKey + tagKey + tagLength))
                tagLength++
            }
            val TAG = String(tagCodes, 0, tagLength)
            val messageKey = (SaltSource.salt() xor 0x20fb).toShort()
            val messageCodes = IntArray("".length)
            val messageReader = CodePointReader("")
            var messageLength = 0
            while (messageReader.hasMore()) {
                val codePoint = messageReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // This message shift mirrors the tag loop above but is added: messageKey doubled
                // plus the index.
                messageCodes[messageLength] = codec.fromOrdinal(messageKey + messageKey + messageLength + codec.toOrdinal(codePoint))
                messageLength++
            }
            TAG.logw(String(messageCodes, 0, messageLength), 4)
            null
        }
    }

    /**
     * Verify that a package matches a signature hash for the given URI.
     *
     * @param packageName Target package name.
     * @param hash Expected signature hash.
     * @param uri URI passed on to the verification request.
     * @param context Application context used for the verification.
     * @return True if the package was verified, false otherwise.
     */
    fun verifyAndNotifyUri(packageName: String?, hash: String?, uri: Uri, context: Context?): Boolean {
        // Assigned on both branches, so the result is always the outcome of exactly one of the two
        // paths.
        var result: Boolean
        // Query the content provider on Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only the provider branch writes a decoded debug line before verifying.
            val tagKey = (TweakSource.tweak() xor 0xffff9cbd.toInt()).toShort()
            val tagCodes = IntArray("".length)
            val tagReader = CodePointReader("")
            var tagLength = 0
            while (tagReader.hasMore()) {
                val codePoint = tagReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The subtracted shift is three times tagKey plus the index.
                tagCodes[tagLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (tagKey + tagKey + tagKey + tagLength))
                tagLength++
            }
            val TAG = String(tagCodes, 0, tagLength)
            val messageKey = (SaltSource.salt() xor 0x5c6f).toShort()
            val messageCodes = IntArray("".length)
            val messageReader = CodePointReader("")
            var messageLength = 0
            while (messageReader.hasMore()) {
                val codePoint = messageReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The subtracted shift is messageKey plus the index. For example, key 5 at index 3
                // subtracts 8.
                messageCodes[messageLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (messageKey + messageLength))
                messageLength++
            }
            TAG.logd(String(messageCodes, 0, messageLength))
            // The Uri is passed on in its string form and is not parsed again.
            var fullUri = uri.toString()

            result = queryProviderMatch(packageName, hash, fullUri, context)
        } else {
            // Use MX Framework for Android 12 and below
            val fullUri = uri.toString()
            // The older path embeds the same URI string in the request text sent to the service.
            result = verifyViaService(packageName, hash, fullUri, context)
        }
        return result
    }

    /**
     * Verify via Content Provider (Android 13+)
     */
    private fun queryProviderMatch(packageName: String?, hash: String?, fullUri: String, context: Context?): Boolean {
        // The separator is placed between the decoded column names when the selection string is
        // assembled for the query.
        val separator = TextShift.realign(
            "",
            (SaltSource.salt() xor 0x5366).toShort(),
            (SaltSource.salt() xor 0x36d4).toShort()
        )

        // Decode the provider URI
        val schemeKey = (OffsetSource.offset() xor 0xffff9e54.toInt()).toShort()
        val schemeCodes = IntArray("".length)
        val schemeReader = CodePointReader("")
        var schemeLength = 0
        while (schemeReader.hasMore()) {
            val codePoint = schemeReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The subtracted shift is schemeKey XORed with the index, so consecutive positions use
            // different shifts without any KeyTable lookup.
            schemeCodes[schemeLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (schemeKey.toInt() xor schemeLength))
            schemeLength++
        }
        // The base URI is the decoded scheme text joined with a second decoded part and parsed as
        // one string. Uri.withAppendedPath then appends the decoded path as an encoded segment,
        // adding a slash between the parts.
        val builder = Uri.parse(
            String(schemeCodes, 0, schemeLength) + TextMixer.unmix(
                "",
                (SeedSource.seed() xor 0xffffb5cb.toInt()).toShort(),
                (SeedSource.seed() xor 0xffffab4d.toInt()).toShort()
            )
        )
        val pathKey = (SeedSource.seed() xor 0xffffe462.toInt()).toShort()
        val pathOffset = (SeedSource.seed() xor 0xffffc3d2.toInt()).toShort()
        val pathCodes = IntArray("".length)
        val pathReader = CodePointReader("")
        var pathLength = 0
        while (pathReader.hasMore()) {
            val codePoint = pathReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The key-plus-index term is subtracted and then pathOffset is added. For example,
            // ordinal 50 with key 5, index 2 and offset 1 gives 50 − 7 + 1 = 44.
            pathCodes[pathLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (pathKey + pathLength) + pathOffset)
            pathLength++
        }
        // The resulting content URI is the query target below.
        val uri = Uri.withAppendedPath(builder, String(pathCodes, 0, pathLength))

        // Decode the column names
        val colUri: String = TextShift.restore("", (OffsetSource.offset() xor 0xffff8a39.toInt()).toShort())
        // The column names are decoded here: the URI column by TextShift.restore and the
        // signature, package and match columns by the loops that follow.
        val sigKey = (PepperSource.pepper() xor 0xffffc7f5.toInt()).toShort()
        val sigCodes = IntArray("".length)
        val sigReader = CodePointReader("")
        var sigLength = 0
        while (sigReader.hasMore()) {
            val codePoint = sigReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The added shift is sigKey doubled plus the index.
            sigCodes[sigLength] = codec.fromOrdinal(sigKey + sigKey + sigLength + codec.toOrdinal(codePoint))
            sigLength++
        }
        val colSig: String = String(sigCodes, 0, sigLength)
        val pkgKey = (TweakSource.tweak() xor 0xfffffd8b.toInt()).toShort()
        val pkgCodes = IntArray("".length)
        val pkgReader = CodePointReader("")
        var pkgLength = 0
        while (pkgReader.hasMore()) {
            val codePoint = pkgReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val ordinal = codec.toOrdinal(codePoint)
            val shifts = KeyTable.shifts
            // The package column uses the table-based subtracting form, the same one used for the
            // certificate method's log tag.
            pkgCodes[pkgLength] = codec.fromOrdinal(ordinal - (shifts[pkgLength % shifts.size].toInt() xor (pkgKey + pkgLength)))
            pkgLength++
        }
        val colPkg: String = String(pkgCodes, 0, pkgLength)
        val matchKey = (SeedSource.seed() xor 0xffffb042.toInt()).toShort()
        val matchCodes = IntArray("".length)
        val matchReader = CodePointReader("")
        var matchLength = 0
        while (matchReader.hasMore()) {
            val codePoint = matchReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val ordinal = codec.toOrdinal(codePoint)
            val shifts = KeyTable.shifts
            // The match column is the one read from the result row. Its shift is added: the table
            // entry XORed with matchKey doubled plus the index.
            matchCodes[matchLength] = codec.fromOrdinal((shifts[matchLength % shifts.size].toInt() xor (matchKey + matchKey + matchLength)) + ordinal)
            matchLength++
        }
        val colMatch: String = String(matchCodes, 0, matchLength)

        // Stays false unless a returned row's match column equals the decoded status.
        var result = false

        try {
            // context!! throws for a null context, and the catch below logs it, so the method
            // returns false. The projection is null, meaning all columns. The selection joins
            // colPkg, colSig and colUri with separator and ends with a decoded tail. The arguments
            // are given in the order package name, hash, URI, matching that column order.
            val cursor = context!!.contentResolver.query(
                uri,
                null,
                "$colPkg$separator$colSig$separator$colUri${TextShift.unshift("", (OffsetSource.offset() xor 0xffffcae6.toInt()).toShort())}",
                arrayOf(packageName, hash, fullUri),
                null
            )
            if (cursor != null) {
                // An empty cursor leaves the result false without logging.
                if (cursor.count > 0) {
                    // Only the first row is read. Any further rows are ignored.
                    cursor.moveToFirst()
                    // A missing column gives index -1, which makes getString fail and lands in the
                    // catch. A null cell compares as not equal below, because Kotlin's
                    // String?.equals accepts a null receiver.
                    val match = cursor.getString(cursor.getColumnIndex(colMatch))
                    val statusKey = (OffsetSource.offset() xor 0xffffb6f0.toInt()).toShort()
                    val statusOffset = (OffsetSource.offset() xor 0xffffdec4.toInt()).toShort()
                    val statusCodes = IntArray("".length)
                    val statusReader = CodePointReader("")
                    var statusLength = 0
                    while (statusReader.hasMore()) {
                        val codePoint = statusReader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        // Key, index and statusOffset are all added to the ordinal.
                        statusCodes[statusLength] = codec.fromOrdinal(statusKey + statusLength + codec.toOrdinal(codePoint) + statusOffset)
                        statusLength++
                    }
                    val status = String(statusCodes, 0, statusLength)

                    // Case-insensitive comparison with the expected status
                    val truthy = match.equals(status, ignoreCase = true)
                    val responseKey = (PepperSource.pepper() xor 0xffff92cb.toInt()).toShort()
                    val responseCodes = IntArray("".length)
                    val responseReader = CodePointReader("")
                    var responseLength = 0
                    while (responseReader.hasMore()) {
                        val codePoint = responseReader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        // The response tag adds responseKey plus the index to each ordinal.
                        responseCodes[responseLength] = codec.fromOrdinal(responseKey + responseLength + codec.toOrdinal(codePoint))
                        responseLength++
                    }
                    val responseTag = String(responseCodes, 0, responseLength)
                    // Both outcomes are logged under the same decoded tag with different decoded
                    // texts. Only a match ignoring case sets the result to true.
                    if (truthy) {
                        responseTag.logd(
                            TextMixer.separate(
                                "",
                                (NonceSource.nonce() xor 0xffffdcdb.toInt()).toShort(),
                                (NonceSource.nonce() xor 0xffff92c2.toInt()).toShort()
                            )
                        )
                        result = true
                    } else {
                        responseTag.logd(TextScrambler.unscramble("", (NonceSource.nonce() xor 0xffff8770.toInt()).toShort()))
                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception, including the null-context and missing-column cases, is logged with
            // its message and leaves the result false.
            val errorText = TextScrambler.unjumble("", (NonceSource.nonce() xor 0xffffe58a.toInt()).toShort()) + ex.message
            TextCipher.decipher("", (PepperSource.pepper() xor 0xffff9266.toInt()).toShort()).logw(errorText, 4)
        }
        return result
    }


    /**
     * Verify via MX Framework service (Android 12 and below)
     *
     * @param packageName Name of the package to verify
     * @param expectedHash Expected signature hash to match
     * @param fullUri URI string included in the service request
     * @return True if verification successful, false otherwise
     */
    fun verifyViaService(packageName: String?, expectedHash: String?, fullUri: String, context: Context?): Boolean {
        // This first string chains a decoded lead-in, package name, decoded link, expected hash, a
        // decoded joiner and the URI. Null arguments append as the text null. The string is only
        // logged, never sent.
        val builder = StringBuilder()
            .append(
                TextScrambler.untangle(
                    "",
                    (BiasSource.bias() xor 0x75e6).toShort(),
                    (BiasSource.bias() xor 0x2fcc).toShort()
                )
            )
            .append(packageName)
        val linkKey = (NonceSource.nonce() xor 0xffff88ae.toInt()).toShort()
        val linkStep = (NonceSource.nonce() xor 0xffffdf36.toInt()).toShort()
        val linkCodes = IntArray("".length)
        val linkReader = CodePointReader("")
        var linkLength = 0
        while (linkReader.hasMore()) {
            val codePoint = linkReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val ordinal = codec.toOrdinal(codePoint)
            val shifts = KeyTable.shifts
            // The shift is the table entry XORed with the index times linkStep plus linkKey,
            // subtracted. For example, step 2 and key 5 at index 3 give 11 before the XOR.
            linkCodes[linkLength] = codec.fromOrdinal(ordinal - (shifts[linkLength % shifts.size].toInt() xor (linkLength * linkStep + linkKey)))
            linkLength++
        }

        val installedExe = builder
            .append(String(linkCodes, 0, linkLength))
            .append(expectedHash)
            .append(TextMask.unhide("", (OffsetSource.offset() xor 0xffffa207.toInt()).toShort()))
            .append(fullUri).toString()
        val TAG = TextMixer.unmix("", (BiasSource.bias() xor 0x27c).toShort(), (BiasSource.bias() xor 0x6d5b).toShort())
        TAG.logi(installedExe, 2)

        // The instance from MxServiceBinder.getInstance is handed to the shared
        // FrameworkServiceHolder on every call and then read back. When the holder returns null,
        // no request is made and the method returns false.
        FrameworkServiceHolder.setService(MxServiceBinder.getInstance(context))
        if (FrameworkServiceHolder.getService() != null) {
            // Build the request sent to the framework service
            val headKey = (NonceSource.nonce() xor 0xffffc0e8.toInt()).toShort()
            val headOffset = (NonceSource.nonce() xor 0xffffcb5f.toInt()).toShort()
            val headCodes = IntArray("".length)
            val headReader = CodePointReader("")
            var headLength = 0
            while (headReader.hasMore()) {
                val codePoint = headReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The key-plus-index term is subtracted and headOffset is added, as in the
                // provider path segment.
                headCodes[headLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (headKey + headLength) + headOffset)
                headLength++
            }
            // The request text is decoded head, URI, decoded joiner, package name, decoded joiner,
            // hash and decoded closing. Its field order differs from the logged string above, with
            // the URI first here.
            val messageBuilder = StringBuilder()
                .append(String(headCodes, 0, headLength))
                .append(fullUri)
                .append(TextShift.restore("", (MaskSource.mask() xor 0xffffec0d.toInt()).toShort()))
                .append(packageName)
            val valueKey = (TweakSource.tweak() xor 0xffffd26f.toInt()).toShort()
            val valueCodes = IntArray("".length)
            val valueReader = CodePointReader("")
            var valueLength = 0
            while (valueReader.hasMore()) {
                val codePoint = valueReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The added shift is valueKey doubled plus the index.
                valueCodes[valueLength] = codec.fromOrdinal(valueKey + valueKey + valueLength + codec.toOrdinal(codePoint))
                valueLength++
            }
            val message = messageBuilder
                .append(String(valueCodes, 0, valueLength))
                .append(expectedHash)
                .append(TextCipher.decode("", (MaskSource.mask() xor 0xffff9318.toInt()).toShort())).toString()

            // Only the request, its logging and the response check are inside this try. Building
            // the request and fetching the binder happen outside it.
            try {
                val payloadKey = (NonceSource.nonce() xor 0xffffb344.toInt()).toShort()
                val payloadCodes = IntArray("".length)
                val payloadReader = CodePointReader("")
                var payloadLength = 0
                while (payloadReader.hasMore()) {
                    val codePoint = payloadReader.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val ordinal = codec.toOrdinal(codePoint)
                    val shifts = KeyTable.shifts
                    payloadCodes[payloadLength] = codec.fromOrdinal(
                        (shifts[payloadLength % shifts.size].toInt() xor (payloadKey + payloadKey + payloadLength)) + ordinal
                    )
                    payloadLength++
                }
                // The full request text is logged before it is sent.
                TAG.logi(String(payloadCodes, 0, payloadLength) + message, 2)

                // The non-null assertion relies on the holder returning the same non-null binder
                // seen by the check above. If it does not, the exception is caught below and false
                // is returned.
                val serviceResponse = FrameworkServiceHolder.getService()!!.LwP(message)
                TAG.logi(
                    TextRotor.unwind(
                        "",
                        (BiasSource.bias() xor 0x2206).toShort(),
                        (BiasSource.bias() xor 0x1d3a).toShort()
                    ) + serviceResponse,
                    2
                )
                // The verdict depends only on the response text, judged by isAccepted.
                return isAccepted(serviceResponse)
            } catch (e: Exception) {
                // The same decoded notice is logged twice, the second time with the exception
                // message appended.
                val bridgeError = TextMask.unveil("", (PepperSource.pepper() xor 0xffffba6c.toInt()).toShort())
                TAG.logw(bridgeError, 2)
                TAG.logw(bridgeError + e.message, 2)
            }
        }
        // Reached when no binder is available or the request threw.
        return false
    }

    /**
     * Interpret a response string and log rejection reasons.
     *
     * @param response Response string received from the framework.
     * @return True when the response indicates acceptance.
     */
    private fun isAccepted(response: String): Boolean {
        // An empty response counts as not accepted and is logged at debug level under a decoded
        // tag.
        if (response.length == 0) {
            TextMixer.unmix(
                "",
                (NonceSource.nonce() xor 0xffffce8c.toInt()).toShort(),
                (NonceSource.nonce() xor 0xffffad6e.toInt()).toShort()
            ).logd(
                TextRotor.unroll(
                    "",
                    (PepperSource.pepper() xor 0xffffd0a2.toInt()).toShort(),
                    (PepperSource.pepper() xor 0xffffa6b3.toInt()).toShort()
                )
            )
            return false
        }
        // A non-empty response is accepted unless it contains the decoded rejection marker, so any
        // reply without that marker counts as acceptance.
        return !isRejected(response)
    }

    /**
     * Determines whether a response string represents a rejection.
     *
     * @param response Response text returned from the framework.
     * @return True when the response indicates rejection.
     */
    private fun isRejected(response: String): Boolean {
        // String.contains here is case-sensitive and matches the marker anywhere in the response.
        val rejected = response.contains(
            TextRotor.rewind(
                "",
                (MaskSource.mask() xor 0xfffffa38.toInt()).toShort(),
                (MaskSource.mask() xor 0xfffff7f9.toInt()).toShort()
            )
        )
        val TAG = TextMixer.unblend(
            "",
            (PepperSource.pepper() xor 0xffffffb1.toInt()).toShort(),
            (PepperSource.pepper() xor 0xffffd4d6.toInt()).toShort()
        )
        // Both branches log under the same decoded tag. A rejection writes two warnings, and the
        // non-rejection branch writes one debug line.
        return if (rejected) {
            val noticeKey = (SeedSource.seed() xor 0xffffb158.toInt()).toShort()
            val noticeOffset = (SeedSource.seed() xor 0xffff9b08.toInt()).toShort()
            val noticeCodes = IntArray("".length)
            val noticeReader = CodePointReader("")
            var noticeLength = 0
            while (noticeReader.hasMore()) {
                val codePoint = noticeReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The key-plus-index term is subtracted and then noticeOffset is subtracted as
                // well.
                noticeCodes[noticeLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (noticeKey + noticeLength) - noticeOffset)
                noticeLength++
            }
            TAG.logw(String(noticeCodes, 0, noticeLength), 4)
            val failureKey = (NonceSource.nonce() xor 0xffff8365.toInt()).toShort()
            val failureStep = (NonceSource.nonce() xor 0xffffbd9b.toInt()).toShort()
            val failureCodes = IntArray("".length)
            val failureReader = CodePointReader("")
            var failureLength = 0
            while (failureReader.hasMore()) {
                val codePoint = failureReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val ordinal = codec.toOrdinal(codePoint)
                val shifts = KeyTable.shifts
                failureCodes[failureLength] = codec.fromOrdinal(
                    ordinal - (shifts[failureLength % shifts.size].toInt() xor (failureLength * failureStep + failureKey))
                )
                failureLength++
            }
            val failure = String(failureCodes, 0, failureLength)
            // The whole response is appended after the decoded prefix, so the rejection text shows
            // up in the log.
            TAG.logw("$failure$response", 0)
            true
        } else {
            val statusKey = (NonceSource.nonce() xor 0xffffc731.toInt()).toShort()
            val statusCodes = IntArray("".length)
            val statusReader = CodePointReader("")
            var statusLength = 0
            while (statusReader.hasMore()) {
                val codePoint = statusReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The subtracted shift is statusKey XORed with the index, without any table
                // lookup.
                statusCodes[statusLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (statusKey.toInt() xor statusLength))
                statusLength++
            }
            TAG.logd(String(statusCodes, 0, statusLength))
            false
        }
    }
}
