/*
 * Tests an immutable table built from a list of cells and a mutable ordered table. They check key
 * orders and row and column maps, and that edits through cell, value, column and row views change
 * the table. The first test also checks a snapshot round trip and that a repeated row-column pair
 * is refused.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The immutable table built from cells: their order kept, a repeated cell refused, its snapshot rebuilt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaImmutableTableTest {

    @Test
    public void tableFromCellsKeepsOrderAndRefusesARepeatedCell() {
        List<Cell<String, String, Integer>> cells = Arrays.asList(
                Table.cell("b", "x", 1), Table.cell("a", "y", 2), Table.cell("b", "y", 3));
        ImmutableTable<String, String, Integer> table = ImmutableTable.copyOfCells(cells);
        // Cells come back in the order they were given, and row keys follow first appearance, b
        // then a.
        assertEquals(cells, new ArrayList<>(table.cellSet()));
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(table.rowKeySet()));
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(table.values()));
        assertEquals(ImmutableMap.of("x", 1, "y", 3), table.row("b"));
        assertEquals(Arrays.asList(1, 3), new ArrayList<>(table.row("b").values()));
        // Column y maps each row key that has a y cell: a to 2 and b to 3.
        assertEquals(ImmutableMap.of("a", 2, "b", 3), table.column("y"));
        // There is no cell at a, x, so get returns null.
        assertNull(table.get("a", "x"));
        assertEquals(table, table.toSnapshot().toTable());
        assertEquals(Table.singleCell("a", "y", 2), ImmutableTable.copyOfCells(cells.subList(1, 2)));
        try {
            // Both cells share row a and column x, and the repeated pair is refused even though
            // the values differ.
            ImmutableTable.copyOfCells(Arrays.asList(Table.cell("a", "x", 1), Table.cell("a", "x", 2)));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void standardTableKeyCellAndValueViewsComeFromTheTableBase() {
        OrderedTable<String, String, Integer> table = OrderedTable.create();
        table.put("a", "x", 1);
        table.put("b", "x", 2);
        table.put("b", "y", 3);
        assertEquals(Arrays.asList("x", "y"), new ArrayList<>(table.columnKeySet()));
        assertTrue(table.cellSet().contains(Tables.immutableCell("b", "y", 3)));
        // A cell matches only if its value matches as well: b, y, 4 is absent although b, y
        // exists.
        assertFalse(table.cellSet().contains(Tables.immutableCell("b", "y", 4)));
        assertEquals(table, ImmutableTable.copyOfCells(new ArrayList<>(table.cellSet())));
        assertTrue(table.cellSet().remove(Tables.immutableCell("b", "y", 3)));
        Iterator<Integer> values = table.values().iterator();
        assertEquals(Integer.valueOf(1), values.next());
        // Removing value 1 deletes cell a, x, the only cell in row a, so row a disappears.
        values.remove();
        assertEquals(Arrays.asList("b"), new ArrayList<>(table.rowKeySet()));
        assertEquals(Arrays.asList(2), new ArrayList<>(table.values()));
        table.put("c", "x", 4);
        Map<String, Integer> column = table.column("x");
        assertEquals(ImmutableMap.of("b", 2, "c", 4), column);
        // setValue on a column entry writes into the table, so b, x becomes 5.
        column.entrySet().iterator().next().setValue(5);
        assertEquals(Integer.valueOf(5), table.get("b", "x"));
        assertTrue(column.keySet().retainAll(Arrays.asList("c")));
        assertTrue(column.values().remove(4));
        // retainAll keeps c and drops b, and then removing value 4 drops c, leaving no cells.
        assertTrue(table.isEmpty());
        table.put("a", "x", 1);
        table.put("a", "y", 2);
        table.put("b", "y", 3);
        Map<String, Map<String, Integer>> columns = table.columnMap();
        assertEquals(ImmutableMap.of("a", 2, "b", 3), columns.get("y"));
        assertEquals(ImmutableMap.of("a", 1), columns.remove("x"));
        // Removing the map for column y deletes both of its cells, a, y and b, y.
        assertTrue(columns.values().remove(ImmutableMap.of("a", 2, "b", 3)));
        assertTrue(table.isEmpty());
        table.put("a", "x", 1);
        Map.Entry<String, Map<String, Integer>> row = table.rowMap().entrySet().iterator().next();
        assertEquals(ImmutableMap.of("x", 1), row.getValue());
        // Removing a row entry removes row a along with its only cell.
        assertTrue(table.rowMap().entrySet().remove(row));
        assertTrue(table.isEmpty());
    }
}
