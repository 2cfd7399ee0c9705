/*
 * Builds and represents nodes of an instruction tree: each node carries an integer op code in
 * value and an optional child node. The static factories create the typed subclasses with fixed op
 * codes, and several of them also store a name, field or namespace node in child and pass an
 * operand to setParent. The base class rejects the typed accessors withIndex, asDeclaration,
 * getName, describeOp, describeError and describeOperator by throwing a RuntimeException whose
 * message ends with the node's op code, so callers may use them only on subclasses that override
 * them. Of the accessors shown, getSize alone has a default here, 0.
 */
package app.util;

/**
 * Base node of an instruction tree. The static factories build the typed node subclasses;
 * accessors that a node type does not support throw.
 */
public class Instruction {

  @SuppressWarnings("unused")
  public static final boolean DEBUG_CHECKS = false;

  @SuppressWarnings("unused")
  public static int nextSerial;

  /**
   * The op code constants match the literal codes the factories pass: for example,
   * createFunctionCall uses 3 as in OP_3, and createExtension uses 26 as in OP_26.
   */
  public static final int OP_0 = 0;
  public static final int OP_1 = 1;
  public static final int OP_3 = 3;
  public static final int OP_4 = 4;
  public static final int OP_5 = 5;
  public static final int OP_6 = 6;
  public static final int OP_7 = 7;
  public static final int OP_8 = 8;
  public static final int OP_9 = 9;
  public static final int OP_10 = 10;
  public static final int OP_11 = 11;
  public static final int OP_15 = 15;
  public static final int OP_16 = 16;
  public static final int OP_20 = 20;
  public static final int OP_21 = 21;
  public static final int OP_22 = 22;
  public static final int OP_23 = 23;
  public static final int OP_24 = 24;
  public static final int OP_25 = 25;
  public static final int OP_26 = 26;

  /**
   * Op code of this node; the factories set it, and each throwing accessor appends it to its
   * exception message.
   */
  public int value;

  /**
   * Optional first sub-node, set by createTypeRef, createPair, createNode, createRange and
   * createExtension to the name, field or namespace node; it stays null on the other nodes.
   */
  public Instruction child = null;

  public Instruction(int value) {
    this.value = value;
  }

  public static WrappedTypedDelegate createFunctionCall(Core parseTree) {
    return new WrappedTypedDelegate(3, parseTree);
  }

  public static ConstantNode createLongConst(int value) {
    return new ConstantNode(11, value);
  }

  public static IndexedItem createIntConst(int value) {
    return new IndexedItem(16, value);
  }

  public static StringNode createString(String string) {
    return new StringNode(6, string);
  }

  public static IndexedItem createIntLiteral(int i) {
    return new IndexedItem(1, i);
  }

  public static IndexedItem createLiteral(int i) {
    return new IndexedItem(5, i);
  }

  public static IndexedItem createTypeRef(int i, Instruction nameOrFieldId) {
    IndexedItem ret = new IndexedItem(15, i);
    ret.child = nameOrFieldId;
    return ret;
  }

  /**
   * Same shape as createNode with the type fixed at 24: the operand goes through setParent, and
   * the name or field node becomes child.
   */
  public static ChildNode createPair(Instruction nameOrFieldId, Instruction operand) {
    ChildNode ret = new ChildNode(24);
    ret.setParent(operand);
    ret.child = nameOrFieldId;
    return ret;
  }

  public static ChildNode createNode(int type, Instruction nameOrFieldId, Instruction operand) {
    ChildNode ret = new ChildNode(type);
    ret.setParent(operand);
    ret.child = nameOrFieldId;
    return ret;
  }

  public static ChildNode createNull() {
    return new ChildNode(8);
  }

  /**
   * True maps to op code 10 and false to 9, so the boolean can be recovered only from value.
   */
  public static ChildNode createBool(boolean present) {
    return new ChildNode(present ? 10 : 9);
  }

  /**
   * Returns a RangeNode typed as ChildNode, with op code 7, the field index i and -1 as its second
   * bound.
   */
  public static ChildNode createFieldRef(int i) {
    return new RangeNode(7, i, -1);
  }

  public static RangeNode createRange(Instruction nameOrFieldId, Instruction operand, int i, int j) {
    RangeNode ret = new RangeNode(25, i, j);
    ret.setParent(operand);
    ret.child = nameOrFieldId;
    return ret;
  }

  /**
   * The root is a plain Instruction with op code 0, so every typed accessor called on it throws.
   */
  public static Instruction createRoot() {
    return new Instruction(0);
  }

  public static TreeNode3 createExtension(Instruction extensionNS,
      int extensionNSIndex, Instruction extensionName, Instruction extensionValue,
      Instruction extensionId) {
    // The namespace index, name, value and id go into the TreeNode3 constructor, while the
    // namespace node itself is kept in child.
    TreeNode3 ret =
        new TreeNode3(26, extensionNSIndex, extensionName, extensionValue, extensionId);
    ret.child = extensionNS;
    return ret;
  }

  /** @throws RuntimeException */
  public Instruction withIndex(int index) {
    // The message is a decoded prefix followed by the op code, so the exception shows which node
    // type was misused.
    throw new RuntimeException(new StringBuffer()
        .append(KeyedDecoder.decodeWithDoubleKey("", (short) (SeedGenerator.getSeed() ^ 0xffffc6b9)))
        .append(value).toString());
  }

  public TypedTarget asDeclaration() {
    throw new RuntimeException(new StringBuffer()
        .append(AppUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffffddd2)))
        .append(value).toString());
  }

  public String getName() {
    throw new RuntimeException(new StringBuffer()
        .append(StringDecoderC.decodeWithKeys("", (short) (SeedProvider.seedValue() ^ 0xffffa4c9), (short) (SeedProvider.seedValue() ^ 0xffffadbe)))
         .append(value).toString());
  }

  /**
   * Builds its message prefix by mapping each code point of a source string through CharCodec with
   * a derived key, then throws; in this class it never returns normally.
   */
  public int describeOp() {
    StringBuffer buffer = new StringBuffer();
    short key = (short) (SeededRandom.nextInt() ^ 0xffff8db3);
    int[] codePoints = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int count = 0;
    while (cursor.hasMore()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.of(codePoint);
      codePoints[count] = mapper.fromValue(key + key + key + count + mapper.toValue(codePoint));
      count++;
    }
    throw new RuntimeException(buffer.append(new String(codePoints, 0, count))
        .append(value).toString());
  }

  public int describeError() {
    StringBuffer buffer = new StringBuffer();
    short key = (short) (XorShiftState.seedValue() ^ 0xffffce4c);
    int[] codePoints = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int count = 0;
    while (cursor.hasMore()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.of(codePoint);
      int decoded = mapper.toValue(codePoint);
      short[] table = KeyTable.values;
      codePoints[count] = mapper.fromValue((table[count % table.length] ^ key + key + count) + decoded);
      count++;
    }
    throw new RuntimeException(buffer.append(new String(codePoints, 0, count))
        .append(value).toString());
  }

  public Instruction describeOperator() {
    StringBuffer buffer = new StringBuffer();
    short key = (short) (SeedProvider.seedValue() ^ 0xffffcb2f);
    int[] codePoints = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int count = 0;
    while (cursor.hasMore()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.of(codePoint);
      int decoded = mapper.toValue(codePoint);
      short[] table = KeyTable.values;
      codePoints[count] = mapper.fromValue(decoded - (table[count % table.length] ^ key + count));
      count++;
    }
    throw new RuntimeException(buffer.append(new String(codePoints, 0, count))
        .append(value).toString());
  }

  public int getSize() {
    return 0;
  }
}
