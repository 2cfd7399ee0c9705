package app.util;

/** Part of an end icon's delegate: the text field whose end icon it hides. */
public abstract class ClearIconDelegate extends EndIconController {
    public Owner2 target;
}
