/*
 * Interface for a holder that exposes one StateListener through a getter and a setter.
 */
package app.util;

public interface ResultHolder3 {

    StateListener getValue();

    void setValue(final StateListener radiusModeChangedObserver);

}
