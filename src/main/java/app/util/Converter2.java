/*
 * Pairs a ValueMapper with the input and output classes it handles, so a caller can choose a
 * converter by checking types first.
 */
package app.util;

public class Converter2<T, R>
{
    public final Class<T> inputType;
    public final Class<R> outputType;
    public final ValueMapper<T, R> mapper;
    
    public Converter2(final Class<T> inputType, final Class<R> outputType, final ValueMapper<T, R> mapper) {
        this.inputType = inputType;
        this.outputType = outputType;
        this.mapper = mapper;
    }
    
    /**
     * True when an instance of instanceType can be given to the mapper and the mapper's output
     * fits the requested classType. For example, input Number accepts an Integer instance, and
     * output Integer satisfies a request for Number.
     */
    public boolean canConvert(final Class<?> instanceType, final Class<?> classType) {
        return this.inputType.isAssignableFrom(instanceType) && classType.isAssignableFrom(this.outputType);
    }
}
