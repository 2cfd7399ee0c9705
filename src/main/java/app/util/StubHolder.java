/*
 * Declares only a public no-argument constructor and holds no state or behavior.
 */
package app.util;

public class StubHolder {
    public StubHolder() {
    }
}
