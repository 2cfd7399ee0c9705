/*
 * A stateless class that can be built with or without a ConfigSource.
 */
package app.util

class DefaultConstructorHolder() {
    /**
     * The source is discarded.
     */
    constructor(source: ConfigSource?) : this()
}
