package app.util;

/** Whether a view can be checked, as accessibility reports it. */
public class CheckState {
    public boolean checkable;
}
