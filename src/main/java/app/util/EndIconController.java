package app.util;

/** Shows the end icon of its text field when the icon's show animation starts. */
public class EndIconController {
    public final FormFieldView stateHolder;

    public EndIconController(FormFieldView stateHolder) {
        this.stateHolder = stateHolder;
    }
}
