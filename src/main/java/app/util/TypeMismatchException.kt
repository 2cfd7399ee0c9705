package app.util

/**
 * Thrown when a value cannot be cast to the expected type.
 */
public open class TypeMismatchException : ClassCastException {
    public constructor() : super()
    public constructor(message: String) : super(message)
}
