/*
 * Gives SafeCollector a second name; both names denote the same type.
 */
package app.util

typealias ScopedCollector<T> = SafeCollector<T>
