/*
 * Inline extensions that read and write an AtomicInteger through its get and set.
 */
package app.util

import java.util.concurrent.atomic.AtomicInteger

@Suppress("NOTHING_TO_INLINE")
internal inline fun AtomicInteger.getValue(): Int = get()

@Suppress("NOTHING_TO_INLINE")
internal inline fun AtomicInteger.setValue(value: Int): Unit = set(value)
