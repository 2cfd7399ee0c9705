/*
 * Gives DispatchBase a concrete subclass that takes no arguments and adds no members.
 */
package app.util

class DefaultDispatch : DispatchBase()
