package app.util

/**
 * Implements a property that can be observed for changes.
 *
 * The property delegate instance must be explicitly created specifying
 * the initial value and overriding methods [beforeChange] and [afterChange]
 * for callbacks invoked before and after modification of the value.
 *
 * In order to prevent modification of the property, [beforeChange] can return `false`.
 * In that case the assignment and the call to [afterChange] are skipped.
 */
public abstract class ObservableProperty<V>(initialValue: V) : ValueProcessor<Any?, V> {
    private var value = initialValue

    override fun getValue(thisRef: Any?, property: PropertyValue<*>): V = value

    override fun emit(
        thisRef: Any?,
        property: PropertyValue<*>,
        value: V
    ) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    /**
     * The callback which is called before a change to the property value is attempted.
     * The value of the property hasn't been changed yet, when this callback is invoked.
     * Returns `true` if the value of the property can be changed and `false` otherwise.
     */
    public open fun beforeChange(property: PropertyValue<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * The callback which is called after the change of the property is made. The value of the property
     * has already been changed when this callback is invoked.
     */
    public open fun afterChange(property: PropertyValue<*>, oldValue: V, newValue: V): Unit {}
}
