/*
 * A consumer that accepts any value, null included, and does nothing with it.
 */
package app.util;

public class NoOpConsumer implements ValueConsumer2<Object> {
    @Override
    public void accept(Object o) {}
}
