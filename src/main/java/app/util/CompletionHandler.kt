/*
 * Completion callback that unlocks lock with the token it was created with, whatever the cause,
 * including null.
 */
package app.util

class CompletionHandler(val lock: LockHandle, val token: Any?) : ActivityBase<UnitValue>(1), Lambda1<Throwable?, UnitValue> {

    override fun invoke(cause: Throwable?): UnitValue {
        onCancelled(cause)
        return UnitValue
    }

    fun onCancelled(cause: Throwable?) = lock.unlock(token)

}
