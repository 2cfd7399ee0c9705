package app.util;

/** An XPath as its matcher reads it: one location path of steps for each branch of its union. */
public interface PatternSet {
    PathSpec[] getPaths();
}
