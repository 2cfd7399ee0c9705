/*
 * Holds three integer resource identifier constants.
 */
package app.util;

public final class ResourceIds62
{
    public static final int accentColorRes = 2131689473;
    public static final int primaryColorRes = 2131689472;
    public static final int secondaryColorRes = 2131689474;
}
