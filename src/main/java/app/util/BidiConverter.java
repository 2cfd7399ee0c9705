/*
 * Declares a two-way conversion between BoundType and ValueType, where either direction may throw
 * any Exception.
 */
package app.util;

public abstract class BidiConverter<ValueType, BoundType> {

    public abstract ValueType doForward(BoundType boundType) throws Exception;

    public abstract BoundType doBackward(ValueType value) throws Exception;

}
