/*
 * Holds the final result of a continuation, along with an optional cancel handler, an optional
 * cancellation callback, an idempotent token and the cause of cancellation. callCancelHandlers
 * does not run the handlers itself: it passes each one to the given PendingContinuation, so that
 * continuation decides how each handler is invoked. toString rebuilds the data-class style text.
 * Each field label is computed at runtime by mapping the code points of a source string through
 * GlyphMap, using keys derived from seed providers.
 */
package app.util

/**
 * Result of a completed continuation together with its cancellation handlers
 * and the cause of its cancellation, if any.
 */
data class CompletedState(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancellationHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotent: Any? = null,
    @JvmField val cause: Throwable? = null
) {
    /**
     * Returns `true` if this state's cause is not `null`.
     */
    val hasException: Boolean get() = cause != null

    /**
     * Calls cancel handlers.
     * @param e the cause of the cancellation.
     */
    fun callCancelHandlers(continuation: PendingContinuation<*>, e: Throwable) {
        // The cancel handler runs before the cancellation callback. Either one is skipped when it
        // is null, and both run when both are set.
        cancelHandler?.let { continuation.runCancelHandler(it, e) }
        onCancellation?.let { continuation.runCancellationCallback(it, e) }
    }

    /**
     * Every field is appended after its own label, in declaration order, and the text is closed
     * with a parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(LegacyUtils.decodeStringOffset("", (RandomBits.getSeed() xor 0x15aa).toShort())).append(result)
        // The remaining labels are decoded code point by code point.
        builder.append(run {
            // The key and the offset come from the same seed, XORed with different constants and
            // narrowed to Short. The seed is read once for each value.
            val key = (AppSeedSource.getSeed() xor 0xffff948b.toInt()).toShort()
            val offset = (AppSeedSource.getSeed() xor 0xffffa6de.toInt()).toShort()
            // The array is sized by the source's char count. A surrogate pair counts as two chars
            // but yields one code point, so count can end up smaller than the array, and only the
            // first count entries become the string.
            val codes = IntArray("".length)
            val scanner = CodePointScanner("")
            var count = 0
            while (scanner.hasNext()) {
                val codePoint = scanner.nextCodePoint()
                val glyph = GlyphMap.of(codePoint)
                // Each output index is the source index shifted by key, offset and the position.
                // For example, key 3, offset 2, position 1 and source index 10 give fromIndex(16).
                codes[count] = glyph.fromIndex(key + count + glyph.toIndex(codePoint) + offset)
                count++
            }
            String(codes, 0, count)
        }).append(cancelHandler)
        builder.append(run {
            // This label uses a single key, so the shift is key plus position.
            val key = (RandomBits.getSeed() xor 0x1b25).toShort()
            val codes = IntArray("".length)
            val scanner = CodePointScanner("")
            var count = 0
            while (scanner.hasNext()) {
                val codePoint = scanner.nextCodePoint()
                val glyph = GlyphMap.of(codePoint)
                codes[count] = glyph.fromIndex(key + count + glyph.toIndex(codePoint))
                count++
            }
            String(codes, 0, count)
        }).append(onCancellation)
        builder.append(run {
            val key = (SeedProvider.seedValue() xor 0xffffbdc0.toInt()).toShort()
            val step = (SeedProvider.seedValue() xor 0xfffff138.toInt()).toShort()
            val codes = IntArray("".length)
            val scanner = CodePointScanner("")
            var count = 0
            while (scanner.hasNext()) {
                val codePoint = scanner.nextCodePoint()
                val glyph = GlyphMap.of(codePoint)
                val index = glyph.toIndex(codePoint)
                val table = ShiftTable.values
                // The shift cycles through ShiftTable.values by position. Each entry is XORed with
                // twice the key plus position times step, and then the source index is added.
                codes[count] = glyph.fromIndex((table[count % table.size].toInt() xor (key + key + count * step)) + index)
                count++
            }
            String(codes, 0, count)
        }).append(idempotent)
        builder.append(run {
            val key = (RuntimeSeed.getSeedInt() xor 0xffffd743.toInt()).toShort()
            val codes = IntArray("".length)
            val scanner = CodePointScanner("")
            var count = 0
            while (scanner.hasNext()) {
                val codePoint = scanner.nextCodePoint()
                val glyph = GlyphMap.of(codePoint)
                // The shift is the key XORed with the position, so it changes in a non-linear way
                // from one code point to the next.
                codes[count] = glyph.fromIndex((key.toInt() xor count) + glyph.toIndex(codePoint))
                count++
            }
            String(codes, 0, count)
        }).append(cause)
        return builder.append(')').toString()
    }
}
