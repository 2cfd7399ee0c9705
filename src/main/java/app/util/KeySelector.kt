/*
 * Names the type of a function that maps any nullable value to another nullable value.
 */
package app.util

typealias KeySelector = (Any?) -> Any?
