package app.util;

public class ReferenceElement {
}
