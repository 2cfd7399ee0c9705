/*
 * Picks one service provider when the object is first used. It lists providers through either
 * ServiceRegistry4 or the standard ServiceLoader, depending on a feature flag. It then wraps the
 * provider with the highest load priority. Any throwable raised during loading yields a
 * missing-provider result instead of propagating.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import java.util.ServiceLoader

object ProviderLoader {
    /**
     * The flag name is decoded from two seed-derived keys and passed together with true.
     */
    val useWorkaround: Boolean = FeatureFlagKt.isEnabled(
        GeneralUtils.decodeStringShift(
            "",
            (AppSeedSource.seed() xor 0xfffff521.toInt()).toShort(),
            (AppSeedSource.seed() xor 0xffff8a01.toInt()).toShort()
        ),
        true
    )

    /**
     * Set during object initialization, so loadProvider runs once for the object.
     */
    val provider: ServiceInstance = loadProvider()

    private fun loadProvider(): ServiceInstance {
        return try {
            val availableProviders = if (useWorkaround) {
                ServiceRegistry4.instance.loadProviders()
            } else {
                ServiceLoader.load(ServiceProvider::class.java, ServiceProvider::class.java.classLoader)
                    .iterator()
                    .asSequence()
                    .toList()
            }

            // maxByOrNull returns null for an empty list, which leads to the missing-provider
            // branch; when priorities tie, the first provider found is kept.
            val bestProvider = availableProviders.maxByOrNull { it.loadPriority() }
            if (bestProvider != null) {
                // The full list is passed along with the chosen provider.
                ServiceFallbackKt.createProvider(bestProvider, availableProviders)
            } else {
                ServiceFallbackKt.createMissing(null, null, 3, null) as ServiceInstance
            }
        } catch (error: Throwable) {
            ServiceFallbackKt.createMissing(error, null, 2, null) as ServiceInstance
        }
    }
}
