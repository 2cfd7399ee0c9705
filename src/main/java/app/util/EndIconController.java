package app.util;

/** Part of an end icon's delegate: the text field whose end icon it shows. */
public abstract class EndIconController {
    public Owner2 stateHolder;
}
