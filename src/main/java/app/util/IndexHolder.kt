/*
 * Immutable holder for a single integer index, fixed at construction.
 */
package app.util

class IndexHolder(@JvmField val index: Int)
