/*
 * Contract for a step that takes a recyclable resource and returns a recyclable resource of the
 * same type, either the same one or a new one.
 */
package app.util;

public interface ValueTransformer<ResourceType> {
    Recyclable<ResourceType> transform(Recyclable<ResourceType> resource);
}
