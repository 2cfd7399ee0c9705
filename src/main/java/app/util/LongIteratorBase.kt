/*
 * Lets code refer to LongIterator as LongIteratorBase; the alias adds no members of its own.
 */
package app.util

typealias LongIteratorBase = LongIterator
