/*
 * Once a vertical list stops at its bottom and holds at least 300 items, asks the activity to show
 * an end-of-list message that includes the item count.
 */
package app.util

import androidx.recyclerview.widget.RecyclerView
import com.zebra.mdna.dg.MainActivity
import com.zebra.mdna.dg.R

class EndOfListScrollListener(private val activity: MainActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // A false canScrollVertically(1) means the list is at its bottom edge, and requiring
        // SCROLL_STATE_IDLE makes the check run once per stop instead of on every scroll frame.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            val adapter = activity.adapter
            val inventoryCount = adapter.getItemCount()
            // Smaller lists get no message: 299 items reach the bottom silently, while 300 shows
            // the message with 300.
            if (inventoryCount >= 300) {
                val message = activity.getString(R.string.end_of_device_list, inventoryCount)
                activity.showMessageAsync(message)
            }
        }
    }
}
