package app.util;

public class MarkerElement {
}
