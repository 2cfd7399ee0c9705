/*
 * Subclass of BitUtils that adds no members or overrides of its own.
 */
package app.util

class EmptyTask : BitUtils()
