/*
 * Runs as an ActivityBase task whose invoke calls owner.map with the handle's current value cast
 * to Token, plus the stored argument and callback.
 */
package app.util

internal class DispatchTask8(owner: Mapper, handle: DispatchSource, argument: Any?, callback: Function2<Any?, Any?, Unit>) :
    ActivityBase(0) {
    private val owner: Mapper = owner
    private val handle: DispatchSource = handle
    private val argument: Any? = argument
    private val callback: Function2<Any?, Any?, Unit> = callback

    fun dispatch() {
        owner.map(handle.current() as Token, argument, callback)
    }

    override fun invoke() {
        dispatch()
    }
}
