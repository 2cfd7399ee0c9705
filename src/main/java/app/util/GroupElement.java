package app.util;

public class GroupElement {
}
