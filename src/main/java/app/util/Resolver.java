/*
 * Maps an HTTP call to the CallEventListener for its events.
 */
package app.util;

public interface Resolver {
    CallEventListener resolve(HttpCall call);
}
