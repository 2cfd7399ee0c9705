package app.util

typealias UnconfinedCompletion<T> = DispatchedCompletion<T>
