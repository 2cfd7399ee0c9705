/*
 * Marks a source of items whose element type must be a JobElement.
 */
package app.util

interface ItemSource<E : JobElement>
