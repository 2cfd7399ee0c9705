package app.util;

/** A widget that can be expanded and collapsed (Material's expandable widget). */
public interface ExpandableWidget extends com.google.android.material.expandable.ExpandableWidget {
}
