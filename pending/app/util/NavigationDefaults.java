/*
 * Re-exports the default spec from NavigationSpec as one shared static constant.
 */
package app.util;

public class NavigationDefaults {
    public static final Spec<NavigationSpec> defaultSpec = NavigationSpec.defaultSpec;
}
