/*
 * Declares no members, so implementing it adds no methods.
 */
package app.util;

public interface Marker6
{
}
