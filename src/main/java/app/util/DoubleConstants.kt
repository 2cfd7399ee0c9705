package app.util

/**
 * Constants for [Double].
 */
public object DoubleConstants {
    /** The distance from 1.0 to the next larger double value. */
    @JvmField
    public val EPSILON: Double = Math.ulp(1.0)

    /** The square root of [EPSILON]. */
    @JvmField
    public val SQRT_EPSILON: Double = Math.sqrt(EPSILON)

    /** The fourth root of [EPSILON]. */
    @JvmField
    public val FOURTH_ROOT_EPSILON: Double = Math.sqrt(SQRT_EPSILON)

    /** The inverse of [SQRT_EPSILON]. */
    @JvmField
    public val INV_SQRT_EPSILON: Double = 1.0 / SQRT_EPSILON

    /** The inverse of [FOURTH_ROOT_EPSILON]. */
    @JvmField
    public val INV_FOURTH_ROOT_EPSILON: Double = 1.0 / FOURTH_ROOT_EPSILON

    /** The natural logarithm of 2. */
    @JvmField
    public val LN2: Double = Math.log(2.0)
}
