/*
 * Static entry points that start a CollectionBuilder, build instances with ordering enabled or
 * disabled, and wrap a non-null delegate in an EqualityWrapper.
 */
package app.util;

public final class FluentStreams {

	public static CollectionBuilder newBuilder() {
		return new CollectionBuilder(null);
	}

	public static <E> Interner2<E> emptyStream() {
		return newBuilder().enableOrdering().build();
	}

	public static <E> Interner2<E> emptyReversedStream() {
		return newBuilder().disableOrdering().build();
	}

	public static <E> Function5<E, E> wrap(Interner2<E> delegate) {
		return new EqualityWrapper<E>(Preconditions6.checkNotNull(delegate));
	}
}
