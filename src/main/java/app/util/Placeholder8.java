/*
 * Class with only a no-argument constructor; it holds no state.
 */
package app.util;

public class Placeholder8 {

    public Placeholder8() {
        super();
    }
}
