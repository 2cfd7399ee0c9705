package app.util;

import org.w3c.dom.ls.LSInput;

/** An ordered list of inputs to load. */
public interface InputList {
    int getLength();

    LSInput item(int index);
}
