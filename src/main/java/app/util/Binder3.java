package app.util;

/** Sets a text field's end icon up for the edit text just attached to the field. */
public interface Binder3 {
    void bind(FormFieldView field);
}
