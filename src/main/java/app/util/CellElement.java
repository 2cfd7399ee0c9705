package app.util;

public class CellElement {
}
