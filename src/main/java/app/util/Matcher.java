package app.util;

public interface Matcher {
}
