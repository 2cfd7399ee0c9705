package app.util;

/**
 * Implemented to indicate that the object has a name.
 *
 */
public interface NameHolder extends MetadataBase {
	/**
	 * @return the name.
	 */
	String getName();
	/**
	 * @param n - the name to set.
	 */
	void setName(String n);
}
