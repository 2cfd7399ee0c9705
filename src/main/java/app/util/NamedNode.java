package app.util;

/** An HTML element that has a name and a collection of elements under it. */
public interface NamedNode {
    NodeListView getElements();

    void setName(String name);

    String getName();
}
