/*
 * Metadata that carries one text value, which can be read and replaced.
 */
package app.util;

public interface TextValue3 extends MetadataBase {

	String getText();

	void setText(String text);
}
