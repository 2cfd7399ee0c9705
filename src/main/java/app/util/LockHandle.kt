/*
 * Lets code refer to the kotlinx.coroutines Mutex as LockHandle.
 */
package app.util

typealias LockHandle = kotlinx.coroutines.sync.Mutex
