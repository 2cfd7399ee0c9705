package app.util;

/** A level drawable that can also draw its bar a second time (a flag it answers). */
public interface LevelDrawable {
    boolean getFlag();

    void setFlag2(boolean z);
}
