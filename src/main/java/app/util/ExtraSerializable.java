/*
 * Marker interface that adds no members to BaseOptionSpec.
 */
package app.util;

public interface ExtraSerializable extends BaseOptionSpec
{
}
