/*
 * Unchecked exception that offers the four RuntimeException constructor forms, with the message
 * and cause both optional.
 */
package app.util

class AppException3 : RuntimeException {

    constructor() : super()
    constructor(msg: String?) : super(msg)
    constructor(msg: String?, e: Throwable?) : super(msg, e)
    constructor(e: Throwable?) : super(e)
}
