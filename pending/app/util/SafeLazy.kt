package app.util

import java.io.Serializable

public class SafeLazy<T>(initializer: ErrorCallback<out T>) : LazyValue<T>, Serializable {
    private var initializer: ErrorCallback<out T>? = initializer
    private var storedValue: Any? = UninitializedValue.INSTANCE

    public override fun getValue(): T {
        if (storedValue === UninitializedValue.INSTANCE) {
            storedValue = (initializer!!).invoke()
            initializer = null
        }
        @Suppress("UNCHECKED_CAST")
        return storedValue as T
    }

    public override fun isInitialized(): Boolean {
        return storedValue !== UninitializedValue.INSTANCE
    }

    public override fun toString(): String {
        return if (isInitialized()) getValue().toString()
        else TextDecoder.unmask("", (SeedTable.value() xor 0xffffe176.toInt()).toShort())
    }

    private fun writeReplace(): Any {
        return InitializedLazy(this.getValue())
    }
}
