/*
 * Singleton empty coroutine context: get finds nothing, plus returns the other context, minusKey
 * returns itself, and fold returns the initial value. readResolve makes deserialization hand back
 * the same singleton.
 */
package app.util

import java.io.Serializable

object EmptyContext : CoroutineContext, Serializable {
    const val serialVersionUID: Long = 0L
    private fun readResolve(): Any = EmptyContext

    override fun <E : JobElement> get(key: ItemSource<E>): E? = null

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: ItemSource<*>): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = CryptoUtils.decodeWithOffset("", (RandomBits.getSeed() xor 0x33ac).toShort(), (RandomBits.getSeed() xor 0x77b5).toShort())

    override fun <R> fold(initial: R, operation: (R, JobElement) -> R): R {
        return initial
    }
}
