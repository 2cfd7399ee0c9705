/*
 * A CellCache with pages of pageSize cells that builds each cell it lacks by asking its CellSource
 * for that position.
 */
package app.util;

public class PagedList2 extends CellCache {

    public final CellSource source;

    public PagedList2(CellSource source, int pageSize) {
        super(pageSize);
        this.source = source;
    }

    @Override
    public Cell createCell(int position) {
        return CellSource.cellAt(source, position);
    }

}
