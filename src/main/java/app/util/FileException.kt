package app.util

import java.io.File
import java.io.IOException

/**
 * Base of the file errors: names the file, the other file of a two-file operation and the reason.
 */
open class FileException(
    val file: File,
    val other: File? = null,
    val reason: String? = null
) : IOException(describe(file, other, reason))

private fun describe(file: File, other: File?, reason: String?): String {
    val sb = StringBuilder(file.toString())
    if (other != null) sb.append(" -> ").append(other)
    if (reason != null) sb.append(": ").append(reason)
    return sb.toString()
}
