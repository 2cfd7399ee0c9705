package app.util

/** Base of [CoroutineIntrinsics], which holds the coroutine intrinsics for Java callers. */
open class CoroutineIntrinsicsKt
