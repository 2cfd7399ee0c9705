/*
 * Provides thirteen static methods with empty bodies, so calling any of them has no effect.
 */
package app.util

object NoOpHooks {
    @JvmStatic fun noOp1() {}
    @JvmStatic fun noOp2() {}
    @JvmStatic fun noOp3() {}
    @JvmStatic fun noOp4() {}
    @JvmStatic fun noOp5() {}
    @JvmStatic fun noOp6() {}
    @JvmStatic fun noOp7() {}
    @JvmStatic fun noOp8() {}
    @JvmStatic fun noOp9() {}
    @JvmStatic fun noOp10() {}
    @JvmStatic fun noOp11() {}
    @JvmStatic fun noOp12() {}
    @JvmStatic fun noOp13() {}
}
