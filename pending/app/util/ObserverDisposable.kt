/*
 * Disposing removes the observer node from the owner registry's observer list.
 */
package app.util

class ObserverDisposable(@JvmField val owner: ObserverRegistry, @JvmField val observer: ObserverNode) :
    DisposeHandle {
    override fun dispose() {
        ObserverRegistry.observersOf(owner).removeNode(observer as LinkedNode)
    }
}
