package app.util

class MappingIterator4(@JvmField val source: MappedSequence) : MutableIterator<Any?>,
    RandomAccessCollection {


    val delegate: Iterator<*> = MappedSequence.sourceOf(source).iterator()

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): Any? = MappedSequence.transformerOf(source).invoke(delegate.next())

    override fun remove() {
        val key = (SeedProvider.value() xor 0x731a).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")

        var index = 0
        while (reader.hasNextCodePoint()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            chars[index] = codec.encode(codec.decode(codePoint) - (key + key + index))
            index++
        }

        val output = String(chars, 0, index)
        throw UnsupportedOperationException(output)
    }

}
