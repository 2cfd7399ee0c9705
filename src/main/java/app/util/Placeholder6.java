/*
 * A public class with no fields or methods.
 */
package app.util;

public class Placeholder6 {

}
