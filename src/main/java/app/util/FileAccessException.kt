package app.util

import java.io.File

/**
 * Custom exception for file access errors
 */
class FileAccessException(
    file: File,
    other: File? = null,
    reason: String? = null
) : FileException(file, other, reason)
