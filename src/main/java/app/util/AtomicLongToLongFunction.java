/*
 * Reads the current value of an AtomicLong and returns it as a boxed Long, for callers that take a
 * Function5.
 */
package app.util;

import java.util.concurrent.atomic.AtomicLong;

public class AtomicLongToLongFunction implements Function5<AtomicLong, Long> {

    public AtomicLongToLongFunction(Object counterMap)
    {

    }

    @Override
    public Long apply(AtomicLong object) {
        return object.get();
    }

}
