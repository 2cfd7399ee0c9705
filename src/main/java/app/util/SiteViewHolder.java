/*
 * Holds a RecyclerView row's location text, card and root layout. They are looked up once in the
 * constructor, so later binding code can use them without calling findViewById again.
 */
package app.util;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.mdna.dg.R;

public class SiteViewHolder extends RecyclerView.ViewHolder
{
    public TextView locationText;
    public CardView cardView;
    public RelativeLayout rootLayout;
    
    public SiteViewHolder(final View view) {
        super(view);
        this.locationText = (TextView)view.findViewById(R.id.siteLocation);
        this.cardView = (CardView)view.findViewById(R.id.card_view_site);
        this.rootLayout = (RelativeLayout)view.findViewById(R.id.layout);
    }
}
