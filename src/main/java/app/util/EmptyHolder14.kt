/*
 * Defines a class with no properties, constructor parameters or methods.
 */
package app.util

class EmptyHolder14
