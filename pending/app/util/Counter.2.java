package app.util;

public class Counter {
    public static int count = 0;
}
