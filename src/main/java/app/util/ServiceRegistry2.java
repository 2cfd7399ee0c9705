/*
 * Builds once, on the first getInstance call, a shared list of the CodeResolver implementations
 * that ServiceLoader finds through CodeResolver's class loader, skipping disabled ones, and
 * re-sorts it on each register so that index 0 holds the highest getLevel, which lookups read.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ServiceLoader;

/** The server providers found on the class path, best (highest level) first. */
public final class ServiceRegistry2 {
    private static ServiceRegistry2 instance;

    public final List<CodeResolver> providers = new ArrayList<>();

    public static synchronized ServiceRegistry2 getInstance() {
        if (instance == null) {
            ServiceRegistry2 registry = new ServiceRegistry2();
            for (CodeResolver provider : ServiceLoader.load(CodeResolver.class, CodeResolver.class.getClassLoader())) {
                if (provider.isEnabled()) {
                    registry.register(provider);
                }
            }
            // Set only after the loop, so if loading throws, instance stays null and the next call
            // loads again.
            instance = registry;
        }
        return instance;
    }

    /** Adds an enabled provider, keeping the list ordered by level. */
    public synchronized void register(CodeResolver provider) {
        // Also applies to direct calls, so a disabled provider cannot be added later.
        if (!provider.isEnabled()) {
            throw new IllegalArgumentException(String.valueOf(provider));
        }
        providers.add(provider);
        Collections.sort(providers, new Comparator<CodeResolver>() {
            @Override
            public int compare(CodeResolver a, CodeResolver b) {
                // Comparing b to a gives descending order, so levels 3 and 5 put 5 first; the sort
                // is stable, so equal levels keep registration order.
                return Integer.compare(b.getLevel(), a.getLevel());
            }
        });
    }

    public synchronized CodeResolver getHighestPriority() {
        // Returns null when nothing is registered, whereas resolve throws.
        return providers.isEmpty() ? null : providers.get(0);
    }

    /** A server builder for {@code port} from the best provider. */
    public synchronized ErrorHandler3<?> resolve(int port, ErrorContext context) {
        if (providers.isEmpty()) {
            throw new IllegalStateException();
        }
        return providers.get(0).getHandler(port);
    }
}
