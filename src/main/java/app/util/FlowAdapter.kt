/*
 * Declares FlowAdapter as a concrete FlowBase subclass that adds no members.
 */
package app.util

class FlowAdapter : FlowBase()
