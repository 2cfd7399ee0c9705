/*
 * Builds a label for a NamedItem as a prefix decoded at run time and picked by the item's kind,
 * followed by the item's name.
 */
package app.util

class LabelBuilder {
    fun buildLabel(target: NamedItem): String {
        return buildString {
            when (target.kind) {
                ItemKind.PRIMARY -> append(KeyedDecoder.decode("", (ShiftSeed.value() xor 0xffffd433.toInt()).toShort()))
                ItemKind.SECONDARY -> {
                    val seed = (MaskSeed.value() xor 0xffffc9cd.toInt()).toShort()
                    val step = (MaskSeed.value() xor 0xffffbf07.toInt()).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val shifter = GlyphShifter.of(codePoint)
                        val offset = shifter.toOffset(codePoint)
                        val table = ShortTable.table
                        // Because xor is an infix call, it binds looser than * and +, so each code
                        // point is shifted back by the table entry XOR (index * step + seed).
                        codes[index] = shifter.fromOffset(offset - (table[index % table.size].toInt() xor index * step + seed))
                        index++
                    }
                    append(String(codes, 0, index))
                }
                else -> {}
            }
            // The name is appended for every kind, so kinds other than PRIMARY and SECONDARY give
            // the bare name.
            append(target.name)
        }
    }
}
