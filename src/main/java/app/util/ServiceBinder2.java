/*
 * A single-method interface whose bindService call supplies a ServiceRegistry.
 */
package app.util;

public interface ServiceBinder2 {
    ServiceRegistry bindService();
}
