/*
 * Typed listener fixed to AuthConfig2 values, adding no methods of its own.
 */
package app.util;

public interface ProtoCallback extends TypedListener<AuthConfig2> {


}
