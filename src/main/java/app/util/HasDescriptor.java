/*
 * Contract for objects that report whether they are empty and expose a DescriptorInfo.
 */
package app.util;

public interface HasDescriptor {
    boolean isEmpty();

    DescriptorInfo getDescriptor();
}
