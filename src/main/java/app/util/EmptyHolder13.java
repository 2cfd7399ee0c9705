package app.util;

public class EmptyHolder13 {
    public EmptyHolder13() {
    }
}
