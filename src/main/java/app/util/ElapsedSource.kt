/*
 * Abstract clock whose subclasses report elapsed time in nanoseconds.
 */
package app.util

abstract class ElapsedSource {
    abstract fun elapsedNanos(): Long
}
