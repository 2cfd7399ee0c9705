/*
 * Matches an object when the value stored under a fixed key, in whatever the function maps that
 * object to, equals the expected value.
 */
package app.util;

public class PropertyEqualsPredicate implements Matcher3 {

    public final Object expected;
    public final Object key;
    public final Function4 function;

    public PropertyEqualsPredicate(Function4 function,Object key, Object expected) {
        this.function = function;
        this.key = key;
        this.expected = expected;
    }

    @Override
    public boolean test(Object object) {
        return function.apply(object).lookup(key).equals(expected);
    }
}
