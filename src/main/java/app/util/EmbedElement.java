package app.util;

public class EmbedElement {
}
