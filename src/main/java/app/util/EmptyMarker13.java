package app.util;

public final class EmptyMarker13 {
}
