/*
 * Thread whose run body is the lambda given at construction.
 */
package app.util

class ActionThread(val aAction: () -> Unit) : Thread() {

    override fun run() {
        aAction()
    }

}
