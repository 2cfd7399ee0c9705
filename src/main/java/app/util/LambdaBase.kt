package app.util

/** The compiled-lambda base under another name. */
typealias LambdaBase<R> = ActivityBase<R>
