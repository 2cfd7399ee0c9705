/*
 * Runs a block on a possibly null Closeable and then closes it, rethrowing the block's exception
 * if there is one. When ApiVersion.isAtLeast(1, 1, 0) holds, closeFinally attaches a failing close
 * to that exception as suppressed; otherwise the close failure is dropped.
 */
package app.util

import java.io.Closeable

public inline fun <T : Closeable?, R> T.use(block: (T) -> R): R {
  var exception: Throwable? = null

  val result: R
  try {
    result = block(this)
  } catch (e: Throwable) {
    exception = e
    throw e
  } finally {
    if (ApiVersion.isAtLeast(1, 1, 0)) {
      this.closeFinally(exception)
    } else if (this != null) {
      if (exception == null) {
        this.close()
      } else {
        try {
          this.close()
        } catch (closeException: Throwable) {
          // Ignored: the block's exception is rethrown instead
        }
      }
    }
  }
  return result
}

@PublishedApi
internal fun Closeable?.closeFinally(cause: Throwable?) {
  if (this == null) {
    return
  }

  // Without a prior failure, an exception from close propagates to the caller.
  if (cause == null) {
    this.close()
  } else {
    try {
      this.close()
    } catch (closeException: Throwable) {
      ThrowableUtil.addSuppressed(cause, closeException)
    }

  }
}
