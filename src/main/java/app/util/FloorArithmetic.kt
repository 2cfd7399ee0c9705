package app.util

object FloorArithmetic : ArithmeticBase() {

    /**
     * Calculates the floored quotient of two byte values.
     */
    @JvmStatic
    public fun floorDiv(b1: Byte, b2: Byte): Int {
        val wDiv = b1 / b2

        if ((b1.toInt() xor b2.toInt()) < 0 &&
            b2 * wDiv != b1.toInt()
        ) {
            return wDiv - 1
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two byte values.
     */
    @JvmStatic
    public fun floorMod(b1: Byte, b2: Byte): Byte {
        val wMod = b1 % b2
        return (wMod + (b2.toInt() and (((wMod xor b2.toInt()) and (-wMod or wMod)) shr 31)))
            .toByte()
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(b: Byte, s: Short): Int {
        val wDiv = b / s

        if ((b.toInt() xor s.toInt()) < 0 &&
            s * wDiv != b.toInt()
        ) {
            return wDiv - 1
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(b: Byte, s: Short): Short {
        val wMod = b % s
        return (wMod + (s.toInt() and (((wMod xor s.toInt()) and (-wMod or wMod)) shr 31)))
            .toShort()
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(b: Byte, i: Int): Int {
        val wDiv = b / i

        if ((b.toInt() xor i) < 0 &&
            i * wDiv != b.toInt()
        ) {
            return wDiv - 1
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(b: Byte, i: Int): Int {
        val wMod = b % i

        return wMod + (i and (((wMod xor i) and (-wMod or wMod)) shr 31))
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(b: Byte, l: Long): Long {
        val wDiv = b / l

        if ((b.toLong() xor l) < 0L &&
            l * wDiv != b.toLong()
        ) {
            return wDiv - 1L
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(b: Byte, l: Long): Long {
        val wMod = b % l

        return wMod + (l and (((wMod xor l) and (-wMod or wMod)) shr 63))
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(s: Short, b: Byte): Int {
        val wDiv = s / b

        if ((s.toInt() xor b.toInt()) < 0 &&
            b * wDiv != s.toInt()
        ) {
            return wDiv - 1
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(s: Short, b: Byte): Byte {
        val wMod = s % b
        return (wMod + (b.toInt() and (((wMod xor b.toInt()) and (-wMod or wMod)) shr 31)))
            .toByte()
    }

    /**
     * Calculates the floored quotient of two short values.
     */
    @JvmStatic
    public fun floorDiv(s1: Short, s2: Short): Int {
        val wDiv = s1 / s2

        if ((s1.toInt() xor s2.toInt()) < 0 &&
            s2 * wDiv != s1.toInt()
        ) {
            return wDiv - 1
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two short values.
     */
    @JvmStatic
    public fun floorMod(s1: Short, s2: Short): Short {
        val wMod = s1 % s2
        return (wMod + (s2.toInt() and (((wMod xor s2.toInt()) and (-wMod or wMod)) shr
            31))).toShort()
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(s: Short, i: Int): Int {
        val wDiv = s / i

        if ((s.toInt() xor i) < 0 &&
            i * wDiv != s.toInt()
        ) {
            return wDiv - 1
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(s: Short, i: Int): Int {
        val wMod = s % i

        return wMod + (i and (((wMod xor i) and (-wMod or wMod)) shr 31))
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(s: Short, l: Long): Long {
        val wDiv = s / l

        if ((s.toLong() xor l) < 0L &&
            l * wDiv != s.toLong()
        ) {
            return wDiv - 1L
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(s: Short, l: Long): Long {
        val wMod = s % l

        return wMod + (l and (((wMod xor l) and (-wMod or wMod)) shr 63))
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(i: Int, b: Byte): Int {
        val wDiv = i / b

        if ((i xor b.toInt()) < 0 &&
            b * wDiv != i
        ) {
            return wDiv - 1
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(i: Int, b: Byte): Byte {
        val wMod = i % b
        return (wMod + (b.toInt() and (((wMod xor b.toInt()) and (-wMod or wMod)) shr 31)))
            .toByte()
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(i: Int, s: Short): Int {
        val wDiv = i / s

        if ((i xor s.toInt()) < 0 &&
            s * wDiv != i
        ) {
            return wDiv - 1
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(i: Int, s: Short): Short {
        val wMod = i % s
        return (wMod + (s.toInt() and (((wMod xor s.toInt()) and (-wMod or wMod)) shr 31)))
            .toShort()
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(i1: Int, i2: Int): Int {
        val wDiv = i1 / i2

        if ((i1 xor i2) < 0 &&
            i2 * wDiv != i1
        ) {
            return wDiv - 1
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(i1: Int, i2: Int): Int {
        val wMod = i1 % i2

        return wMod + (i2 and (((wMod xor i2) and (-wMod or wMod)) shr 31))
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(i: Int, l: Long): Long {
        val wDiv = i.toLong() / l

        if ((i.toLong() xor l) < 0L &&
            l * wDiv != i.toLong()
        ) {
            return wDiv - 1L
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(i: Int, l: Long): Long {
        val wMod = i % l

        return wMod + (l and (((wMod xor l) and (-wMod or wMod)) shr 63))
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(l: Long, b: Byte): Long {
        val wDiv = l / b

        if ((l xor b.toLong()) < 0L &&
            b * wDiv != l
        ) {
            return wDiv - 1L
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(l: Long, b: Byte): Byte {
        val wMod = l % b

        return (wMod + (b.toLong() and (((wMod xor b.toLong()) and (-wMod or wMod)) shr
            63))).toByte()
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(l: Long, s: Short): Long {
        val wDiv = l / s

        if ((l xor s.toLong()) < 0L &&
            s * wDiv != l
        ) {
            return wDiv - 1L
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(l: Long, s: Short): Short {
        val wMod = l % s

        return (wMod + (s.toLong() and (((wMod xor s.toLong()) and (-wMod or wMod)) shr
            63))).toShort()
    }

    /**
     * Calculates the floored quotient of two mixed values.
     */
    @JvmStatic
    public fun floorDiv(l: Long, i: Int): Long {
        val wDiv = l / i

        if ((l xor i.toLong()) < 0L &&
            i * wDiv != l
        ) {
            return wDiv - 1L
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(l: Long, i: Int): Int {
        val wMod = l % i

        return (wMod + (i.toLong() and (((wMod xor i.toLong()) and (-wMod or wMod)) shr 63)))
            .toInt()
    }

    /**
     * Calculates the floored quotient of two long values.
     */
    @JvmStatic
    public fun floorDiv(l1: Long, l2: Long): Long {
        val wDiv = l1 / l2

        if ((l1 xor l2) < 0L &&
            l2 * wDiv != l1
        ) {
            return wDiv - 1L
        } else {
            return wDiv
        }
    }

    /**
     * Calculates the floored modulo of two long values.
     */
    @JvmStatic
    public fun floorMod(l1: Long, l2: Long): Long {
        val wMod = l1 % l2

        return wMod + (l2 and (((wMod xor l2) and (-wMod or wMod)) shr 63))
    }

    /**
     * Calculates the floored modulo of two float values.
     */
    @JvmStatic
    public fun floorMod(f1: Float, f2: Float): Float {
        val wMod = f1 % f2

        return if (wMod == 0.0f || Math.signum(wMod) == Math.signum(f2)) {
            wMod
        } else {
            wMod + f2
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(f: Float, d: Double): Double {
        val wMod = f % d

        return if (wMod == 0.0 || Math.signum(wMod) == Math.signum(d)) {
            wMod
        } else {
            wMod + d
        }
    }

    /**
     * Calculates the floored modulo of two mixed values.
     */
    @JvmStatic
    public fun floorMod(d: Double, f: Float): Double {
        val wMod = d % f

        return if (wMod == 0.0 || Math.signum(wMod) == Math.signum(f.toDouble())) {
            wMod
        } else {
            wMod + f.toDouble()
        }
    }

    /**
     * Calculates the floored modulo of two double values.
     */
    @JvmStatic
    public fun floorMod(d1: Double, d2: Double): Double {
        val wMod = d1 % d2

        return if (wMod == 0.0 || Math.signum(wMod) == Math.signum(d2)) {
            wMod
        } else {
            wMod + d2
        }
    }

}
