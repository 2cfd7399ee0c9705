package app.util;

/**
 * Base class for processing a {@code Request2} source.
 */
public abstract class Pipeline {
    public final Request2 source;

    /**
     * Initializes this object with the given source {@code Request2}.
     *
     * @param source The {@code Request2} for this instance.
     */
    public Pipeline(final Request2 source) {
        this.source = source;
    }

    /**
     * Fetches the {@code Request2} for this instance.
     *
     * @return The source {@code Request2} provided during construction.
     */
    public final Request2 getSource() {
        return source;
    }

    /**
     * Fetches the {@code start} property of the source.
     *
     * @return The {@code start} property.
     * @see Request2#getStart()
     */
    public final int getStart() {
        return source.getStart();
    }

    /**
     * Fetches the {@code end} property of the source.
     *
     * @return The {@code end} property.
     * @see Request2#getEnd()
     */
    public final int getEnd() {
        return source.getEnd();
    }

    /**
     * Returns an instance of this type for the given source.
     *
     * @param source The {@code Request2} for the returned instance.
     * @return An instance using the provided source.
     */
    public abstract Pipeline withSource(final Request2 source);

    /**
     * Produces the matrix for the source.
     *
     * @return The resulting matrix.
     * @throws StaticFailure If the matrix cannot be produced.
     */
    public abstract BitMatrix2 open() throws StaticFailure;

    /**
     * Reads data at the specified position into the specified array.
     *
     * @param position The position from which data should be read.
     * @param target   The array into which data may be read.
     * @return A {@link BitArray} containing the read data.
     * @throws StaticFailure If the data cannot be read.
     */
    public abstract BitArray read(final int position, final BitArray target) throws StaticFailure;

}
