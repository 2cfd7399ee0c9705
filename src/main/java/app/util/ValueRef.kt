/*
 * Holds one nullable value that is fixed at construction.
 */
package app.util

class ValueRef(@JvmField val value: Any?)
