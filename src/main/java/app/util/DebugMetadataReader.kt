/*
 * Reads a debug label for a coroutine continuation through reflection. The first lookup resolves
 * three Method handles and stores them in cachedMetadata, and later calls reuse them. debugLabel
 * chains them: the first is invoked with the continuation's Class as receiver, the second on that
 * result to get an annotation, and the third on the annotation to read a String. If resolution
 * fails, a sentinel is cached instead, and every later call returns null without retrying.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.util

import java.lang.reflect.Method
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object DebugMetadataReader {
    /**
     * This is a sentinel with all three handles null. It is compared by identity, so it is never
     * mistaken for a resolved set.
     */
    @JvmField val notFound: DebugMetadataMethods
    /**
     * This stays null until the first resolution. After that it holds either the resolved handles
     * or notFound.
     */
    @JvmField var cachedMetadata: DebugMetadataMethods? = null

    init {
        notFound = DebugMetadataMethods(null, null, null)
    }

    fun debugLabel(impl: BaseContinuationImpl): String? {
        val metadata = (cachedMetadata ?: resolveMetadata(impl)).takeIf { it !== notFound } ?: return null
        // A null at any step of the chain, whether a missing handle or a null invocation result,
        // ends the lookup with null.
        val annotation = metadata.classMethod?.invoke(impl.javaClass)?.let { metadata.annotationMethod?.invoke(it) } ?: return null
        // The safe cast makes a non-String result come back as null instead of throwing.
        return metadata.labelMethod?.invoke(annotation) as? String
    }

    private fun resolveMetadata(impl: BaseContinuationImpl): DebugMetadataMethods {
        // Decoded code point by code point.
        val classMethodName = run {
            val key = (XorShiftState.seedValue() xor 0xffffeb80.toInt()).toShort()
            val codes = IntArray("".length)
            val scanner = CodePointScanner("")
            var count = 0
            while (scanner.hasNext()) {
                val codePoint = scanner.nextCodePoint()
                val glyph = GlyphMap.of(codePoint)
                codes[count] = glyph.fromIndex(key + key + count + glyph.toIndex(codePoint))
                count++
            }
            String(codes, 0, count)
        }
        try {
            // This looks up a parameterless method declared on java.lang.Class itself.
            val classMethod: Method = Class::class.java.getDeclaredMethod(classMethodName)

            // The class is loaded through the continuation's own class loader, so it resolves in
            // the same loading context as the continuation.
            val annotationClass = impl.javaClass.classLoader.loadClass(TableDecoder.decodeWithTable("", (SeedBase.getSeedBase() xor 0xffffa4d6.toInt()).toShort()))

            val annotationMethod: Method = annotationClass.getDeclaredMethod(ByteDecoder.decodeWithKeyTable("", (RuntimeSeed.getSeedInt() xor 0xffffe72d.toInt()).toShort()))

            val labelClass = impl.javaClass.classLoader.loadClass(LegacyUtils.decodeStringOffset("", (RuntimeSeed.getSeedInt() xor 0xffffd29b.toInt()).toShort()))

            val labelMethod: Method = labelClass.getDeclaredMethod(CryptoUtils.decodeRolling("", (SeedProvider.seedValue() xor 0xffffdbf2.toInt()).toShort(), (SeedProvider.seedValue() xor 0xffffdc24.toInt()).toShort()))

            val metadata = DebugMetadataMethods(classMethod, annotationMethod, labelMethod)
            cachedMetadata = metadata
            return metadata
        } catch (e: Exception) {
            cachedMetadata = notFound
            return notFound
        }
    }
}
