/*
 * Flow is this package's name for the kotlinx coroutines Flow type.
 */
package app.util

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
