/*
 * Declares five launch entry points, each taking a block that receives a Continuation2 of R. The
 * blocks are fed from a Mapper, a ValueClause, a Timeout4, a millisecond delay, or a mapping
 * alone.
 */
package app.util

interface ScopeLauncher<R> {
	
	fun <P, Q> launchMapped(block: Mapper<in P, out Q>,
	                        flow: P,
	                        countdown: Lambda2<in Q, in Continuation2<in R>, Any?>,)
	
	fun <Q> launchFlow(block: ValueClause<out Q>,
	                   countdown: Lambda2<in Q, in Continuation2<in R>, Any?>,)
	
	fun launchBlock(flow: Timeout4,
	                block: Lambda1<in Continuation2<in R>, Any?>,)
	
	fun launchDelayed(delayInMs: Long,
	                  block: Lambda1<in Continuation2<in R>, Any?>,)
	
	fun <P, Q> launchMappedFlow(block: Mapper<in P, out Q>,
	                            flow: Lambda2<in Q, in Continuation2<in R>, Any?>,)
	
}
