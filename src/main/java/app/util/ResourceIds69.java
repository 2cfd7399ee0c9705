/*
 * Holds eighteen int constants named as resource identifiers. Each value is distinct, but they do
 * not follow declaration order, so they must be looked up by name, never by position or by
 * arithmetic on a neighbour. As compile-time constants they are inlined into callers, so callers
 * must be recompiled after any change.
 */
package app.util;

public final class ResourceIds69
{
	public static final int resourceId1 = 2131099913;
	public static final int resourceId2 = 2131099716;
	public static final int resourceId3 = 2131099712;
	public static final int resourceId4 = 2131099895;
	public static final int resourceId5 = 2131099911;
	public static final int resourceId6 = 2131099711;
	public static final int resourceId7 = 2131099894;
	public static final int resourceId8 = 2131099714;
	public static final int resourceId9 = 2131099715;
	public static final int resourceId10 = 2131099713;
	public static final int resourceId11 = 2131099893;
	public static final int resourceId12 = 2131099709;
	public static final int resourceId13 = 2131099914;
	public static final int resourceId14 = 2131099719;
	public static final int resourceId15 = 2131099903;
	public static final int resourceId16 = 2131099710;
	public static final int resourceId17 = 2131099717;
	public static final int resourceId18 = 2131099718;
}
