/*
 * Adds a readable and writable name to the base settings contract.
 */
package app.util;

public interface NamedEntity extends BaseSettings {
    String getName();

    void setName(String s);
}
