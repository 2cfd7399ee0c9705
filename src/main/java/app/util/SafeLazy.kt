/*
 * Computes a value lazily on first read and then drops the initializer so it can be collected. It
 * serializes as an already computed InitializedLazy.
 */
package app.util

import java.io.Serializable

public class SafeLazy<T>(initializer: ChainState<T>) : LazyValue<T>, Serializable {
    private var initializer: ChainState<T>? = initializer
    private var storedValue: Any? = UninitializedValue.INSTANCE

    public override val value: T get() {
        if (storedValue === UninitializedValue.INSTANCE) {
            // Clearing the initializer after storing the value means later reads depend on
            // storedValue never going back to the sentinel, or the !! would throw.
            storedValue = (initializer!!).invoke()
            initializer = null
        }
        @Suppress("UNCHECKED_CAST")
        return storedValue as T
    }

    public override val isInitialized: Boolean get() {
        return storedValue !== UninitializedValue.INSTANCE
    }

    public override fun toString(): String {
        return if (isInitialized) value.toString()
        else TextDecoder.unmask("", (SeedTable.value() xor 0xffffe176.toInt()).toShort())
    }

    /**
     * Java serialization calls writeReplace, which reads value, so serializing an instance that is
     * not yet initialized runs the initializer.
     */
    private fun writeReplace(): Any {
        return InitializedLazy(this.value)
    }
}
