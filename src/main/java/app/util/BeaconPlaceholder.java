/*
 * Concrete class with no members; instances carry no state or behaviour.
 */
package app.util;

public class BeaconPlaceholder {

}
