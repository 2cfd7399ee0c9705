package app.util;

/** Where a spinner's arc starts and ends, and how far it is turned, as fractions of a full turn. */
public final class SweepState {
    public float startAngle;
    public float endAngle;
    public float offset;

    public SweepState(FloatBoxAccess access) {
    }
}
