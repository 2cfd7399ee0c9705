/*
 * Empty interface carrying the JSR 305 default that parameters in its scope are non-null.
 */
package app.util;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullDefaults {
}
