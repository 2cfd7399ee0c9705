package app.util

typealias UnconfinedReceiverCompletion<R, T> = DispatchedReceiverCompletion<R, T>
