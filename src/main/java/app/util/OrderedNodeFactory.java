package app.util;

public class OrderedNodeFactory {
}
