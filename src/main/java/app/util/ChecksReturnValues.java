package app.util;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/** Marker interface annotated with {@link CheckReturnValue} and {@link ParametersAreNonnullByDefault}. */
@CheckReturnValue
@ParametersAreNonnullByDefault
public interface ChecksReturnValues {}
