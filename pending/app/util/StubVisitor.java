/*
 * TypeVisitor whose callbacks do nothing and whose factory methods build fixed structures, mostly
 * around a name matcher of strength 3. The constructor derives the name from a seeded key and sets
 * the other fields to constants.
 */
package app.util;

/**
 *  Visitor whose callbacks do nothing and whose factories return fixed defaults.
 */
public class StubVisitor extends TypeVisitor {
  public StubVisitor() {
    // Decodes the obfuscated visitor name.
    short key = (short) (SeedGenerator.getSeed() ^ 0xfffffb50);
    int[] codes = new int["".length()];
    CodePointReader source = new CodePointReader("");
    int i = 0;
    while (source.hasNext()) {
      int ch = source.next();
      CharCodec mapper = CharCodec.forChar(ch);
      // Each code point is lowered by three times the key plus its position, converting through
      // the codec chosen for that character.
      codes[i] = mapper.fromCode(mapper.toCode(ch) - (key + key + key + i));
      i++;
    }
    // Only the first i slots are filled, one per code point read.
    this.name = new String(codes, 0, i);
    this.kind = XmlConstants.DEFAULT_KIND;
    self = this;
    this.flags = 2;
    this.depth = 3;
    this.parent = null;
    this.next = null;
  }

  @Override
  public SchemaConfig visitSchema() {
    final NameMatcher movingMatcher = new NameMatcher();
    movingMatcher.strength = 3;
    return movingMatcher;
  }

  @Override
  public void visitBegin() {
  }

  @Override
  public void visitName(final String name) {
  }

  @Override
  public IndexedSequence visitSequence() {
    return new NodeList2(null, 0);
  }

  /**
   * Builds a kind-3 quantifier around a one-element group of kind 102. That group's single entry
   * is a kind-2 quantifier with minimum 0 and maximum -1 over a strength-3 name matcher.
   */
  @Override
  public ErrorInfo visitError() {
    final NameMatcher element = new NameMatcher();
    element.strength = 3;

    final Quantifier group = new Quantifier();
    group.minimum = 0;
    group.maximum = -1;
    group.kind = 2;
    group.element = element;

    final ParenthesizedGroup block = new ParenthesizedGroup();
    block.kind = 102;
    block.count = 1;
    block.elements = new Quantifier[1];
    block.elements[0] = group;
    final Quantifier error = new Quantifier();
    error.kind = 3;
    error.element = block;

    return error;
  }

  @Override
  public void visitStart() {
  }

  @Override
  public void visitEnd() {
  }

  @Override
  public Declaration visitBody() {
    final NameMatcher matcher = new NameMatcher();
    matcher.strength = 3;

    final Declaration struct = new Declaration();
    struct.body = matcher;

    return struct;
  }

  @Override
  public IndexedSequence visitNodes() {
    // Returns null, where visitSequence returns a NodeList2.
    return null;
  }

  @Override
  public void visitFinish() {
  }

  /**
   * Accepts every argument and ignores it.
   */
  public void visitDeclaration(final String modifier, final String type, final ConnectionSpec className, final short flags, final short access, final short cc, final short location, final boolean defaultValue, final Declaration initialValue, final MenuItem2 modifiers, final Quantifier structure) {
  }
}
