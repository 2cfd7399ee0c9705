/*
 * Holds two integer resource id constants whose values are consecutive.
 */
package app.util;

/**
 * Resource ids.
 */
public final class ResourceIds46 {

	public final static int FIRST_RES_ID = 2131623938;

	public final static int SECOND_RES_ID = 2131623939;

}
