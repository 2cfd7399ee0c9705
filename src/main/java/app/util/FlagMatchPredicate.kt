/*
 * Tests an enum constant against a flag set: true when the flags masked by the constant's bit mask
 * equal its value.
 */
package app.util

class FlagMatchPredicate(val flags: Int) : ChainFn(1), Function1<Enum<*>, Boolean> {
    override fun invoke(e: Enum<*>): Boolean {
        // For example, flags 0b0110 with mask 0b0100 and value 0b0100 gives true. A constant that
        // is not a FlagEnum fails the cast and throws.
        return (flags and (e as FlagEnum).bitMask()) == e.getValue()
    }
}
