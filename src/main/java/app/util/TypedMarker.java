/*
 * Marker interface that adds nothing to MetadataBase.
 */
package app.util;

public interface TypedMarker extends MetadataBase {
}
