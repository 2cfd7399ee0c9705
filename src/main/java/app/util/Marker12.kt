/*
 * Marker interface that adds no members to what BooleanImplier declares.
 */
package app.util

interface Marker12 : BooleanImplier
