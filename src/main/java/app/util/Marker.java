package app.util;

public class Marker {
}
