package app.util;

public final class PlaceholderHolder2 {
}
