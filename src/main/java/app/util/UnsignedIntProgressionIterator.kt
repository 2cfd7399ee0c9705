package app.util

/** Walks an unsigned progression held as raw `Int` bits, handing out each element boxed. */
internal class UnsignedIntProgressionIterator(first: Int, last: Int, step: Int) : Iterator<UnsignedInt> {
    private val elements = IntProgressionIterator(first.toUInt(), last.toUInt(), step)

    override fun hasNext(): Boolean = elements.hasNext()

    override fun next(): UnsignedInt = UnsignedInt.valueOf(elements.next().toInt())
}
