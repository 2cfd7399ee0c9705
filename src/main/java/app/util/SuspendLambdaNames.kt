package app.util

/** The suspend-lambda base under the name its subclasses use. */
typealias SuspendLambda = CoroutineBase
