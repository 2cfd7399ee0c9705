/*
 * Class with no members, carrying no state or behaviour.
 */
package app.util;

public class EmptyStub4 {
}
