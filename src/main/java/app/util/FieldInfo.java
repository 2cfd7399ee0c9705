/*
 * A mutable holder for a field's name, descriptor, annotations and constant pool, exposed through
 * ComponentProvider2. The code is always 6 and the parent is always null.
 */
package app.util;

public class FieldInfo implements ComponentProvider2 {
  public String name = null;
  public String descriptor = null;
  public ParenthesizedGroup annotations = null;
  public IndexedSequence constantPool = null;

  @Override
  public short getCode() {
    return 6;
  }

  @Override
  public String getLabel() {
    // getLabel returns the descriptor, not the name.
    return this.descriptor;
  }

  @Override
  public Annotations getParent() {
    return null;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public OptionSpec getTransport() {
    // Reads element 0 of constantPool and casts it. This fails with NullPointerException if
    // constantPool was never set.
    return (OptionSpec) constantPool.elementAt(0);
  }

  @Override
  public IndexedSequence getProtocol() {
    return constantPool;
  }

  @Override
  public GrammarNode getSession() {
    return this.annotations;
  }
}
