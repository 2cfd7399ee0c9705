/*
 * Tracks one candidate state of a bit-cost-driven encoder. Each node holds a parent-linked
 * BytePath of emitted pieces, a mode number, the count of literal bytes waiting to be written as
 * one span, and the running bit cost. The with methods return new nodes and leave the receiver
 * unchanged, so many candidates can branch from one node. isBetterThan ranks two candidates, and
 * encode flushes the pending run and replays the path from its root into a BitArray.
 */
package app.util;

import java.util.Deque;
import java.util.LinkedList;

/**
 * Immutable encoder state: the emitted bits, the current mode, the length of
 * the pending byte run and the total bit cost so far.
 */
public final class EncoderNode {
  /** The state of the encoder before any data has been encoded. */
  public static final EncoderNode INITIAL = new EncoderNode(BytePath.ROOT, 0, 0, 0);

  /**
   * Tail of a parent-linked chain; encode walks getParent() back until null to recover the whole
   * sequence.
   */
  public final BytePath bits;
  public final int state;
  /**
   * Literal bytes appended since the last flush; they are written only when flush emits a single
   * span covering all of them.
   */
  public final int length;
  /**
   * Estimated size in bits; withLiteral charges each byte as it is added, so flush adds nothing.
   */
  public final int cost;

  public EncoderNode(BytePath bits, int state, int length, int cost) {
    this.bits = bits;
    this.state = state;
    this.length = length;
    this.cost = cost;
  }

  public int getState() {
    return state;
  }

  public BytePath getBits() {
    return bits;
  }

  public int getLength() {
    return length;
  }

  public int getCost() {
    return cost;
  }

  public EncoderNode withMatch(int length, int distance) {
    int cost = this.cost;
    BytePath bits = this.bits;

    // Switch to the requested state first if needed.
    if (length != this.state) {
      // Each table entry packs the bit count in its high 16 bits and the code to emit in its low
      // 16, e.g. 0x00030005 writes the value 5 in 3 bits and adds 3 to the cost.
      int highCost = EncoderTables.TRANSITION_TABLE[state][length];
      int highCostLength = highCost >> 16;
      int emitValue = highCost & 0xffff;
      bits = bits.extendRange(emitValue, highCostLength);
      cost += highCostLength;
    }
    // The match length doubles as the target mode; a length-2 match writes its distance in 4 bits
    // and any other length in 5, and the new node starts with no pending literals.
    int matchCost = (length == 2 ? 4 : 5);
    bits = bits.extendRange(distance, matchCost);
    int nextCost = cost + matchCost;

    return new EncoderNode(bits, length, 0, nextCost);
  }

  public EncoderNode withRep(int repIndex, int length) {
    BytePath bits = this.bits;

    // From mode 2 the REP_TABLE code takes 4 bits, otherwise 5; with the 5-bit length that adds 9
    // or 10 bits in total, and the mode is kept.
    int repCost = (state == 2 ? 4 : 5);
    int table = EncoderTables.REP_TABLE[state][repIndex];
    bits = bits.extendRange(table, repCost);
    bits = bits.extendRange(length, 5);
    int nextCost = cost + repCost + 5;

    return new EncoderNode(bits, this.state, 0, nextCost);
  }

  public EncoderNode withLiteral(int limit) {
    BytePath bits = this.bits;
    int state = this.state;
    int cost = this.cost;

    // Transition from special states to normal ones.
    if (state == 4 || state == 2) {
      int stateTransition = EncoderTables.TRANSITION_TABLE[state][0];
      int stateCost = stateTransition >> 16;
      int statePath = stateTransition & 0xffff;
      bits = bits.extendRange(statePath, stateCost);
      cost += stateCost;
      state = 0;
    }

    // Append this byte to the run; the cost depends on the current run length.
    int runLength = this.length;
    // Starting a run (length 0) or crossing length 31 costs 18 bits, crossing 62 costs 9, and any
    // other byte costs 8; e.g. the first three literals cost 18 + 8 + 8 = 34.
    int subCost = runLength != 0 && runLength != 31 ? (runLength == 62 ? 9 : 8) : 18;
    EncoderNode result = new EncoderNode(bits, state, runLength + 1, cost + subCost);
    // Runs are capped at 2078 bytes; passing limit + 1 makes the span end with the byte just
    // added, e.g. limit 2077 gives a start of 2078 - 2078 = 0.
    if (result.length == 2078) {
      result = result.flush(limit + 1);
    }
    return result;
  }

  public EncoderNode flush(int limit) {
    // With nothing pending the same node comes back; otherwise the span covers the length bytes
    // ending just before index limit.
    if (length == 0) return this;
    BytePath bits = this.bits.extendSpan(limit - length, length);
    return new EncoderNode(bits, state, 0, cost);
  }

  public boolean isBetterThan(EncoderNode other) {
    // Charges this node the cost of switching into the other node's mode, then evens out unflushed
    // runs; the <= test lets ties count as better.
    int thisCost = this.cost + (EncoderTables.TRANSITION_TABLE[state][other.state] >> 16);
    int thisPredecessor = this.length;
    int otherPredecessor = other.length;
    // Example: cost 100, switch cost 3, this run 0 and other run 40 give 100 + 3 + 20 - 0 = 123,
    // so this wins when other.cost is 123 or more.
    if (thisPredecessor < otherPredecessor) {
      thisCost += lengthCost(other);
      thisCost -= lengthCost(this);
    } else if (thisPredecessor > otherPredecessor && otherPredecessor > 0) {
      thisCost += 10;
    }
    return thisCost <= other.cost;
  }

  public static int lengthCost(EncoderNode subject) {
    // Steps follow the withLiteral run thresholds: 0 for no run, 10 up to 31, 20 up to 62, 21
    // beyond.
    if (subject.length > 62) {
      return 21;
    } else if (subject.length > 31) {
      return 20;
    } else if (subject.length > 0) {
      return 10;
    } else {
      return 0;
    }
  }

  public BitArray encode(byte[] input) {
    // Flushing at input.length makes the last pending run end at the final input byte.
    EncoderNode node = flush(input.length);

    // Data is built up in reverse order.
    Deque<BytePath> reverseBits = new LinkedList<>();
    BytePath current;
    // Prepending while walking back from the tail leaves the deque ordered from the earliest piece
    // to the latest.
    for (current = node.bits; current != null; current = current.getParent()) {
      reverseBits.addFirst(current);
    }

    // Walk forward to build.
    BitArray output = new BitArray();
    for (BytePath bits : reverseBits) {
      bits.encode(output, input);
    }

    return output;

  }

  @Override public String toString() {
    // The format pattern is produced at run time from a seed; its arguments are the mode name, the
    // cost and the pending run length.
    Object[] args = { EncoderTables.NAMES[state], cost, length };
    short seed = (short) (DeviceSeedSource.getSeed() ^ 0x6b07);
    int[] codes = new int["".length()];
    CodePointIterator it = new CodePointIterator("");
    int n = 0;
    while (it.hasNext()) {
      int codePoint = it.next();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      codes[n] = mapper.fromValue(seed + seed + n + mapper.toValue(codePoint));
      n++;
    }
    return String.format(new String(codes, 0, n), args);
  }
}
