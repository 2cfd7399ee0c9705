package app.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An immutable sorted multiset built from elements keeps each distinct element once, with its count, in the
 * comparator's order; its descending view reverses that order, its head view stops at the bound, and its
 * serialized form rebuilds an equal multiset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaSortedMultisetTest {

    private static String entries(SortedSetDelegate<String> multiset) {
        List<String> out = new ArrayList<>();
        for (MultisetEntry<String> entry : multiset.entrySet()) {
            out.add(entry.getElement() + "x" + entry.getCount());
        }
        return out.toString();
    }

    @Test
    public void keepsCountsInComparatorOrder() {
        SortedCountedSet<String> multiset = new ImmutableSortedMultisetBuilder<String>(Ordering.natural())
                .addAll("pear", "apple", "pear", "fig", "pear")
                .addCopies("apple", 2)
                .build();

        assertEquals("[applex3, figx1, pearx3]", entries(multiset));
        assertEquals(7, multiset.size());
        assertEquals("[pearx3, figx1, applex3]", entries(multiset.descendingMultiset()));
        assertEquals("[applex3, figx1]", entries(multiset.headMultiset("fig", BoundType.CLOSED)));
        assertEquals(multiset, ((SerializedMultiset<?>) multiset.serializedForm()).toMultiset());
    }

    /** The mutable tree multiset: a view sees later adds, an entry whose element left the tree reads it again, and an element removed through the element set goes with all its occurrences. */
    @Test
    public void treeMultisetViewsShareTheTree() {
        SizeEstimator<String> tree = new SizeEstimator<String>(Ordering.natural());
        tree.addCount("pear", 2);
        tree.add("apple");
        tree.add("fig");
        SortedSetDelegate<String> tail = tree.tailMultiset("banana", BoundType.OPEN);
        tree.add("pear");
        assertEquals("[figx1, pearx3]", entries(tail));
        MultisetEntry<String> apple = tree.firstEntry();
        java.util.Iterator<MultisetEntry<String>> it = tail.entrySet().iterator();
        it.next();
        it.remove();
        tree.removeCount("apple", 1);
        tree.addCount("apple", 4);
        assertEquals("[applex4, pearx3]", entries(tree));
        assertEquals(4, apple.getCount());
        assertEquals(7, tree.size());
        java.util.Iterator<String> elements = tree.elementSet().iterator();
        assertEquals("apple", elements.next());
        elements.remove();
        assertEquals("[pearx3]", entries(tree));
    }
}
