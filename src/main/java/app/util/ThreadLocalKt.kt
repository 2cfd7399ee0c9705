@file:JvmName("ThreadLocalKt")

package app.util

fun <T> ThreadLocal<T>.asContextElement(value: T = get()): ThreadLocalElement<T> =
    ThreadLocalValueElement(value, this)

/**
 * Returns `true` if this thread local is present in the context of the given continuation.
 */
fun ThreadLocal<*>.isPresent(completion: Continuation2<in Boolean>): Any? =
    completion.context.get(ThreadLocalContextKey(this)) != null

/**
 * Throws [IllegalStateException] when this thread local is missing from the context of the given continuation.
 */
fun ThreadLocal<*>.requirePresent(completion: Continuation2<in UnitValue>): Any? {
    if (completion.context.get(ThreadLocalContextKey(this)) == null) {
        val message = StringDecoderA2.decodeTwoKey(
            "",
            (SeedProvider.value() xor 0x9c2).toShort(),
            (SeedProvider.value() xor 0x5b41).toShort()
        ) + this + StringCipher.decodeTwoKey(
            "",
            (MaskProvider.value() xor 0xffffc5da.toInt()).toShort(),
            (MaskProvider.value() xor 0xffffda08.toInt()).toShort()
        ) + completion.context
        throw IllegalStateException(message)
    }
    return UnitValue.INSTANCE
}
