/*
 * Builds a Retrofit ApiService whose HTTP client registers intercept as its interceptor, so
 * outgoing requests get extra headers before they are passed on. The base URL is put together from
 * two stored preference values and several decoded constants, and building it may overwrite the
 * shared AppConstants3.suffix. When waitForToken is true, authorizeRequest asks the current
 * Firebase user for an ID token and blocks on a ConditionVariable until onTokenReceived or
 * onTokenFailed opens it. onTokenReceived writes the token header into the same builder that
 * authorizeRequest later returns. waitForToken and forceRefresh live on the instance from
 * getInstance, so setting them affects every later request that goes through it.
 */
package app.util

import android.content.Context
import android.os.ConditionVariable
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.zebra.mdna.dg.DeviceGuardianApp
import java.io.IOException
import java.util.concurrent.TimeUnit

class FirebaseApiClient {
    /**
     * One limit, in seconds, applied in buildHttpClient to the connect, read, write and whole-call
     * timeouts.
     */
    private val timeoutSeconds: Long = 30L
    @JvmField
    var waitForToken: Boolean = false
    /**
     * Passed to getIdToken to demand a freshly fetched token rather than a cached one, and logged
     * with each waiting request; it is read only when waitForToken is true.
     */
    var forceRefresh: Boolean = false

    fun setWaitForToken(wait: Boolean) {
        waitForToken = wait
    }

    companion object {
        /**
         * Created eagerly with the companion; the constructor stays public, so separate instances
         * with their own flags can still be made.
         */
        private val instance = FirebaseApiClient()

        @JvmStatic
        fun getInstance(): FirebaseApiClient = instance

        val TAG: String = LiteralDecoder.decode(
            "",
            (KeySeed.value() xor 0xffff9921.toInt()).toShort(),
            (KeySeed.value() xor 0xffff9ac7.toInt()).toShort()
        )
    }

    /**
     * The client with its interceptor and timeouts must exist before Retrofit is configured. The
     * base URL is recomputed on every call, so changed preferences only reach services created
     * afterwards.
     */
    fun createService(): ApiService {
        var httpClient = buildHttpClient()
        var retrofit = buildRetrofit(httpClient)
        var service: Any = retrofit.build().create(ApiService::class.java)
        return service as ApiService
    }

    private fun buildHttpClient(): HttpClient {
        var builder = HttpClientBuilder()
        builder.addInterceptor { chain -> intercept(chain) }
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        builder.callTimeout(timeoutSeconds, TimeUnit.SECONDS)
        // With retries off, a failed connection surfaces as an error instead of being attempted
        // again.
        builder.retryOnConnectionFailure(false)
        var httpClient = builder.build()
        return httpClient
    }

    private fun buildRetrofit(client: HttpClient): RetrofitBuilder {
        // The base URL comes from buildClientInfo, and response bodies are converted with Gson.
        var retrofitBuilder = RetrofitBuilder().baseUrl(buildClientInfo()).addConverterFactory(GsonConverterFactory.create()).client(client)
        return retrofitBuilder
    }

    /**
     * Returns prefix + AppConstants3.suffix + "-" + package preference + ending. For example, a
     * suffix ab and a package value cd give prefix + "ab-cd" + ending; a null package value would
     * appear as the text null through string concatenation.
     */
    private fun buildClientInfo(): String {
        // Each loop below rebuilds an obfuscated string literal
        val context = DeviceGuardianApp.appContext() as Context
        val packageKeySeed = (MaskSeed.value() xor 0x1e6f).toShort()
        val packageKeyCodes = IntArray("".length)
        val packageKeyReader = CodeReader("")
        var packageKeyLength = 0
        while (packageKeyReader.hasNext()) {
            val code = packageKeyReader.nextCode()
            val codec = CharCodec.of(code)
            // Each code is shifted down by twice the seed plus its index; with seed 5 at index 2,
            // a code of 120 becomes 120 - 12 = 108.
            packageKeyCodes[packageKeyLength] = codec.encode(codec.decode(code) - (packageKeySeed + packageKeySeed + packageKeyLength))
            packageKeyLength++
        }
        // The decoded text serves as the preference key, and the value read becomes the last part
        // of the URL before the ending.
        var packageName = AppPreferences2.getStringValue(context, String(packageKeyCodes, 0, packageKeyLength))
        val stableContext = DeviceGuardianApp.appContext() as Context
        val stableKeySeed = (ShiftSeed.value() xor 0xfffff6c0.toInt()).toShort()
        val stableKeyCodes = IntArray("".length)
        val stableKeyReader = CodeReader("")
        var stableKeyLength = 0
        while (stableKeyReader.hasNext()) {
            val code = stableKeyReader.nextCode()
            val codec = CharCodec.of(code)
            stableKeyCodes[stableKeyLength] = codec.encode(stableKeySeed + stableKeySeed + stableKeyLength + codec.decode(code))
            stableKeyLength++
        }
        var stableId = AppPreferences2.getStringValue(stableContext, String(stableKeyCodes, 0, stableKeyLength))
        // Only a non-null, non-empty value replaces the shared suffix; otherwise the suffix left
        // by earlier code remains, and any other reader of that field sees the change.
        if (stableId != null && stableId.isNotEmpty()) {
            AppConstants3.suffix = stableId
        }
        val prefixSeed = (SaltSeed.value() xor 0x231f).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodeReader("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val code = prefixReader.nextCode()
            val codec = CharCodec.of(code)
            val key = KeyTable.values
            // Here the shift is the KeyTable entry at index modulo the table size, XORed with seed
            // plus index, so the key repeats over the table.
            prefixCodes[prefixLength] = codec.encode(codec.decode(code) - (key[prefixLength % key.size].toInt() xor (prefixSeed + prefixLength)))
            prefixLength++
        }
        // The suffix is read after the possible override above, so a newly stored value already
        // shows up in this URL.
        val urlStart = String(prefixCodes, 0, prefixLength) + AppConstants3.suffix + "-" + packageName
        val endSeed = (KeySeed.value() xor 0xffffa5bb.toInt()).toShort()
        val endCodes = IntArray("".length)
        val endReader = CodeReader("")
        var endLength = 0
        while (endReader.hasNext()) {
            val code = endReader.nextCode()
            val codec = CharCodec.of(code)
            val key = KeyTable.values
            endCodes[endLength] = codec.encode((key[endLength % key.size].toInt() xor (endSeed + endSeed + endLength)) + codec.decode(code))
            endLength++
        }
        return urlStart + String(endCodes, 0, endLength)
    }

    @Throws(IOException::class)
    fun intercept(chain: Timeouts): Response {
        var originalRequest = chain.request()
        var requestBuilder = authorizeRequest(originalRequest)
        var request = requestBuilder.build()
        return chain.proceed(request)
    }

    private fun authorizeRequest(request: Timeout2): HeadersBuilder {
        // Opened by a token callback or, with no signed-in user, at once; block() below waits on
        // it.
        var latch = ConditionVariable()
        val urlPrefixSeed = (PadSeed.value() xor 0xffffc2b7.toInt()).toShort()
        val urlPrefixCodes = IntArray("".length)
        val urlPrefixReader = CodeReader("")
        var urlPrefixLength = 0
        while (urlPrefixReader.hasNext()) {
            val code = urlPrefixReader.nextCode()
            val codec = CharCodec.of(code)
            urlPrefixCodes[urlPrefixLength] = codec.encode(codec.decode(code) - (urlPrefixSeed.toInt() xor urlPrefixLength))
            urlPrefixLength++
        }
        // Used only for the debug log; the request's own URL is not changed here.
        var requestUrl = String(urlPrefixCodes, 0, urlPrefixLength) + request.url()
        val tagSeed = (OffsetSeed.value() xor 0xffffb332.toInt()).toShort()
        val tagStep = (OffsetSeed.value() xor 0xffffac7e.toInt()).toShort()
        val tagCodes = IntArray("".length)
        val tagReader = CodeReader("")
        var tagLength = 0
        while (tagReader.hasNext()) {
            val code = tagReader.nextCode()
            val codec = CharCodec.of(code)
            // Each tag character is shifted by (index × step) XOR seed, so the shift changes from
            // position to position.
            tagCodes[tagLength] = codec.encode(codec.decode(code) - ((tagLength * tagStep) xor tagSeed.toInt()))
            tagLength++
        }
        val tag = String(tagCodes, 0, tagLength)
        Logger3.debug(tag, requestUrl, 1)
        // This builder collects the token header from onTokenReceived as well as the two fixed
        // headers added after the wait.
        var requestBuilder = request.newBuilder()
        if (waitForToken) {
            var firebaseUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
            Logger3.info(tag, ConstantDecoder.decode("", (KeySeed.value() xor 0xffffb8d7.toInt()).toShort()) + forceRefresh, 1)
            if (firebaseUser != null) {
                var tokenResult = firebaseUser.getIdToken(forceRefresh)
                if (tokenResult != null) {
                    // The success and failure listeners both end by opening the latch, so either
                    // outcome lets the waiting request continue.
                    tokenResult.addOnSuccessListener(object : OnSuccessListener<GetTokenResult> {
                        override fun onSuccess(result: GetTokenResult) {
                            onTokenReceived(requestBuilder, latch, result)
                        }
                    })?.addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(e: Exception) {
                            onTokenFailed(latch, e)
                        }
                    })
                }
            } else {
                // No signed-in user: no callback will release the latch
                latch.open()
            }
            Logger3.log(tag, MessageDecoder.decode("", (MaskSeed.value() xor 0x754).toShort()))
            // Wait until a token callback has run
            latch.block()
        }
        // The steps from here on run whether or not a token was awaited.
        Logger3.log(tag, MessageDecoder.unpack("", (PadSeed.value() xor 0xfffff090.toInt()).toShort()))
        val authHeaderSeed = (MaskSeed.value() xor 0x6c4d).toShort()
        val authHeaderCodes = IntArray("".length)
        val authHeaderReader = CodeReader("")
        var authHeaderLength = 0
        while (authHeaderReader.hasNext()) {
            val code = authHeaderReader.nextCode()
            val codec = CharCodec.of(code)
            val key = KeyTable.values
            authHeaderCodes[authHeaderLength] = codec.encode((key[authHeaderLength % key.size].toInt() xor (authHeaderSeed + authHeaderSeed + authHeaderLength)) + codec.decode(code))
            authHeaderLength++
        }
        var authHeader: String = String(authHeaderCodes, 0, authHeaderLength)
        val authValueSeed = (ShiftSeed.value() xor 0xffffe7c5.toInt()).toShort()
        val authValueCodes = IntArray("".length)
        val authValueReader = CodeReader("")
        var authValueLength = 0
        while (authValueReader.hasNext()) {
            val code = authValueReader.nextCode()
            val codec = CharCodec.of(code)
            authValueCodes[authValueLength] = codec.encode(authValueSeed + authValueSeed + authValueSeed + authValueLength + codec.decode(code))
            authValueLength++
        }
        var authValue = String(authValueCodes, 0, authValueLength)
        // A fixed name and value pair added to each request, independent of the token.
        var authBuildResult = requestBuilder.header(authHeader, authValue)
        val appIdHeaderSeed = (OffsetSeed.value() xor 0xffffcf29.toInt()).toShort()
        val appIdHeaderOffset = (OffsetSeed.value() xor 0xffffb25c.toInt()).toShort()
        val appIdHeaderCodes = IntArray("".length)
        val appIdHeaderReader = CodeReader("")
        var appIdHeaderLength = 0
        while (appIdHeaderReader.hasNext()) {
            val code = appIdHeaderReader.nextCode()
            val codec = CharCodec.of(code)
            appIdHeaderCodes[appIdHeaderLength] = codec.encode(appIdHeaderSeed + appIdHeaderLength + codec.decode(code) + appIdHeaderOffset)
            appIdHeaderLength++
        }
        var appIdHeader: String = String(appIdHeaderCodes, 0, appIdHeaderLength)
        var appIdValue = LabelDecoder.decode("", (PadSeed.value() xor 0xfffff0d2.toInt()).toShort())
        // Returns the builder with the second fixed header, plus any token header set during the
        // wait, for intercept to build.
        var appIdResult = authBuildResult.header(appIdHeader, appIdValue)
        return appIdResult
    }

    /**
     * Success listener: logs, then sets a header whose value is a decoded prefix followed by the
     * token string, on the builder authorizeRequest is waiting with.
     */
    fun onTokenReceived(requestBuilder: HeadersBuilder, latch: ConditionVariable, result: GetTokenResult) {
        val tagSeed = (ShiftSeed.value() xor 0xffffeb25.toInt()).toShort()
        val tagCodes = IntArray("".length)
        val tagReader = CodeReader("")
        var tagLength = 0
        while (tagReader.hasNext()) {
            val code = tagReader.nextCode()
            val codec = CharCodec.of(code)
            tagCodes[tagLength] = codec.encode(codec.decode(code) - (tagSeed + tagLength))
            tagLength++
        }
        val tag = String(tagCodes, 0, tagLength)
        val messageSeed = (MaskSeed.value() xor 0x5546).toShort()
        val messageStep = (MaskSeed.value() xor 0x1641).toShort()
        val messageCodes = IntArray("".length)
        val messageReader = CodeReader("")
        var messageLength = 0
        while (messageReader.hasNext()) {
            val code = messageReader.nextCode()
            val codec = CharCodec.of(code)
            messageCodes[messageLength] = codec.encode(((messageLength * messageStep) xor messageSeed.toInt()) + codec.decode(code))
            messageLength++
        }
        Logger3.debug(tag, String(messageCodes, 0, messageLength), 1)
        var tokenValue = StringUnmasker.unmask(
            "",
            (BiasSeed.value() xor 0xffff9aff.toInt()).toShort(),
            (BiasSeed.value() xor 0xffffcbd1.toInt()).toShort()
        ) + result.token
        requestBuilder.header(
            TextUnscrambler.unscramble(
                "",
                (OffsetSeed.value() xor 0xfffff60e.toInt()).toShort(),
                (OffsetSeed.value() xor 0xffffb591.toInt()).toShort()
            ),
            tokenValue
        )
        // Opening the latch last ensures the header is already on the builder when
        // authorizeRequest resumes.
        latch.open()
    }

    /**
     * Failure listener: logs a decoded prefix plus the exception message, then releases the latch
     * so the request goes out without a token header.
     */
    fun onTokenFailed(latch: ConditionVariable, e: Exception) {
        val prefixSeed = (ShiftSeed.value() xor 0xffffbe32.toInt()).toShort()
        val prefixStep = (ShiftSeed.value() xor 0xffffa262.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodeReader("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val code = prefixReader.nextCode()
            val codec = CharCodec.of(code)
            prefixCodes[prefixLength] = codec.encode(codec.decode(code) - ((prefixLength * prefixStep) xor prefixSeed.toInt()))
            prefixLength++
        }
        // A null exception message is appended as the text null.
        var message = String(prefixCodes, 0, prefixLength) + e.message
        val tagSeed = (ShiftSeed.value() xor 0xffffc88e.toInt()).toShort()
        val tagOffset = (ShiftSeed.value() xor 0xffffb635.toInt()).toShort()
        val tagCodes = IntArray("".length)
        val tagReader = CodeReader("")
        var tagLength = 0
        while (tagReader.hasNext()) {
            val code = tagReader.nextCode()
            val codec = CharCodec.of(code)
            tagCodes[tagLength] = codec.encode(codec.decode(code) - (tagSeed + tagLength) + tagOffset)
            tagLength++
        }
        Logger3.log(String(tagCodes, 0, tagLength), message)
        // Without this, authorizeRequest would stay blocked after a failed token fetch.
        latch.open()
    }
}
