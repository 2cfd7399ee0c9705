/*
 * Single-method interface for releasing something. Because it is a fun interface, a lambda can
 * implement it directly.
 */
package app.util

fun interface Disposable {
    fun dispose()
}
