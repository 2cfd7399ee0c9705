package app.util

/**
 * Subclass of MarkerBase that adds no members or behaviour.
 */
class EmptyMarker6 : MarkerBase()
