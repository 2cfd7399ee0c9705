package app.util;

/**
 * Applies the holder's function to the value of a cell, keeping the cell's row and column keys.
 */
public class EntryTransformer implements Function<Cell<Object, Object, Object>, Cell<Object, Object, Object>> {
    public final TransformerHolder transformer;


    public EntryTransformer(TransformerHolder transformer) {
        this.transformer = transformer;
    }

    @Override
    public Cell<Object, Object, Object> apply(Cell<Object, Object, Object> cell) {
        return Tables.immutableCell(
                cell.getRowKey(),
                cell.getColumnKey(),
                transformer.valueFunction.apply(cell.getValue()));
    }
}
