@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

/** The main-thread dispatcher that [ProviderLoader] loads, under the name its callers use. */
typealias ServiceInstance = kotlinx.coroutines.MainCoroutineDispatcher

/** A factory of main-thread dispatchers, found through `META-INF/services`. */
typealias ServiceProvider = kotlinx.coroutines.internal.MainDispatcherFactory

/** The factory's priority: the highest one is used. */
fun ServiceProvider.loadPriority(): Int = loadPriority
