@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import kotlinx.coroutines.internal.FastServiceLoader
import kotlinx.coroutines.internal.MissingMainCoroutineDispatcher
import kotlinx.coroutines.internal.tryCreateDispatcher

/** Reads an on/off switch from the system properties; a switch without a name, or not set, keeps [default]. */
object FeatureFlagKt {
    fun isEnabled(name: String, default: Boolean): Boolean =
        (if (name.isEmpty()) null else System.getProperty(name))?.toBoolean() ?: default
}

/** Loads the main-dispatcher factories by their known class names, without scanning the class path (kotlinx's fast loader). */
object ServiceRegistry4 {
    val instance: ServiceRegistry4 get() = this

    fun loadProviders(): List<ServiceProvider> = FastServiceLoader.loadMainDispatcherFactory()
}

/** Creates the main dispatcher from the chosen factory, or one that fails on use when there is none or it fails. */
object ServiceFallbackKt {
    fun createProvider(factory: ServiceProvider, factories: List<ServiceProvider>): ServiceInstance =
        factory.tryCreateDispatcher(factories)

    /** [mask] flags the arguments left at their defaults (bit 0: [cause], bit 1: [errorHint]). */
    fun createMissing(cause: Throwable?, errorHint: String?, mask: Int, marker: Any?): Any =
        MissingMainCoroutineDispatcher(if (mask and 1 != 0) null else cause, if (mask and 2 != 0) null else errorHint)
}
