/*
 * Pairs a source with a transformer. iterator() hands this sequence to MappingIterator4, and the
 * companion's JvmStatic accessors let Java code read both private fields as static methods.
 */
package app.util

/** The items of [source], each passed through [transformer]. */
class MappedSequence(
    private val source: SimpleIterable<*>,
    private val transformer: (Any?) -> Any?
) : SimpleIterable<Any?> {
    override fun iterator(): Iterator<Any?> = MappingIterator4(this)

    companion object {
        @JvmStatic
        fun sourceOf(sequence: MappedSequence): SimpleIterable<*> = sequence.source

        @JvmStatic
        fun transformerOf(sequence: MappedSequence): (Any?) -> Any? = sequence.transformer
    }
}
