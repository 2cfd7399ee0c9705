/*
 * Lazily limits a source sequence to its first count elements. Iteration goes through
 * TakeIterator, and further take or drop calls build new views over the same source.
 */
package app.util

class TakeSequence<T>(
    internal val source: SimpleIterable<T>,
    internal val count: Int
) : SimpleIterable<T>, LimitableSequence<T> {
    /**
     * A negative count fails with IllegalArgumentException, while zero is allowed and yields no
     * elements.
     */
    init {
        require(count >= 0) {
            StringDecoder.unobfuscateText("", (DebugFlagsKey.key() xor 0xffffa6ce.toInt()).toShort()) + count + ""
        }
    }

    /**
     * Dropping count or more leaves nothing; for example take 3 then drop 5 returns an empty
     * sequence.
     */
    override fun drop(i: Int): SimpleIterable<T> =
        if (i >= count) FlowBuilder.empty() else DropSequence(source, i, count)

    override fun take(i: Int): SimpleIterable<T> =
        if (i >= count) this else TakeSequence(source, i)

    override fun iterator(): Iterator<T> = TakeIterator(this)
}
