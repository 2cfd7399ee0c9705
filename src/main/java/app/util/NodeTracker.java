package app.util;

public class NodeTracker {
}
