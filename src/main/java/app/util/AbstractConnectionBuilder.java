/*
 * An abstract subclass of the connection factory that adds no members.
 */
package app.util;

public abstract class AbstractConnectionBuilder extends ConnectionFactory {
}
