/*
 * Gives DeclarationContainer the second name BaseProvider; both denote one type.
 */
package app.util

typealias BaseProvider = DeclarationContainer
