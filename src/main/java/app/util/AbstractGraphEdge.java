/*
 * Gives NetworkGraph implementations value-based equals, hashCode and toString, built on the
 * subclass's isDirected, allowsSelfLoops, nodes() and edges() accessors.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * This class provides a skeletal implementation of {@link NetworkGraph}.
 */
public abstract class AbstractGraphEdge<N> extends AbstractGraph<N>
        implements NetworkGraph<N> {

  /**
   * Any NetworkGraph can be equal, whatever its class, when the directed flag, node set and edge
   * set all match; allowsSelfLoops is not compared.
   */
  @Override
  public final boolean equals(@NullableDecl Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof NetworkGraph)) {
      return false;
    }
    NetworkGraph other = (NetworkGraph) obj;

    return isDirected() == other.isDirected()
            && nodes().equals(other.nodes())
            && edges().equals(other.edges());
  }

  @Override
  public final int hashCode() {
    // Only edges() is hashed; this agrees with equals because equal graphs always have equal edge
    // sets.
    return edges().hashCode();
  }

  /**
   * Returns a string representation of this graph.
   */
  @Override
  public String toString() {
    boolean directed = isDirected();
    boolean hasSelfLoop = allowsSelfLoops();
    String nodes = String.valueOf(nodes());
    String edges = String.valueOf(edges());
    // The capacity is the two string lengths plus 59 for the fixed text between them; it is only
    // an initial size, so a wrong figure only causes the buffer to grow.
    StringBuilder builder = new StringBuilder(String.valueOf(nodes).length() + 59
            + String.valueOf(edges).length());
    short seed = (short) (SeededRandom.seed() ^ 0xffffd0db);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (seed + seed + seed + count));
      count++;
    }
    builder.append(new String(codes, 0, count)).append(directed);
    short seed2 = (short) (SeedGenerator.getSeed() ^ 0xffff80f1);
    int[] codes2 = new int["".length()];
    CodePointReader reader2 = new CodePointReader("");
    int count2 = 0;
    while (reader2.hasNext()) {
      int codePoint = reader2.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      codes2[count2] = mapper.fromValue(mapper.toValue(codePoint) - (seed2 + count2));
      count2++;
    }
    // The output order is label, directed flag, label, self-loop flag, label, nodes, label, edges.
    return builder.append(new String(codes2, 0, count2))
            .append(hasSelfLoop)
            .append(TextDecoder.decode("", (short) (RandomBits.getSeed() ^ 0x11e2),
                (short) (RandomBits.getSeed() ^ 0x4dda))).append(nodes)
                .append(CryptoUtils.decodeString("", (short) (RandomBits.getSeed() ^ 0x7b37),
                    (short) (RandomBits.getSeed() ^ 0x25c3)))
                .append(edges).toString();
  }
}
