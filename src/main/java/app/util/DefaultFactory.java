/*
 * Factory that returns a new StatsCollector built from CollectorDefaults.DEFAULT.
 */
package app.util;

public class DefaultFactory implements CollectorFactory {
    @Override
    public StatsCollector create() {
        return new StatsCollector(CollectorDefaults.DEFAULT);
    }
}
