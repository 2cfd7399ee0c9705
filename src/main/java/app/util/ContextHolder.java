/*
 * Callback subclass that only stores the TokenHolder passed at construction.
 */
package app.util;

public class ContextHolder extends MediaSessionCallback3 {
    public final TokenHolder owner;

    public ContextHolder(TokenHolder tokenHolder) {
        this.owner = tokenHolder;
    }
}
