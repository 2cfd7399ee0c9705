package app.util;

/** Told the new size of the scanner's preview layout. */
public interface SizeChangeListener {

    void setSize(int width, int height);
}
