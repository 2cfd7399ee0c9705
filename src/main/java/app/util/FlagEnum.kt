package app.util

/** An enum constant that stands for flag bits: [getValue] are its bits, [bitMask] the bits it decides. */
interface FlagEnum {
    fun getValue(): Int

    fun bitMask(): Int
}
