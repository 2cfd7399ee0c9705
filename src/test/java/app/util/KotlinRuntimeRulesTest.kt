/*
 * Robolectric-run JUnit tests pin down the app's runtime helpers by building each object in the
 * test itself and asserting exact outcomes, so no state passes between tests. Suspending code runs
 * under runBlocking. The event-loop tests drive a ScheduledDispatcher by hand, calling
 * processNextEvent on the test thread. Later tests cover guards, channel factories, split ranges
 * and singleton serialization as well as the areas named in the class comment.
 */
package app.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules of the bundled Kotlin runtime copies: lazy values, floor arithmetic, raw results, the task queue, chunks, coroutine start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KotlinRuntimeRulesTest {

    @Test
    fun lazyValuesAreComputedOnceInEveryMode() {
        // Every SourceMode must keep the same contract: nothing is computed until value is read,
        // and then the initializer runs exactly once. calls counts the initializer runs.
        for (mode in SourceMode.values()) {
            var calls = 0
            val lazy = FlowFactory.create(mode) { ++calls }
            assertFalse(lazy.isInitialized)
            assertEquals(1, lazy.value)
            assertEquals(1, lazy.value)
            assertTrue(lazy.isInitialized)
        }
    }

    @Test
    fun floorDivisionRoundsTowardNegativeInfinity() {
        // Floor division rounds toward negative infinity. -7/2 is -3.5, so the result is -4, not
        // the truncated -3, and floorMod is -7 - (-4 × 2) = 1.
        assertEquals(-4, FloorArithmetic.floorDiv((-7).toByte(), 2.toByte()))
        assertEquals(1.toByte(), FloorArithmetic.floorMod((-7).toByte(), 2.toByte()))
        // 7 / -3 is about -2.33, which floors to -3. floorMod is 7 - (-3 × -3) = -2, which takes
        // the divisor's sign.
        assertEquals(-3, FloorArithmetic.floorDiv(7.toByte(), -3))
        assertEquals(-2, FloorArithmetic.floorMod(7.toByte(), -3))
        // For positive operands, floor and truncating division agree: 7/2 = 3.
        assertEquals(3, FloorArithmetic.floorDiv(7.toByte(), 2))
    }

    @Test
    fun monotonicClockDurationIsTheEndLessTheStart() {
        // The duration is the end less the start: 250 - 100 = 150.
        assertEquals(150L, MonotonicClock.durationBetween(100L, 250L).reading)
    }

    @Test
    fun runCatchingKeepsTheFailureInPlaceOfTheValue() {
        // The thrown exception is kept as the result. getOrElse gives the fallback 5, fold takes
        // the failure branch, and getOrThrow rethrows the same exception type.
        val failed = runCatching<Int> { throw IllegalStateException() }
        assertTrue(ResultCodec.isFailure(failed))
        assertEquals(5, failed.getOrElse<Int, Int>(5))
        assertEquals("failed", failed.fold<String, Int>({ "ok" }, { "failed" }))
        try {
            failed.getOrThrow<Int>()
            fail()
        } catch (expected: IllegalStateException) {
        }
        val ok = runCatching<Int> { 3 }
        // On success, mapSuccess applies the function (3 + 1 = 4), and recoverFailure leaves the
        // value 3 untouched.
        assertEquals(4, ok.mapSuccess<Int, Int> { it + 1 })
        assertEquals(3, ok.recoverFailure<Int, Int> { 0 })
    }

    @Test
    fun boundedQueueIsFifoAndRefusesOffersOnceClosed() {
        val queue = BoundedQueue<String>(8, true)
        // offer returns a status code rather than a boolean, and ADD_SUCCESS marks an accepted
        // element.
        assertEquals(BoundedQueue.ADD_SUCCESS, queue.offer("a"))
        queue.offer("b")
        assertEquals(2, queue.size)
        // Elements leave in insertion order, and an empty queue polls null rather than throwing.
        assertEquals("a", queue.poll())
        assertEquals("b", queue.poll())
        assertNull(queue.poll())
        // Closing an open queue reports true, and from then on offer answers ADD_CLOSED.
        assertTrue(queue.close())
        assertEquals(BoundedQueue.ADD_CLOSED, queue.offer("c"))
    }

    @Test
    fun chunksSlideByTheStepAndKeepThePartialTail() {
        fun chunks(size: Int, step: Int): List<List<*>> {
            var result: List<List<*>> = emptyList()
            runBlocking {
                delay(1)
                // The chunker walks 1..7 inside a flow builder and emits each chunk to it, and
                // toList gathers the chunks in order.
                result = flow { ChunkedFlowCollector(size, step, (1..7).iterator(), false, true).invoke(this) }.toList()
            }
            return result
        }
        // Size 3 and step 2 start windows at 1, 3, 5 and 7. The window at 7 holds only one value
        // and is kept as a partial tail.
        assertEquals(listOf(listOf(1, 2, 3), listOf(3, 4, 5), listOf(5, 6, 7), listOf(7)), chunks(3, 2))
        // Size 2 and step 3 start windows at 1, 4 and 7, skipping 3 and 6. Again the short last
        // window [7] is kept.
        assertEquals(listOf(listOf(1, 2), listOf(4, 5), listOf(7)), chunks(2, 3))
    }

    @Test
    fun coroutineFromCompletionHandsItsOutcomeOnToTheCompletion() {
        val seen = mutableListOf<Result<Any?>>()
        // The completion records each Result it receives, so the test can see whether the block's
        // value or its exception arrived.
        val completion = object : Continuation2<Any?> {
            override val context = kotlin.coroutines.EmptyCoroutineContext

            override fun resumeWith(result: Result<Any?>) {
                seen += result
            }
        }
        // Resuming the created coroutine with Unit runs the block. Its return value 42 arrives as
        // a success, and a thrown exception arrives as a failure.
        createCoroutineFromCompletion(completion) { 42 }.resumeWith(Result.success(Unit))
        createCoroutineFromCompletion(completion) { throw IllegalStateException() }.resumeWith(Result.success(Unit))
        assertEquals(42, seen[0].getOrNull())
        assertTrue(seen[1].exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun singleValueCollectorAbortsOnTheSecondValue() {
        val state = ValueBox2<Any?>()
        state.value = NullSurrogate.INSTANCE
        val once = ResumeOnce(state)
        kotlinx.coroutines.runBlocking {
            once.emit(5)
            assertEquals(5, state.value)
            try {
                once.emit(6)
                fail()
            } catch (expected: CollectionAbortedException) {
            }
        }
        // The second value both aborts the collection and resets the box to
        // NullSurrogate.INSTANCE, so the 5 taken first is no longer held.
        assertTrue(state.value === NullSurrogate.INSTANCE)
    }

    @Test
    fun restartingCollectorCancelsTheBlockOfTheEarlierValue() {
        val seen = mutableListOf<Any?>()
        kotlinx.coroutines.runBlocking {
            // The block emits its value at once and again after 50 ms. Emitting 2 right after 1
            // cancels the block for 1 during its delay, so "done 1" never appears.
            val restarter = JobRestarter<Int, Any?>(ValueBox2(), this, { down, value ->
                down.emit(value)
                delay(50)
                down.emit("done $value")
            }, kotlinx.coroutines.flow.FlowCollector { seen += it })
            restarter.emit(1)
            restarter.emit(2)
        }
        assertEquals(listOf<Any?>(1, 2, "done 2"), seen)
    }

    @Test
    fun stateSharingStartsFromTheFirstValueAndFailsWithTheUpstream() {
        kotlinx.coroutines.runBlocking {
            val shared = kotlinx.coroutines.CompletableDeferred<kotlinx.coroutines.flow.StateFlow<Any?>>()
            // The deferred is expected to complete with a StateFlow, which after 1, 2, 3 holds the
            // last value, 3.
            kotlinx.coroutines.flow.flowOf(1, 2, 3).FlowCollectJob(shared, this)
            assertEquals(3, shared.await().value)
            val failing = kotlinx.coroutines.CompletableDeferred<kotlinx.coroutines.flow.StateFlow<Any?>>()
            try {
                // A failing upstream throws into the caller and also completes the deferred
                // exceptionally, so awaiting it gives the same exception type.
                flow<Int> { throw IllegalStateException() }.FlowCollectJob(failing, this)
                fail()
            } catch (expected: IllegalStateException) {
            }
            assertTrue(kotlin.runCatching { failing.await() }.exceptionOrNull() is IllegalStateException)
        }
    }

    @Test
    fun collectorsHandTheirValuesOnToTheirBlocks() {
        val seen = mutableListOf<Any?>()
        kotlinx.coroutines.runBlocking { kotlinx.coroutines.flow.flowOf(1, 2).collect(BlockInterceptor { seen += it }) }
        // The lambda records its second to fourth parameters, and invokeWithArgs fills them from
        // the array, giving 3, 4, 5 and leaving 6 out of the list.
        val lambda = ArgumentsSuspendLambda(null) { _, a, b, c, _ -> seen.add(listOf(a, b, c)) }
        lambda.invokeWithArgs(kotlinx.coroutines.flow.FlowCollector { }, arrayOf(3, 4, 5, 6), null)
        assertEquals(listOf<Any?>(1, 2, listOf(3, 4, 5)), seen)
    }

    @Test
    fun mainDispatcherLoaderPicksTheAndroidFactory() {
        // The provider found by the loader must have the same class as Dispatchers.Main.
        assertEquals(kotlinx.coroutines.Dispatchers.Main.javaClass, ProviderLoader.provider.javaClass)
    }

    private class TestJob : ChannelElement {
        /**
         * plus routes through JobFacade.combineContext, the function the next test checks.
         */
        override fun plus(context: CoroutineContext) = JobFacade.combineContext(this, context)
        override fun cancelJob(cause: java.util.concurrent.CancellationException?) {}
    }

    @Test
    fun jobAddedToAContextReplacesTheJobUnderItsKey() {
        val first = TestJob()
        val second = TestJob()
        // Both elements are TestJob objects under the same key, so combining keeps only the one
        // added last, second itself.
        assertTrue(JobFacade.combineContext(first, second) === second)
        // Looking up its own key returns the element, removing that key leaves EmptyContext, and
        // folding visits one element: 0 + 1 = 1.
        assertTrue(JobFacade.getJobElement(first, first.key as ItemSource<ChannelBase>) === first)
        assertTrue(JobFacade.removeKey(first, first.key) === EmptyContext)
        assertEquals(1, JobFacade.foldJob(first, 0) { count, _ -> count + 1 })
    }

    @Test
    fun delayDispatcherRunsTheBlockAfterItsTimeUnlessDisposed() {
        val dispatcher = object : DelayDispatcher() {
            override fun getDispatcher() = this
            override val immediate get() = this
            // dispatch runs the block at once on the calling thread, so the timing depends only on
            // how invokeOnTimeout schedules it.
            override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) = block.run()
        }
        val ran = java.util.concurrent.CountDownLatch(1)
        var disposedRan = false
        // Disposing the first handle at once must keep its block from running. The second block
        // fires after 20 ms, well inside the 2 s wait.
        dispatcher.invokeOnTimeout(20, { disposedRan = true }, EmptyContext).dispose()
        dispatcher.invokeOnTimeout(20, { ran.countDown() }, EmptyContext)
        assertTrue(ran.await(2, java.util.concurrent.TimeUnit.SECONDS))
        // The extra 50 ms outlasts the disposed block's 20 ms, so had it still run, disposedRan
        // would be true by now.
        Thread.sleep(50)
        assertFalse(disposedRan)
        // A zero delay returns Unit directly.
        assertEquals(Unit, dispatcher.delay(0, kotlin.coroutines.Continuation(kotlin.coroutines.EmptyCoroutineContext) { }))
    }

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    @Test
    fun timedEventsLeaveTheQueueEarliestFirst() {
        val queue = TimedEvent(0)
        for (time in longArrayOf(30, 10, 20)) queue.addLast(object : TimerEvent(time) {})
        // Events added at 30, 10, 20 are removed by earliest nanoTime: 10, 20, 30.
        assertEquals(listOf(10L, 20L, 30L), List(3) { queue.removeFirstOrNull()!!.nanoTime })
    }

    @Test
    fun conditionalAddGoesOnOnlyWhileItsConditionHolds() {
        var open = true
        val guard = PredicateGuard({ open }, ContextRef())
        // While the condition holds, evaluate returns null. Once open is false, it returns the
        // shared PendingResult.create() object, which is checked by identity.
        assertNull(guard.evaluate(ContextRef()))
        open = false
        assertTrue(guard.evaluate(ContextRef()) === PendingResult.create())
    }

    @Test
    fun ownerGuardGoesOnOnlyWhileTheJobKeepsTheStateItSaw() {
        val owner = OwnerRef(true)
        // The guard keeps the owner state read when it was made. After cancel changes that state,
        // evaluate returns the PendingResult marker instead of null.
        val guard = ExpectedOwnerGuard(ContextRef(), owner, owner.currentOwner())
        assertNull(guard.evaluate(ContextRef()))
        owner.cancel(null)
        assertTrue(guard.evaluate(ContextRef()) === PendingResult.create())
    }

    @Test
    fun combinedStepGetsTheLatestValueOfEverySource() {
        val seen = mutableListOf<List<Any?>>()
        kotlinx.coroutines.runBlocking {
            // One source emits 1 and the other "a", "b". The single-value source never changes, so
            // every combined array starts with 1, and the last one pairs 1 with "b".
            ExecuteSuspendContinuation(kotlinx.coroutines.flow.FlowCollector { }, arrayOf(kotlinx.coroutines.flow.flowOf(1),
                kotlinx.coroutines.flow.flowOf("a", "b")), { seen += (it as Array<*>).toList() })
        }
        assertTrue(seen.all { it[0] == 1 })
        assertEquals(listOf(1, "b"), seen.last())
    }

    @Test
    fun eventLoopRunsDueBlocksInOrderAndDroppedTimeoutsNever() {
        val ran = mutableListOf<String>()
        val loop = ScheduledDispatcher(app.util.eventloop.TaskScheduler())
        // Closing this zero-delay timeout keeps its block from ever running. The 60-second one
        // stays pending through every call below.
        loop.invokeOnTimeout(0L, Runnable { ran += "dropped" }, null).close()
        loop.invokeOnTimeout(60_000L, Runnable { ran += "later" }, null)
        loop.dispatch(null, Runnable { ran += "first" })
        loop.dispatch(null, Runnable { ran += "second" })
        // The two dispatched tasks run in dispatch order over two calls. The first call returns 0,
        // and the second returns a positive wait for the pending timer.
        assertEquals(0L, loop.processNextEvent())
        assertTrue(loop.processNextEvent() > 0L)
        assertEquals(listOf("first", "second"), ran)
        // The third call runs nothing, because the only task left is the timer, which is not yet
        // due.
        loop.processNextEvent()
        assertEquals(listOf("first", "second"), ran)
    }

    @Test
    fun eventLoopReportsAFailingTaskToItsThread() {
        val loop = ScheduledDispatcher(app.util.eventloop.TaskScheduler())
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        var reported: Throwable? = null
        // The failing task's exception is expected to reach the current thread's
        // uncaught-exception handler instead of escaping processNextEvent. The finally block puts
        // the previous handler back.
        thread.setUncaughtExceptionHandler { _, e -> reported = e }
        try {
            loop.dispatch(null, Runnable { throw IllegalStateException("stop") })
            loop.processNextEvent()
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        assertTrue(reported is IllegalStateException)
    }

    @Test
    fun blockingCoroutineRunsItsLoopUntilItCompletesThenThrowsItsFailure() {
        val loop = ScheduledDispatcher(app.util.eventloop.TaskScheduler())
        // The coroutine runs the loop on the test thread, where the dispatched task cancels it
        // with an IllegalStateException. joinBlocking is expected to throw that cause.
        val failed = BlockingCoroutine<String>(EmptyContext, Thread.currentThread(), loop)
        loop.dispatch(null, Runnable { failed.cancelCoroutine(IllegalStateException("stop")) })
        try {
            failed.joinBlocking()
            fail()
        } catch (expected: IllegalStateException) {
        }
    }

    @Test
    fun countingStepsCountAcceptedValuesAndIndexedStepsNumberThem() {
        val counter = Counter2()
        val seen = mutableListOf<Any?>()
        // The indexed collector numbers its values from 0, giving "0:a" and "1:b".
        val indexed = IndexedCollector<String> { index, value -> seen.add("$index:$value") }
        kotlinx.coroutines.runBlocking {
            // Only values passing the predicate are counted: of 1, 5 and 7, two are over 2, so
            // counter.index ends at 2.
            for (v in listOf(1, 5, 7)) ResumableStep({ (it as Int) > 2 }, counter).resume(v)
            indexed.emit("a"); indexed.emit("b")
        }
        assertEquals(2, counter.index)
        assertEquals(listOf("0:a", "1:b"), seen)
        // Converting the largest millisecond count stops at Long.MAX_VALUE instead of overflowing,
        // and a negative count becomes 0.
        assertEquals(Long.MAX_VALUE, TimeUnits.millisToNanos(TimeUnits.maxMillis))
        assertEquals(0L, TimeUnits.millisToNanos(-1L))
    }

    @Test
    fun broadcastFactoryRejectsZeroCapacityAndConflatedKeepsOnlyTheLatest() {
        try {
            // Capacity 0 is refused. With -1, a subscriber opened after two sends gets only the
            // latest value, 2.
            ChannelFactory3.create<Int>(0)
            fail()
        } catch (expected: IllegalArgumentException) {
        }
        val conflated = ChannelFactory3.create<Int>(-1)
        conflated.trySend(1); conflated.trySend(2)
        assertEquals(2, conflated.openSubscription().tryReceive().getOrNull())
        val buffered = ChannelFactory3.create<Int>(-2)
        // Here the subscription is opened before sending, so it receives both values in order.
        val subscription = buffered.openSubscription()
        buffered.trySend(1); buffered.trySend(2)
        assertEquals(listOf(1, 2), listOf(subscription.tryReceive().getOrNull(), subscription.tryReceive().getOrNull()))
    }

    @Test
    fun splitRangesRunBetweenDelimitersAndTheLastTakesTheRestAtTheLimit() {
        // Finds the next comma from the given index and returns its position with length 1, or
        // null when none is left.
        val comma = { text: CharSequence, from: Int -> text.indexOf(',', from).let { if (it < 0) null else StatusPair(it, 1) } }
        // With limit 0, "a,,bc" splits into 0..0 for a, the empty range 2..1 between the commas,
        // and 3..4 for bc.
        assertEquals(listOf(0..0, 2..1, 3..4), SplitRangeSequence("a,,bc", 0, 0, comma).toList())
        // Limit 2 stops after two ranges, and the last, 2..4, takes the rest of the text, comma
        // and all.
        assertEquals(listOf(0..0, 2..4), SplitRangeSequence("a,,bc", 0, 2, comma).toList())
    }

    @Test
    fun aSerializedSingletonObjectReadsBackAsItself() {
        val out = java.io.ByteArrayOutputStream()
        java.io.ObjectOutputStream(out).writeObject(EmptyMarker15)
        // Reading the object back must give the same instance, checked by identity.
        assertTrue(java.io.ObjectInputStream(java.io.ByteArrayInputStream(out.toByteArray())).readObject() === EmptyMarker15)
    }
}
