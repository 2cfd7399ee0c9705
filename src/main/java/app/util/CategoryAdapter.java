/*
 * A RecyclerView adapter with one item per month, where each item shows a title and a grid bound
 * to a MonthGridAdapter. The constructor requires start <= current <= end from the
 * ConfigParcelable, throwing IllegalArgumentException otherwise, and precomputes the fixed item
 * height used on wide screens. Position n maps to the month n steps after the start month through
 * getMonthAt. getItem, getItemTitle, getItemId and the binding all use that one mapping, and
 * indexOf inverts it, so ids and positions stay consistent. The item count comes from the data
 * source's month count.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class CategoryAdapter extends RecyclerView.Adapter<SectionViewHolder> {
    public final int columnWidth;
    public final ConfigParcelable dataSource;
    public final InputModel<?> callback;
    public final LongCallback selectionHandler;

    /**
     * Static accessor for the selection callback, so code holding only the adapter, such as the
     * AdapterItemClickListener built during binding, can reach it.
     */
    public static LongCallback getSelectionHandler(CategoryAdapter adapter) {
        return adapter.selectionHandler;
    }

    public CategoryAdapter(Context context, InputModel<?> callback2, ConfigParcelable dataSource2, LongCallback selectionHandler2) {
        Month first = dataSource2.getStart();
        Month last = dataSource2.getEnd();
        Month month = dataSource2.getCurrent();
        // If the range starts after the current month, the current month lies before the range and
        // construction fails.
        if (first.compareTo(month) > 0) {
            short k = (short) (KeyProviderE.getKey() ^ 4378);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                int encodeValue = category.encodeValue(c);
                short[] table = ShortTable.table;
                codes[i] = category.decodeValue((table[i % table.length] ^ (k + k + i)) + encodeValue);
                i++;
            }
            throw new IllegalArgumentException(new String(codes, 0, i));
        } else if (month.compareTo(last) <= 0) {
            // The value is ROW_COUNT times the ActionDelegate dp value, plus one more unit on wide
            // screens. For example, ROW_COUNT 6 and dp 48 give 288, or 336 when wide.
            this.columnWidth = MonthGridAdapter.ROW_COUNT * ActionDelegate.dp(context) + (DatePickerFragment.isWide(context) ? ActionDelegate.dp(context) : 0);
            this.dataSource = dataSource2;
            this.callback = callback2;
            this.selectionHandler = selectionHandler2;
            // Stable ids let RecyclerView match items across data changes, and getItemId supplies
            // a per-month id for this.
            setHasStableIds(true);
        } else {
            short k3 = (short) (SeededRandom.nextInt() ^ 0xffffc5d7);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int c2 = cursor2.nextChar();
                Utf8Category category2 = Utf8Category.kindOf(c2);
                int encodeValue = category2.encodeValue(c2);
                short[] table = ShortTable.table;
                codes2[i2] = category2.decodeValue(encodeValue - (table[i2 % table.length] ^ (k3 + i2)));
                i2++;
            }
            // Reached when the current month is after the end month.
            throw new IllegalArgumentException(new String(codes2, 0, i2));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        LinearLayout month = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(ResourceIds56.itemLayout, parent, false);
        if (DatePickerFragment.isWide(parent.getContext())) {
            // On wide screens the item fills the parent width (-1 is MATCH_PARENT) and its height
            // is fixed to columnWidth. The boolean given to SectionViewHolder records which layout
            // was used.
            month.setLayoutParams(new RecyclerView.LayoutParams(-1, this.columnWidth));
            return new SectionViewHolder(month, true);
        }
        return new SectionViewHolder(month, false);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        // Position 0 is the start month, and position 3 is three months after it.
        Month month = this.dataSource.getStart().getMonthAt(position);
        holder.titleView.setText(month.getLabel());
        ListView2 gridView = (ListView2) holder.contentView.findViewById(ResourceIds44.monthGrid);
        // A new MonthGridAdapter is built only when the grid has none or shows a different month.
        // A recycled holder already showing this month just refreshes its data.
        if (!(gridView.getAdapter() != null && month.equals(gridView.getAdapter().month))) {
            MonthGridAdapter adapter = new MonthGridAdapter(month, this.callback, this.dataSource);
            gridView.setNumColumns(month.columnCount);
            gridView.setAdapter(adapter);
        } else {
            gridView.getAdapter().notifyDataSetChanged();
        }
        // The listener is set on every bind because a recycled holder may have previously shown
        // another grid and month.
        gridView.setOnItemClickListener(new AdapterItemClickListener(this, gridView));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        return this.dataSource.getStart().getMonthAt(position).getId();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // This count must match the range of positions getMonthAt accepts from the start month.
        return this.dataSource.getMonthCount();
    }

    public CharSequence getItemTitle(int position) {
        return getItem(position).getLabel();
    }

    public Month getItem(int position) {
        return this.dataSource.getStart().getMonthAt(position);
    }

    /**
     * This inverts getItem: indexOf(getItem(p)) returns p, counting months from the start month.
     */
    public int indexOf(Month month) {
        return this.dataSource.getStart().indexOfMonth(month);
    }
}
