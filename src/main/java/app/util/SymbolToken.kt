package app.util

/** A unique marker value, named by [symbol] in its text. */
class SymbolToken(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
