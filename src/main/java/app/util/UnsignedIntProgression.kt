/*
 * A progression of unsigned values whose bounds and step are held as raw Int bits. The constructor
 * rejects a step of zero or Int.MIN_VALUE before any property is set. last is normalized by
 * ProgressionUtils.computeLast, and iteration is delegated to UnsignedIntProgressionIterator.
 * Emptiness depends on the step's sign and FloatULongBoxer.compare, and equals and hashCode treat
 * every empty progression as one value.
 */
package app.util

/**
 * A progression of unsigned values, held as their raw `Int` bits.
 */
public open class UnsignedIntProgression
internal constructor(
    start: Int,
    endInclusive: Int,
    step: Int
) : Iterable<UnsignedInt> {
    init {
        if (step == 0) throw IllegalArgumentException(ApkPathResolver.decodeXorText("", (SeedProvider.seedValue() xor 0xfffff5b2.toInt()).toShort(), (SeedProvider.seedValue() xor 0xfffffc80.toInt()).toShort()))
        // Int.MIN_VALUE is refused because negating it, as toString does for descending steps,
        // gives Int.MIN_VALUE again.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException(ByteDecoder.decodeWithKeyRolling("", (SeedBase.getSeedBase() xor 0xffffb154.toInt()).toShort()))
    }

    /**
     * The first element in the progression.
     */
    public val first: Int = start

    /**
     * The last element in the progression.
     */
    public val last: Int = ProgressionUtils.computeLast(start, endInclusive, step)

    /**
     * The step of the progression.
     */
    public val step: Int = step

    final override fun iterator(): Iterator<UnsignedInt> = UnsignedIntProgressionIterator(first, last, step)

    /** Checks if the progression is empty. */
    public open fun isEmpty(): Boolean = if (step > 0) FloatULongBoxer.compare(first, last) > 0 else FloatULongBoxer.compare(first, last) < 0

    // Any two empty progressions are equal whatever their bounds. Otherwise first, last and step
    // must all match.
    override fun equals(other: Any?): Boolean =
        other is UnsignedIntProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    // Empty progressions share -1, which keeps hashCode consistent with equals. The arithmetic
    // wraps on overflow.
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first + last) + step)

    override fun toString(): String {
        val stepSeparator = TextCodec.decodeThreeStep("", (SeedProvider.seedValue() xor 0xffff9fdb.toInt()).toShort())
        val builder: StringBuilder
        val shownStep: Int
        // The sign of the step picks the separator placed between first and last.
        if (step > 0) {
            builder = StringBuilder().append(UnsignedInt.valueOf(first))
                .append(TextCodec.decodeSimple("", (SeedBase.getSeedBase() xor 0xffffbf73.toInt()).toShort())).append(UnsignedInt.valueOf(last)).append(stepSeparator)
            shownStep = step
        } else {
            builder = StringBuilder().append(UnsignedInt.valueOf(first))
                .append(TableDecoder.decodeCached("", (XorShiftState.seedValue() xor 0xffffb219.toInt()).toShort())).append(UnsignedInt.valueOf(last))
                .append(stepSeparator)
            // A descending step is shown as its positive magnitude, so a step of -2 prints as 2.
            shownStep = -step
        }
        return builder.append(shownStep).toString()
    }

    companion object
}
