/*
 * Gives the kotlinx.coroutines CoroutineScope a name in this package.
 */
package app.util

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
