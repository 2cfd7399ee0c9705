/*
 * Interface that extends BaseState without declaring any members of its own.
 */
package app.util

interface ContinuationAlias : BaseState
