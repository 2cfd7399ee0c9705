/*
 * One-method contract: a no-argument initialize call that returns nothing.
 */
package app.util;

public interface Initializable {
	public void initialize();
}
