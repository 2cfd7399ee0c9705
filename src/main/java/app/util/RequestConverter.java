/*
 * Supplies a request list and converts it into a DomLoader.
 */
package app.util;

public interface RequestConverter {
   StringList newRequest();

   DomLoader convert(StringList request) throws ConversionException;
}
