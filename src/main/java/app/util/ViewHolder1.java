package app.util;

/** A holder told before each draw of its view. */
public interface ViewHolder1 {
    void handlePreDraw();
}
