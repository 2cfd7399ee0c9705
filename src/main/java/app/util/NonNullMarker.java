package app.util;

import retrofit2.internal.EverythingIsNonNull;

/**
 * Empty marker interface that carries Retrofit's EverythingIsNonNull nullness annotation.
 */
@EverythingIsNonNull
public interface NonNullMarker {
}
