package app.util;

public interface NamedNode {
    NodeListView getElements();

    void setName(String name);

    String getName();
}
