/*
 * Empty public class in app.util with no fields or methods.
 */
package app.util;

public class Constants6 {
}
