package app.util;

/** Marks the HTML elements that are form controls (what a form's element collection holds). */
public interface StyleAccessor {
}
