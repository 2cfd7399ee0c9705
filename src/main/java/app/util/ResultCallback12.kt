package app.util

interface ResultCallback12<T> {

    public fun onSuccess(data: T?)
    public fun onError(errorCode: Int, message: String?, status: Int)
}
