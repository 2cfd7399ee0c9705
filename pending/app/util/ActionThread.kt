package app.util

class ActionThread(val aAction: StringSupplier<Unit>) : Thread() {

    override fun run() {
        aAction()
    }

}
