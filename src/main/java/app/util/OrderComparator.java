/*
 * Orders engine factories by ascending version, found by subtraction, so a factory with version 2
 * sorts before one with version 5.
 */
package app.util;

import java.util.Comparator;

public class OrderComparator implements Comparator<EngineFactory> {
    public final ModuleRegistry registry;

    public OrderComparator(ModuleRegistry registry2) {
        this.registry = registry2;
    }

    @Override
    public int compare(EngineFactory p1, EngineFactory p2) {
        return p1.getVersion() - p2.getVersion();
    }
}
