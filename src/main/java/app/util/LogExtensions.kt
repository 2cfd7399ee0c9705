package app.util

/** The logging calls SignatureVerifier2 makes on its tag string: they hand on to Logger3. */
fun String.logd(message: String) = Logger3.log(this, message, Logger3.DEBUG)

fun String.logi(message: String, level: Int) = Logger3.log(this, message, level)

fun String.logw(message: String, level: Int) = Logger3.log(this, message, level)
