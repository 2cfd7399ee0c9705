package app.util;

/** A tab row built from a pager adapter: it rebuilds its tabs when the adapter's data changes. */
public interface AdapterTabBar {
    void onAdapterDataChanged();
}
