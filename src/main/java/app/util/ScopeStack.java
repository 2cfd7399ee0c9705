package app.util;

/**
 * An extension of {@link NamespaceStack} which also supports "marks": boolean values
 * at each level of the stack. A lookup can be performed ignoring all scopes
 * that have a mark value of {@code false}.
 */
public class ScopeStack extends NamespaceStack {

  public boolean[] marks = new boolean[8];

  public ScopeStack() {
    super();
  }

  public ScopeStack(StringKeys stringKeys) {
    super(stringKeys);
  }

  public String truncateToMark(String namespace) {
    int toLevel = depth - 1;
    while (toLevel > 0 && !marks[toLevel]) {
      toLevel--;
    }
    return truncate(namespace, toLevel);
  }

  @Override
  public void pushLevel() {
    super.pushLevel();
    if (depth + 1 == marks.length) {
      boolean[] newMarks = new boolean[marks.length * 2];
      System.arraycopy(marks, 0, newMarks, 0, marks.length);
      marks = newMarks;
    }
    marks[depth] = true;
  }

  public void popLevel() {
    marks[depth] = false;
  }
}
