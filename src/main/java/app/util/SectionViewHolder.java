/*
 * Holds the title and content views of one section row in a RecyclerView; the title is marked as
 * an accessibility heading, and is hidden with GONE, taking no space, when headerPadding is false.
 */
package app.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SectionViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ListView2 contentView;

    public SectionViewHolder(LinearLayout itemView, boolean headerPadding) {
        super(itemView);
        this.titleView = itemView.findViewById(ResourceIds44.sectionTitle);
        ViewCompat.setAccessibilityHeading(titleView, true);
        this.contentView = itemView.findViewById(ResourceIds44.sectionContent);
        if(!headerPadding) {
            titleView.setVisibility(View.GONE);
        }
    }
}
