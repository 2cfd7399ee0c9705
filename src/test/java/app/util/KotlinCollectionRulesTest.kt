/*
 * Robolectric-run JUnit tests fix the behaviour of the app's sequence, collection, delegate,
 * coroutine-context and flow helpers by feeding each one small inputs and asserting exact outputs.
 * Each test builds its own inputs, so the tests share no state beyond the stateless toList helper
 * and the constant Mode enum. Most checks are synchronous. The flow and transform tests drive
 * suspending code through runBlocking. The file-walk test creates a temporary directory tree and
 * deletes it at the end.
 */
package app.util

import java.util.concurrent.Executor
import kotlinx.coroutines.flow.toList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules of the bundled Kotlin collection, delegate and dispatcher copies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KotlinCollectionRulesTest {

    /**
     * Copies a SimpleIterable into a plain List through snapshot, so the assertions below can
     * compare it with listOf results.
     */
    private fun <T> SimpleIterable<T>.toList(): List<T> = snapshot(this)

    @Test
    fun takeKeepsTheFirstValuesAndDropOfATakeKeepsTheRest() {
        // TakeSequence caps the source at four values, so 1..5 becomes 1, 2, 3, 4, and drop(1)
        // then leaves 2, 3, 4.
        val source = FlowBuilder.of(listOf(1, 2, 3, 4, 5).iterator())
        val firstFour = TakeSequence(source, 4)
        assertEquals(listOf(2, 3, 4), firstFour.drop(1).toList())
        // Each later check builds a fresh source because the first one is read through an iterator
        // that the assertion above consumes. Here 1..5 is taken to 1, 2, 3, 4, dropped to 2, 3, 4
        // and taken again to 2, 3; the cast shows the drop result is expected to be a
        // LimitableSequence.
        assertEquals(listOf(2, 3), (TakeSequence(FlowBuilder.of((1..5).iterator()), 4).drop(1) as LimitableSequence<Int>).take(2).toList())
        // Dropping as many values as were taken (four of four) gives an empty list rather than an
        // error.
        assertEquals(emptyList<Int>(), TakeSequence(FlowBuilder.of((1..5).iterator()), 4).drop(4).toList())
        try {
            // A negative count is expected to be refused when the sequence is built, before any
            // value is read.
            TakeSequence(source, -1)
            fail()
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun concatenationAndImmutableListIteratorsWalkByIndex() {
        // Empty parts are skipped without ending the walk: [1, 2] + [] + [3] reads as 1, 2, 3.
        val joined = FluentIterable.concat(listOf(1, 2), emptyList<Int>(), listOf(3))
        assertEquals(listOf(1, 2, 3), joined.iterator().asSequence().toList())
        val list = ImmutableList.of("a", "b", "c")
        // Starting at index 1 places the cursor before the second element, so the first next()
        // returns b.
        val iterator = list.listIterator(1)
        assertEquals("b", iterator.next())
        assertEquals("c", iterator.next())
        assertFalse(iterator.hasNext())
        // After the end is reached, previous() steps back over the element last returned and gives
        // c again, as a java.util.ListIterator does.
        assertEquals("c", iterator.previous())
        try {
            // A start index beyond the list's size of three is expected to throw
            // IndexOutOfBoundsException.
            list.listIterator(4)
            fail()
        } catch (expected: IndexOutOfBoundsException) {
        }
    }

    @Test
    fun indexedAndSortedViewsOfASequence() {
        // Each value is paired with its zero-based position as an IndexedValue.
        val indexed = MappedIterable(FlowBuilder.of(listOf("a", "b").iterator())).toList()
        assertEquals(listOf(IndexedValue(0, "a"), IndexedValue(1, "b")), indexed)
        // The values come back in ascending natural order, so 3, 1, 2 reads as 1, 2, 3.
        assertEquals(listOf(1, 2, 3), ListBackedIterable(FlowBuilder.of(listOf(3, 1, 2).iterator())).toList())
    }

    @Test
    fun observablePropertyKeepsTheOldValueWhenTheChangeIsRefused() {
        val changes = mutableListOf<Int>()
        // beforeChange accepts only non-negative values, and afterChange logs each value it sees,
        // so changes records only the updates that took effect.
        val property = object : ObservableProperty<Int>(1) {
            override fun beforeChange(property: PropertyValue<*>, oldValue: Int, newValue: Int) = newValue >= 0

            override fun afterChange(property: PropertyValue<*>, oldValue: Int, newValue: Int) {
                changes += newValue
            }
        }
        // Builds a PropertyValue through java.lang.reflect.Proxy whose handler answers every call
        // with null, so the property argument carries no data of its own.
        val any = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PropertyValue::class.java)) { _, _, _ -> null } as PropertyValue<*>
        // Setting 5 passes beforeChange and is stored and logged. Setting -2 is refused, so the
        // value stays 5 and nothing more is logged.
        property.emit(null, any, 5)
        property.emit(null, any, -2)
        assertEquals(5, property.getValue(null, any))
        assertEquals(listOf(5), changes)
    }

    @Test
    fun unsignedBytesCompareUnsignedAndForeignElementsAreNotContained() {
        // The bytes 1 and -1 are stored as signed bytes, and -1 read as unsigned is 255.
        val bytes = UByteArray(byteArrayOf(1, -1))
        assertTrue(bytes.contains(ByteValue(-1)))
        assertEquals(255, bytes[1].toInt())
        // The unchecked cast passes a String inside a Collection<ByteValue>, and containsAll is
        // expected to answer false rather than throw ClassCastException.
        assertFalse(bytes.containsAll(listOf<Any>("x") as Collection<ByteValue>))
        // toList gives the elements as ByteValue wrappers in storage order.
        assertEquals(listOf(ByteValue(1), ByteValue(-1)), bytes.toList())
    }

    @Test
    fun setsOfNoneOrOneValueAreTheSharedForms() {
        // A null element gives the shared EmptySet object itself, which is checked by identity.
        assertSame(EmptySet, setOfNotNull<String>(null))
        // An empty linked set is expected to be replaced by the EmptySet instance when it is made
        // read-only.
        assertSame(EmptySet, linkedSetOf<Int>().optimizeReadOnlySet())
        // The second add of 1 is absorbed, which leaves two elements.
        assertEquals(setOf(1, 2), buildSet<Int> { add(1); add(2); add(1) })
        // Under the Set equality contract, EmptySet is equal to any empty Set, here a fresh
        // java.util.HashSet.
        assertEquals(EmptySet, HashSet<Int>())
    }

    @Test
    fun builtMapRefusesChangesThroughItsEntries() {
        val store = MapStore<String, Int>()
        store["a"] = 1
        val entries = EntrySetView2(store)
        // Before build(), containsEntry matches on both key and value: ("a", 1) is present and
        // ("a", 2) is not.
        assertTrue(entries.containsEntry(java.util.AbstractMap.SimpleEntry("a", 1)))
        assertFalse(entries.containsEntry(java.util.AbstractMap.SimpleEntry("a", 2)))
        // After build() the map is frozen, so removal through the entry view must throw
        // UnsupportedOperationException.
        store.build()
        try {
            entries.removeAll(listOf(java.util.AbstractMap.SimpleEntry("a", 1)))
            fail()
        } catch (expected: UnsupportedOperationException) {
        }
        // The refused removal left "a" mapped to 1.
        assertEquals(1, store["a"])
    }

    @Test
    fun executorAndDispatcherConvertBackToWhatTheyWrap() {
        val ran = mutableListOf<Runnable>()
        // The executor only records what it is given, so the size of ran shows how many tasks
        // reached it.
        val executor = Executor { ran += it }
        val dispatcher = DispatcherBridge.toDispatcher(executor)
        // Converting an executor to a dispatcher and back returns the same executor object, not a
        // further wrapper.
        assertSame(executor, DispatcherBridge.toExecutor(dispatcher))
        val plain = object : AbstractDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)
        }
        // The reverse round trip also unwraps, so a dispatcher made into an executor converts back
        // to that same dispatcher.
        val wrapped = DispatcherBridge.toExecutor(plain)
        assertSame(plain, DispatcherBridge.toDispatcher(wrapped))
        // Executing through the wrapper reaches plain.dispatch, which forwards to the executor, so
        // exactly one runnable is recorded.
        wrapped.execute { }
        assertEquals(1, ran.size)
        // Adding EmptyContext leaves the dispatcher as it is, and looking it up under
        // SourceItemFactory returns it, so that is the key it is expected to answer to.
        assertSame(plain, (plain + EmptyContext)[SourceItemFactory])
    }

    @Test
    fun combinedContextsAreEqualOnlyWithAsManyElements() {
        class Element : JobElement {
            /**
             * Each Element gets its own anonymous key object, so no two instances share a key.
             */
            override val key: ItemSource<*> = object : ItemSource<Element> {}
            override fun plus(context: CoroutineContext) = CombinedContext.combine(this, context)
        }
        val (a, b, c) = listOf(Element(), Element(), Element())
        // Order does not matter for equality, so (a, b) equals (b, a).
        assertEquals(CombinedContext(a, b), CombinedContext(b, a))
        // A context of two elements does not equal one of three, even when the three include the
        // same two.
        assertFalse(CombinedContext(a, b) == CombinedContext(CombinedContext(a, b), c))
    }

    @Test
    fun transformStepHandsEachValueAndTheCollectorOnEvenWhenItSuspends() {
        // The transform suspends in delay before it emits, so the value and the collector must
        // survive the suspension. Each input comes out multiplied by ten.
        val step = ContextualStep(kotlinx.coroutines.flow.flowOf(1, 2)) { collector, value, continuation ->
            callWith(continuation as Continuation<*>) {
                kotlinx.coroutines.delay(1)
                @Suppress("UNCHECKED_CAST")
                (collector as FlowCollector2<Any?>).emit((value as Int) * 10)
            }
        }
        // runBlocking drives the collection, and 1 and 2 come out as 10 and 20 in order.
        val seen = kotlinx.coroutines.runBlocking { step.toList() }
        assertEquals(listOf(10, 20), seen)
    }

    @Test
    fun threadLocalElementSetsTheValueOnlyWhileTheCoroutineRuns() {
        val local = ThreadLocal<String>()
        local.set("outer")
        // The calling thread holds outer, and asContextElement installs inner for the coroutine,
        // which after yield may resume on another IO thread.
        val inside = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO + local.asContextElement("inner")) {
            kotlinx.coroutines.yield()
            local.get()
        }
        // Inside the coroutine the read gives inner, and after runBlocking returns the calling
        // thread sees outer again.
        assertEquals("inner", inside)
        assertEquals("outer", local.get())
    }

    @Test
    fun flowLimitsStopTheSourceAndFoldsNeedAValue() {
        // produced counts how many values the endless flow generated, which shows whether take
        // stops the source.
        var produced = 0
        val counting = kotlinx.coroutines.flow.flow { while (true) emit(++produced) }
        kotlinx.coroutines.runBlocking {
            assertEquals(listOf(1, 2), counting.take(2).toList())
            // take(2) stops the upstream after the second value, so the generator ran exactly
            // twice.
            assertEquals(2, produced)
            val numbers = kotlinx.coroutines.flow.flowOf(1, 2, 3, 1)
            // takeWhile stops at the first 3 and never reaches the later 1. dropWhile discards
            // until the first 3 and then keeps everything, including the trailing 1.
            assertEquals(listOf(1, 2), numbers.takeWhile { it < 3 }.toList())
            assertEquals(listOf(3, 1), numbers.dropWhile { it < 3 }.toList())
            assertEquals(listOf(3, 1), numbers.drop(2).toList())
            // fold emits a single value: 0 + 1 + 2 + 3 + 1 = 7.
            assertEquals(listOf(7), fold(numbers, 0) { sum, value -> sum + value }.toList())
            try {
                // reduce needs at least one value, so an empty flow is expected to fail with
                // NoSuchElementException.
                reduce(kotlinx.coroutines.flow.emptyFlow<Int>()) { a, b -> a + b }.toList()
                fail()
            } catch (expected: NoSuchElementException) {
            }
        }
    }

    @Test
    fun fileTreeWalkVisitsDirectoriesBeforeOrAfterTheirFilesDownToTheDepthAsked() {
        val root = kotlin.io.path.createTempDirectory().toFile()
        val sub = java.io.File(root, "sub").apply { mkdir() }
        val file = java.io.File(sub, "f").apply { writeText("x") }
        // PARENT_FIRST lists a directory before its contents, and CHILDREN_FIRST lists it after
        // them.
        assertEquals(listOf(root, sub, file), FileWalk(root, WalkOrder.PARENT_FIRST).toList())
        assertEquals(listOf(file, sub, root), FileWalk(root, WalkOrder.CHILDREN_FIRST).toList())
        // A depth of 1 reaches the root's direct child sub but not the file two levels down.
        assertEquals(listOf(root, sub), FileWalk(root, WalkOrder.PARENT_FIRST, 1).toList())
        // Walking a plain file yields just that file.
        assertEquals(listOf(file), FileWalk(file).toList())
        root.deleteRecursively()
    }

    private enum class Mode(private val bits: Int, private val mask: Int) : FlagEnum {
        LOW(1, 3), HIGH(2, 3), ANY(0, 0);

        override fun getValue() = bits

        override fun bitMask() = mask
    }

    @Test
    fun flagPredicateMatchesTheBitsUnderEachConstantsMask() {
        // A constant matches when the value masked by its mask equals its bits. Value 1 gives LOW
        // 1&3 = 1, a match; HIGH 1&3 = 1 ≠ 2, no match; ANY 1&0 = 0, a match. Value 3 leaves only
        // ANY, because 3&3 = 3 equals neither 1 nor 2.
        assertEquals(listOf(Mode.LOW, Mode.ANY), Mode.values().filter { FlagMatchPredicate(1).invoke(it) })
        assertEquals(listOf(Mode.ANY), Mode.values().filter { FlagMatchPredicate(3).invoke(it) })
    }

    @Test
    fun unsignedProgressionComparesAndStepsAsUnsignedValues() {
        // Read as unsigned, -16 and -1 are 4294967280 and 4294967295, and three steps of 5 land
        // exactly on the end.
        val high = UnsignedIntProgression(-16, -1, 5)
        assertEquals(listOf(4294967280L, 4294967285L, 4294967290L, 4294967295L), high.map { it.toLong() })
        // As unsigned, -1 is the largest value, so a range from it up to 1 is empty.
        assertTrue(UnsignedIntProgression(-1, 1, 1).isEmpty())
        // A negative step counts down: 3, then 1, and the next value would pass the end 0.
        assertEquals(listOf(3L, 1L), UnsignedIntProgression(3, 0, -2).map { it.toLong() })
    }

    @Test
    fun suspendLambdaRunsThroughItsFunctionFormAndRendersAsAKotlinLambda() {
        val caller = kotlin.coroutines.Continuation<Any?>(kotlin.coroutines.EmptyCoroutineContext) {}
        val lambda = PresenceCheckLambda(null)
        // The lambda answers whether its argument is non-null, so x gives true and null gives
        // false.
        assertEquals(true, lambda.invoke("x", caller))
        assertEquals(false, lambda.invoke(null, caller))
        // The string must not contain @, so it is not the default Object form of class name plus
        // hash.
        assertFalse(lambda.toString().contains("@"))
    }

    @Test
    fun combinedFlowsEmitOnlyOnceEverySourceHasAValueAndThenTheLatestOfEach() = kotlinx.coroutines.runBlocking {
        val seen = mutableListOf<List<Any?>>()
        val target = FlowCollector<List<Any?>> { seen.add(it) }
        val sources = arrayOf<Flow<Any?>>(kotlinx.coroutines.flow.flowOf(1, 2), kotlinx.coroutines.flow.flowOf("a"))
        kotlinx.coroutines.coroutineScope {
            parallelMapContinuation(sources, { null }, { out: FlowCollector<List<Any?>>, values -> out.emit(values.toList()) }, target)
        }
        // The sources emit 1, 2 and "a". The last combined list holds the latest value of each
        // source, 2 and "a", and no emitted list carries PendingMarker.PENDING in any slot.
        assertEquals(listOf(2, "a"), seen.last())
        assertTrue(seen.none { PendingMarker.PENDING in it })
    }
}
