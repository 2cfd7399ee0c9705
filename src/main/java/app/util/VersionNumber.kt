/*
 * Gives KotlinVersion, a comparable major.minor.patch triple, a local name.
 */
package app.util

typealias VersionNumber = KotlinVersion
