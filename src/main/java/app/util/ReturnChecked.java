/*
 * A marker interface carrying tooling annotations: return values must be used, and parameters are
 * non-null by default.
 */
package app.util;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

@CheckReturnValue
@ParametersAreNonnullByDefault
public interface ReturnChecked {}
