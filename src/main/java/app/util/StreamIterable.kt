/*
 * Adapts a Java Stream to SimpleIterable; a stream's iterator is terminal, so it can be iterated
 * only once.
 */
package app.util

import java.util.stream.Stream

class StreamIterable(val stream: Stream<*>) : SimpleIterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return stream.iterator()
    }
}
