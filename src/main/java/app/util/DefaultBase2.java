/*
 * Concrete CallEventListener that declares nothing of its own and keeps all inherited behaviour.
 */
package app.util;

public class DefaultBase2 extends CallEventListener {}
