package app.util;

import org.w3c.dom.Node;

/** The option elements of a selection list element. */
public interface ElementCollection extends OptionList {
    Node item(int index);
}
