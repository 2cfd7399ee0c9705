/*
 * Flow2 is another name for the same kotlinx coroutines Flow type.
 */
package app.util

typealias Flow2<T> = kotlinx.coroutines.flow.Flow<T>
