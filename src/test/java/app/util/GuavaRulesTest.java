/*
 * Robolectric-run JUnit tests that each pin one rule of a helper. The helpers covered are
 * escaping, equivalence, range-set and contiguous-set arithmetic, converter chaining and deferred
 * closing. They also include class-keyed maps, byte ordering and byte lists, sorted-map bounds, a
 * persistent hash trie, counter totals, Base64, transformed and key-function maps, hashing
 * funnels, JSON collection types and reflective lookup. The tests share no state; two private
 * helpers build a recording Closeable and a key with a fixed hash code. Expected values are worked
 * out from the inputs shown in each test.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the part's escapers, equivalences, range sets, converters, closers and byte helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaRulesTest {

    @Test
    public void codePointEscaperReplacesWholeCodePointsAndKeepsTheRest() {
        // The table is indexed by char; every char at or above 0xDC00, including every low
        // surrogate, is past its end and so gets no replacement.
        char[][] table = new char[0xDC00][];
        table['&'] = "+".toCharArray();
        table[0xD83D] = "H".toCharArray();
        SurrogateAwareEscaper escaper = CharSources.wrap(new CharMapper(table));
        String smile = new String(Character.toChars(0x1F600));
        assertEquals("a+b", escaper.escape("a&b"));
        // Input with no mapped char comes back unchanged.
        assertEquals("plain", escaper.escape("plain"));
        // only the high half has a replacement: the low half is copied
        assertEquals("xH" + smile.charAt(1) + "+", escaper.escape("x" + smile + "&"));
        try {
            // A string that ends on a lone high surrogate cannot form a whole code point, so
            // escape throws IllegalArgumentException.
            escaper.escape("end\uD83D");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void equivalencesCompareByTheirRule() {
        // new String gives two distinct objects with equal contents, which separates the equals
        // rule from the identity rule.
        String a = new String("x");
        String b = new String("x");
        assertTrue(Equivalence.equals().equivalent(a, b));
        assertFalse(Equivalence.identity().equivalent(a, b));
        // Identity treats two nulls as equivalent, while equals treats a value paired with null as
        // not equivalent.
        assertTrue(Equivalence.identity().equivalent(null, null));
        assertFalse(Equivalence.equals().equivalent(a, null));
        assertEquals(Equivalence.identity().wrap(a), Equivalence.identity().wrap(a));
        // Wrappers of the same object are equal; under identity, wrappers of distinct
        // equal-content strings are not.
        assertFalse(Equivalence.identity().wrap(a).equals(Equivalence.identity().wrap(b)));
        Equivalence<Iterable<Object>> pairwise = Equivalence.equals().pairwise();
        assertTrue(pairwise.equivalent(Arrays.<Object>asList("x", 1), Arrays.<Object>asList("x", 1)));
        // Pairwise comparison needs equal lengths, so a one-element list against a two-element
        // list is false.
        assertFalse(pairwise.equivalent(Arrays.<Object>asList("x"), Arrays.<Object>asList("x", 1)));
    }

    @Test
    public void rangeSetComplementCoversTheGaps() {
        ImmutableRangeSet<Integer> set = new ImmutableRangeSet<Integer>(
                ImmutableList.of(Range.closed(1, 3), Range.closed(5, 7)));
        // The complement of [1, 3] and [5, 7] has three gaps, each open where the set's bound was
        // closed.
        ImmutableList<Range<Integer>> gaps = set.complement().ranges;
        assertEquals(3, gaps.size());
        assertEquals(Range.lessThan(1), gaps.get(0));
        assertEquals(Range.open(3, 5), gaps.get(1));
        assertEquals(Range.greaterThan(7), gaps.get(2));
        assertTrue(set.complement().contains(4));
        assertFalse(set.complement().contains(6));
        // Cutting with [2, 6] trims the two ranges to [2, 3] and [5, 6].
        assertEquals(Arrays.asList(Range.closed(2, 3), Range.closed(5, 6)),
                new ArrayList<>(set.subRangeSet(Range.closed(2, 6)).ranges));
        // (3, 5) excludes both 3 and 5, so it meets neither range.
        assertTrue(set.subRangeSet(Range.open(3, 5)).ranges.isEmpty());
    }

    @Test
    public void contiguousSetStepsThroughItsRangeBothWays() {
        BoundedRangeSet<Integer> set = BoundedRangeSet.createSet(Range.closed(2, 5), DiscreteDomain.integers());
        assertEquals(Arrays.asList(5, 4, 3, 2), ImmutableList.copyOf(set.descendingIterator()));
        // headSet(4) excludes 4, leaving 2 and 3.
        assertEquals(Arrays.asList(2, 3), new ArrayList<>(set.headSet(4)));
        assertEquals(Range.closed(3, 5),
                set.intersectWith(BoundedRangeSet.createSet(Range.open(2, 8), DiscreteDomain.integers())).getRange());
        assertTrue(set.tailSet(9).isEmpty());
        assertEquals(Integer.valueOf(3), set.asList().get(1));
        // Positions count from 2, so 4 is at index 2 and index 1 holds 3.
        assertEquals(2, set.indexOf(4));
    }

    @Test
    public void contiguousSetHoldsTheEndsOfItsRangeAndOfTheDomain() {
        // atMost(3) has no lower bound, so the set starts at the domain's least value; for longs,
        // atLeast(5) ends at the greatest.
        assertEquals(Range.closed(Integer.MIN_VALUE, 3),
                BoundedRangeSet.createSet(Range.atMost(3), DiscreteDomain.integers()).getRange());
        assertEquals(Range.closed(5L, Long.MAX_VALUE),
                BoundedRangeSet.createSet(Range.atLeast(5L), DiscreteDomain.longs()).getRange());
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(BoundedRangeSet.closedIntRange(1, 3)));
    }

    @Test
    public void composedConverterRunsBothWaysAndKeepsNull() {
        ValueConverter<String, Integer> parse = new ValueConverter<String, Integer>() {
            @Override
            public Integer doForward(String s) {
                return Integer.valueOf(s);
            }

            @Override
            public String doBackward(Integer i) {
                return i.toString();
            }
        };
        ValueConverter<Integer, Integer> twice = new ValueConverter<Integer, Integer>() {
            @Override
            public Integer doForward(Integer i) {
                return i * 2;
            }

            @Override
            public Integer doBackward(Integer i) {
                return i / 2;
            }
        };
        // Forward, "21" is parsed to 21 and doubled to 42; backward, 42 is halved to 21 and turned
        // back into "21".
        ValueConverter<String, Integer> both = parse.andThen(twice);
        assertEquals(Integer.valueOf(42), both.convert("21"));
        assertEquals("21", both.correctedDoBackward(42));
        // A null input gives null without reaching doForward; Integer.valueOf(null) would throw
        // NumberFormatException.
        assertNull(both.convert(null));
    }

    @Test
    public void closerClosesItsResourcesAndLateOnesAtOnce() {
        final List<String> closed = new ArrayList<>();
        DeferredCloser list = new DeferredCloser(null);
        // The closer returned here registers into the same list, so the resources added at 588 and
        // 589 both wait for list.close().
        Context2 closer = DeferredCloser.closerOf(list);
        closer.eventuallyClose(named(closed, "a"), DirectExecutor2.instance());
        list.add(named(closed, "b"), DirectExecutor2.instance());
        assertTrue(closed.isEmpty());
        list.close();
        // Sorted because only the set of closed names is checked, not their order.
        Collections.sort(closed);
        assertEquals(Arrays.asList("a", "b"), closed);
        // A resource added after close is closed at once, which brings the count to three.
        list.add(named(closed, "late"), DirectExecutor2.instance());
        assertEquals(3, closed.size());
    }

    /**
     * Builds a Closeable that records its name in closed each time it is closed.
     */
    private static Closeable named(final List<String> closed, final String name) {
        return new Closeable() {
            @Override
            public void close() {
                closed.add(name);
            }
        };
    }

    @Test
    public void classToInstanceMapChecksEachValueAgainstItsClass() {
        Map<Class<? extends Number>, Number> source = new HashMap<>();
        // The primitive int.class key accepts a boxed Integer value.
        source.put(int.class, 3);
        ImmutableClassToInstanceMap<Number> map = ImmutableClassToInstanceMap.copyOf(source);
        assertEquals(Integer.valueOf(3), map.getInstance(int.class));
        Map<Class<?>, Object> wrong = new HashMap<>();
        wrong.put(Integer.class, "three");
        try {
            // The raw cast gets past the generic types, so copyOf's own check must catch the
            // String stored under Integer.class.
            ImmutableClassToInstanceMap.copyOf((Map) wrong);
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void signedByteOrderAndByteListWritesThrough() {
        // -1 sorts before 0, so bytes are compared as signed values.
        assertTrue(ByteUtil.lexicographicComparator().compare(new byte[] {-1}, new byte[] {0}) < 0);
        // Of two arrays where one is a prefix of the other, the shorter sorts first.
        assertTrue(ByteUtil.lexicographicComparator().compare(new byte[] {1}, new byte[] {1, 0}) < 0);
        byte[] bytes = {1, 2, 3, 2};
        List<Byte> list = ByteArrayUtils.asList(bytes);
        assertEquals(3, list.lastIndexOf((byte) 2));
        // The sublist covers indexes 1 to 3 of the array ({2, 3, 2}), and set on it writes into
        // bytes[1].
        List<Byte> tail = list.subList(1, 4);
        tail.set(0, (byte) 9);
        assertEquals(9, bytes[1]);
        // The tail now reads 9, 3, 2, so 2 sits at index 2; toByteArray copies those current
        // values.
        assertEquals(2, tail.indexOf((byte) 2));
        assertTrue(Arrays.equals(new byte[] {9, 3, 2}, ByteArrayUtils.toByteArray(tail)));
    }

    @Test
    public void sortedMapViewRefusesReversedBounds() {
        final TreeMap<String, Integer> backing = new TreeMap<>();
        backing.put("a", 1);
        backing.put("b", 2);
        backing.put("c", 3);
        DelegatingSortedMap<String, Integer> view = new DelegatingSortedMap<String, Integer>() {
            @Override
            public SortedMap<String, Integer> delegate() {
                return backing;
            }
        };
        // The sub-map runs from "a" inclusive to "c" exclusive, which leaves "a" and "b".
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(view.subMap2("a", "c").keySet()));
        try {
            view.subMap2("c", "a");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void persistentTrieKeepsOldVersionsAndSeparatesCollidingKeys() {
        // a hashes to 1; b and c both hash to 33, which shares its lowest five bits with a's 1 but
        // differs above them, and b and c collide fully.
        Object a = keyWithHash(1);
        Object b = keyWithHash(1 << 5 | 1);
        Object c = keyWithHash(1 << 5 | 1);
        SizedCache<Object, String> one = new MapEntry2<Object, String>(a, "a");
        // put returns a new version and leaves the receiver as it was; one keeps size 1 and two
        // never sees c.
        SizedCache<Object, String> two = one.put(b, "b", b.hashCode(), 0);
        SizedCache<Object, String> three = two.put(c, "c", c.hashCode(), 0);
        // Replacing b's value keeps the size at 3 and changes only the new version.
        SizedCache<Object, String> replaced = three.put(b, "B", b.hashCode(), 0);
        assertEquals(3, three.size());
        assertEquals("a", three.get(a, a.hashCode(), 0));
        assertEquals("b", three.get(b, b.hashCode(), 0));
        assertEquals("c", three.get(c, c.hashCode(), 0));
        assertEquals("B", replaced.get(b, b.hashCode(), 0));
        assertEquals(3, replaced.size());
        assertNull(two.get(c, c.hashCode(), 0));
        assertEquals(1, one.size());
    }

    private static Object keyWithHash(final int hash) {
        return new Object() {
            @Override
            public int hashCode() {
                return hash;
            }
        };
    }

    @Test
    public void cacheCountersSumLoadsAndTheirTimeAndAddUp() {
        CounterSet counters = new CounterSet();
        counters.setIntValue(2);
        counters.setIntSize(1);
        counters.setLongValue(30);
        counters.setLongSize(12);
        counters.clearFlags();
        CounterSet total = new CounterSet();
        // The snapshot's intValue of 3 is the copied 2 plus the 1 set on total; longCount 42 is 30
        // plus 12.
        total.copyFrom(counters);
        total.setIntValue(1);
        CacheStats stats = total.snapshot();
        assertEquals(3, stats.intValue());
        assertEquals(1, stats.intSize());
        assertEquals(1, stats.longValue());
        assertEquals(1, stats.longSize());
        assertEquals(42, stats.longCount());
        assertEquals(1, stats.flags());
    }

    @Test
    public void base64EncodesWithPaddingAndDecodesWithOrWithout() {
        CodecFactory4 base64 = CodecFactory4.getInstance();
        // Output is padded to a multiple of four: two input bytes give one '=', one byte gives
        // two.
        assertEquals("Zm9vYmFy", base64.encode("foobar".getBytes()));
        assertEquals("Zm8=", base64.encode("fo".getBytes()));
        assertEquals("Zg==", base64.encode("f".getBytes()));
        assertEquals("fo", new String(base64.decodeBase64("Zm8=")));
        // Decoding accepts input with or without its padding.
        assertEquals("fo", new String(base64.decodeBase64("Zm8")));
        assertEquals("foob", new String(base64.decodeBase64("Zm9vYg==")));
        try {
            // Five characters leave one character over, which cannot hold a whole byte, so
            // decoding throws.
            base64.decodeBase64("Zm9vY");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // '*' is not in the Base64 alphabet.
            base64.decodeBase64("Zm*=");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void transformedMapComputesValuesFromKeyAndValueOnRead() {
        Map<String, Integer> backing = new TreeMap<>();
        backing.put("a", 1);
        backing.put("b", 2);
        // Each read computes the value from the key and the stored value: "b" with 2 gives "b2".
        TransformedMap<String, Integer, String> map = new TransformedMap<>(backing,
                new BinaryMapper<String, Integer, String>() {
                    @Override
                    public String mapPair(String key, Integer value) {
                        return key + value;
                    }
                });
        assertEquals("b2", map.get("b"));
        assertNull(map.get("c"));
        assertEquals(2, map.entrySet().size());
        assertEquals("a1", map.entrySet().iterator().next().getValue());
        // remove returns the computed value and deletes the key from the backing map; clear
        // empties the backing map.
        assertEquals("a1", map.remove("a"));
        assertEquals(1, backing.size());
        map.clear();
        assertTrue(backing.isEmpty());
    }

    @Test
    public void funnelsPutTheirValueAsTheSinkWouldAndKeepTheCharsetWhenSerialized() throws Exception {
        Murmur3HashFunction murmur = new Murmur3HashFunction(0);
        byte[] bytes = "h\u00e9".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // Hashing through a funnel must give the same result as feeding the same data to the hash
        // directly.
        assertEquals(murmur.putBytes(bytes), murmur.putObject(bytes, Sinks.bytes()));
        assertEquals(murmur.hashInt(7), murmur.putObject(7, Sinks.integers()));
        // The UTF-8 character funnel hashes exactly the string's UTF-8 bytes.
        assertEquals(murmur.putBytes(bytes),
                murmur.putObject("h\u00e9", Sinks.charSequencesOf(java.nio.charset.StandardCharsets.UTF_8)));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // A serialize-and-read round trip must give a funnel equal to one built with the same
        // charset.
        new java.io.ObjectOutputStream(out).writeObject(Sinks.charSequencesOf(java.nio.charset.StandardCharsets.UTF_16));
        Object back = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(out.toByteArray())).readObject();
        assertEquals(Sinks.charSequencesOf(java.nio.charset.StandardCharsets.UTF_16), back);
    }

    @Test
    public void mapOverKeysComputesValuesRemovesKeysAndRefusesNewOnes() {
        java.util.Set<String> keys = new java.util.TreeSet<>(Arrays.asList("ab", "c"));
        // Values are computed from each key as its length; the map holds only the keys in keys.
        KeyFunctionMap<String, Integer> lengths = new KeyFunctionMap<>(keys, new Function5<String, Integer>() {
            @Override
            public Integer apply(String s) {
                return s.length();
            }
        });
        assertEquals(Integer.valueOf(2), lengths.get("ab"));
        // "zz" is not in keys, so get returns null.
        assertNull(lengths.get("zz"));
        assertTrue(lengths.entrySet().contains(new java.util.AbstractMap.SimpleEntry<>("c", 1)));
        assertFalse(lengths.entrySet().contains(new java.util.AbstractMap.SimpleEntry<>("c", 2)));
        // Removing an entry needs the computed value to match: "ab" has length 2, so ("ab", 1) is
        // not removed and ("ab", 2) removes "ab" from keys.
        assertFalse(lengths.entrySet().remove(new java.util.AbstractMap.SimpleEntry<>("ab", 1)));
        assertTrue(lengths.entrySet().remove(new java.util.AbstractMap.SimpleEntry<>("ab", 2)));
        assertEquals(Collections.singleton("c"), keys);
        try {
            // Adding a key through keySet is refused, but removing one writes through to keys.
            lengths.keySet().add("d");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        assertTrue(lengths.keySet().remove("c"));
        assertTrue(keys.isEmpty());
    }

    @Test
    public void jsonFillsSortedSetsMapsAndQueuesInOrder() {
        FloatSink json = new GsonConfigBuilder().create();
        // A SortedSet target is filled as a TreeSet, so ["b","a"] reads back as a, b.
        SortedSet<?> set = json.fromJson("[\"b\",\"a\"]", SortedSet.class);
        assertTrue(set instanceof TreeSet);
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(set));
        SortedMap<?, ?> map = json.fromJson("{\"b\":1,\"a\":2}", SortedMap.class);
        assertTrue(map instanceof TreeMap);
        assertEquals("a", map.firstKey());
        // A Queue target is filled as an ArrayDeque in JSON order, so the head is "b".
        java.util.Queue<?> queue = json.fromJson("[\"b\",\"a\"]", java.util.Queue.class);
        assertTrue(queue instanceof java.util.ArrayDeque);
        assertEquals("b", queue.peek());
    }

    @Test
    public void reflectiveLookupsOfAnAbsentClassAreUnavailable() {
        // the hidden class names are "" here, so no class is found
        assertFalse(ReflectiveLookup.isAvailable());
        // With the class absent there is no method to cache, so the cached lookup is null.
        assertNull(ReflectiveLookup.getCachedMethod());
        assertFalse(ReflectiveMethods.isAvailable());
    }
}
