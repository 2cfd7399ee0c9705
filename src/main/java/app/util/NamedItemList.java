package app.util;

/** A live collection of the elements under an HTML element, by index or by name. */
public interface NamedItemList extends NodeListView, ElementCollection, InfoDetails {
}
