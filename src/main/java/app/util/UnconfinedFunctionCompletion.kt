package app.util

typealias UnconfinedFunctionCompletion<T> = DispatchedCompletion<T>
