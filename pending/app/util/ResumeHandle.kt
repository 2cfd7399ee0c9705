/*
 * Pairs a continuation with a key and timeout; disposing it unregisters this handle from its
 * owner.
 */
package app.util

class ResumeHandle(
    @JvmField val owner: ResumeRegistry<*>,
    @JvmField var timeoutMillis: Long,
    @JvmField val key: Any?,
    @JvmField val continuation: Continuation2<Zvw>
) : Disposable {
    override fun dispose() {
        ResumeRegistry.unregister(owner, this)
    }
}
