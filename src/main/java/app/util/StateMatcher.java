/*
 * Tracks a set of path patterns against a stream of nested elements, keeping one instruction
 * cursor per pattern. advance is called for each element with its attributes: it saves every
 * pattern's position, tries the next element or attribute step, and reports a completed attribute
 * step through onFinalMatch. consume restores the saved positions, unwinds skip counts and reports
 * through onConsumed. Calls to advance and consume must be balanced, and reset returns every
 * pattern to its start.
 */
package app.util;

public class StateMatcher {
    public static final boolean DEBUG_MODE = false;
    public static final int F_DISABLED = 5;
    public static final int F_ENABLED = 1;
    public static final int F_MATCH = 3;
    public static final int F_PENDING = 13;
    public static final boolean LOG_ATTRIBUTES = false;
    public static final boolean LOG_MATCHES = false;
    public static final boolean LOG_STATE = false;
    public static final boolean PROFILING_ENABLED = false;
    public static final boolean TRACE_ENABLED = false;
    public static final boolean VERBOSE = false;
    /**
     * Last value handed to onFinalMatch; cleared by reset.
     */
    public Object current;
    /**
     * Per-pattern state; the code stores 0, 1, 3, 5 and 13 and tests them with masks: every
     * nonzero value has bit 1, (flag & 5) == 5 holds only for 5 and 13, and (flag & 3) == 3 only
     * for 3.
     */
    public int[] flags;
    /**
     * Reused object that readName fills with each attribute name before comparison.
     */
    public final Credentials2 matchState = new Credentials2();
    public PathSpec[] patterns;
    /**
     * Per-pattern stacks of positions, pushed by advance and popped by consume, so after consume a
     * pattern is back where it was before the matching advance.
     */
    public IntStack[] patternStates;
    /**
     * Index of the next instruction each pattern must match; equal to the instruction count once
     * complete.
     */
    public int[] positions;
    /**
     * Per-pattern count of nested advances during which the pattern could not progress; while
     * positive the pattern ignores elements and consume only decrements it.
     */
    public int[] skips;

    /**
     * Sizes every per-pattern array to the pattern count and gives each pattern its own empty
     * stack.
     */
    public StateMatcher(PatternSet set) {
        this.patterns = set.getPaths();
        this.patternStates = new IntStack[this.patterns.length];
        int i = 0;
        while (true) {
            IntStack[] states = this.patternStates;
            if (i < states.length) {
                states[i] = new IntStack();
                i++;
            } else {
                PathSpec[] paths = this.patterns;
                this.positions = new int[paths.length];
                this.skips = new int[paths.length];
                this.flags = new int[paths.length];
                return;
            }
        }
    }

    /**
     * Copies the value, replacing each newline with a string decoded at runtime.
     */
    private String escapeNewlines(String value) {
        StringBuffer res = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\n') {
                res.append(c);
            } else {
                res.append(LegacyUtils.decodeMasked("", (short) (KeyProviderA.seedValue() ^ 0xfffff05e)));
            }
        }
        return res.toString();
    }

    public void advance(Credentials2 element, SaxAttributes attributes) {
        for (int i = 0; i < this.patterns.length; i++) {
            int saved = this.positions[i];
            // The push happens for every pattern on every branch, so each later pop in consume has
            // an entry to take.
            this.patternStates[i].push(saved);
            int flag = this.flags[i];
            // Flags 1 and 3 give (flag & 5) == 1, so already matched patterns, like those with
            // pending skips, only deepen their skip count in the else branch.
            if ((flag & 5) != 1 && this.skips[i] <= 0) {
                if ((flag & 5) == 5) {
                    this.flags[i] = 13;
                }
                VariantValue[] instructions = this.patterns[i].values;
                // Skip the descendant steps at the current position
                while (true) {
                    int index = this.positions[i];
                    if (index >= instructions.length || instructions[index].type.type != 3) {
                        break;
                    }
                    this.positions[i]++;
                }
                // descendant marks where the run of type-3 steps ended; failed later tests rewind
                // to it instead of stalling, so the step is retried at the next element.
                int descendant = this.positions[i];
                if (descendant == instructions.length) {
                    // Only type-3 steps remained, so the pattern completes with flag 1 without any
                    // test.
                    this.flags[i] = 1;
                } else {
                    while (true) {
                        int index = this.positions[i];
                        if (index >= instructions.length || instructions[index].type.type != 4) {
                            break;
                        }
                        this.positions[i]++;
                    }
                    int index2 = this.positions[i];
                    // deadEnd is true when type-4 steps were skipped; a completion then rewinds to
                    // descendant with flag 5 instead of staying at flag 1.
                    boolean deadEnd = index2 > descendant;
                    if (index2 == instructions.length) {
                        // Only skippable steps remain, so the pattern stalls for this element.
                        this.skips[i]++;
                        continue;
                    }
                    // The element test runs only if nothing moved since entry or type-4 steps were
                    // skipped; a kind-1 value must equal the element, other kinds accept any
                    // element.
                    if ((index2 == saved || index2 > descendant) && instructions[index2].type.type == 1) {
                        MatchValue value = instructions[this.positions[i]].value;
                        if (value.kind == 1 && !value.target.equals(element)) {
                            if (this.positions[i] > descendant) {
                                this.positions[i] = descendant;
                                continue;
                            }
                            this.skips[i]++;
                            continue;
                        }
                        this.positions[i]++;
                    }
                    int index3 = this.positions[i];
                    if (index3 == instructions.length) {
                        if (deadEnd) {
                            this.positions[i] = descendant;
                            this.flags[i] = 5;
                            continue;
                        }
                        // E.g. a pattern of two type-1 steps a, b: element a moves position 0 to
                        // 1, then a nested b moves it to 2, the end, so the flag becomes 1.
                        this.flags[i] = 1;
                        continue;
                    }
                    // Attribute names are tested in order; the first acceptable one advances the
                    // position and ends the scan, and if that was the last step the flag becomes
                    // 3.
                    if (index3 < instructions.length && instructions[index3].type.type == 2) {
                        int alen = attributes.getLength();
                        if (alen > 0) {
                            MatchValue value = instructions[this.positions[i]].value;
                            int j = 0;
                            while (j < alen) {
                                attributes.readName(j, this.matchState);
                                if (value.kind == 1 && !value.target.equals(this.matchState)) {
                                    j++;
                                    continue;
                                }
                                if (++this.positions[i] == instructions.length) {
                                    this.flags[i] = 3;
                                    int j2;
                                    for (j2 = 0; j2 < i && (this.flags[j2] & 1) != 1; j2++) {}
                                    // Only the first matching pattern reports the attribute
                                    if (j2 == i) {
                                        AttributeEntry qattrs = attributes.entryAt(j);
                                        // The attribute entry is looked up under a key decoded at
                                        // runtime with two seed-derived shifts; the member's
                                        // value, type and meta go to onFinalMatch and the value is
                                        // kept in current.
                                        short key = (short) (XorShiftState.seedValue() ^ 0xffffb7d3);
                                        short key2 = (short) (XorShiftState.seedValue() ^ 0xfffff330);
                                        int[] codes = new int["".length()];
                                        CharCursor cursor = new CharCursor("");
                                        int k = 0;
                                        while (cursor.hasNext()) {
                                            int codePoint = cursor.nextChar();
                                            Utf8Category selector = Utf8Category.forCodePoint(codePoint);
                                            codes[k] = selector.decodeValue(key + k + selector.encodeValue(codePoint) + key2);
                                            k++;
                                        }
                                        MemberBase pi = (TypedMember) qattrs.lookup(new String(codes, 0, k));
                                        onFinalMatch(this.current = pi.getValue(), pi.getType(), pi.getMeta(), false);
                                    }
                                }
                                break;
                            }
                        }
                        // With no match, including when there are no attributes, the pattern
                        // rewinds to descendant if it had moved past it, otherwise it stalls for
                        // this element.
                        if ((this.flags[i] & 1) != 1) {
                            if (this.positions[i] > descendant) {
                                this.positions[i] = descendant;
                                continue;
                            }
                            this.skips[i]++;
                        }
                    }
                }
            } else {
                this.skips[i]++;
            }
        }
    }

    public boolean hasPendingMatch() {
        int i = 0;
        while (true) {
            PathSpec[] paths = this.patterns;
            if (i >= paths.length) {
                return false;
            }
            int[] states = this.flags;
            // True for flag 1 or 3 with no pending skips, or flag 5 regardless of skips; 0 and 13
            // never qualify.
            if ((states[i] & 1) == 1 && (states[i] & 13) != 13 && (this.skips[i] == 0 || (states[i] & 5) == 5)) {
                return true;
            }
            i++;
        }
    }

    /**
     * Empty hook called by consume when a pattern leaves its match; subclasses override it.
     */
    public void onConsumed(ConnectionSpec current, boolean pending, Object actual, short type, ShortSequence meta) {
    }

    public void consume(Credentials2 element, ConnectionSpec current, boolean pending, Object actual, short type, ShortSequence meta) {
        for (int i = 0; i < this.patterns.length; i++) {
            // Restores the position pushed by the paired advance; unbalanced calls would pop
            // another element's entry.
            this.positions[i] = this.patternStates[i].pop();
            int[] counts = this.skips;
            // A stalled pattern unwinds one level of its skip count and reports nothing.
            if (counts[i] > 0) {
                counts[i] = counts[i] - 1;
            } else {
                int j = 0;
                // j reaches i only when no earlier pattern has bit 1 set, so earlier matched
                // patterns take precedence.
                while (j < i && (this.flags[j] & 1) != 1) {
                    j++;
                }
                if (j >= i) {
                    int[] states = this.flags;
                    // Flags 1, 5 and 13 are reported and cleared to 0; flag 3 from an attribute
                    // match stays as it is.
                    if (states[i] != 0 && (states[i] & 3) != 3) {
                        onConsumed(current, pending, actual, type, meta);
                        this.flags[i] = 0;
                    }
                }
            }
        }
    }

    /**
     * Empty hook called by advance when an attribute step completes a pattern; subclasses override
     * it.
     */
    public void onFinalMatch(Object current, short type, ShortSequence meta, boolean pending) {
    }

    @Override
    public String toString() {
        StringBuffer res = new StringBuffer();
        String name = super.toString();
        // 46 is '.', so the package prefix is dropped; output looks like
        // StateMatcher@hash[a/^b],[c/d^], with ^ before the next step or at the end once complete.
        int offset = name.lastIndexOf(46);
        res.append(offset != -1 ? name.substring(offset + 1) : name);
        for (int i = 0; i < this.patterns.length; i++) {
            res.append('[');
            VariantValue[] instructions = this.patterns[i].values;
            for (int j = 0; j < instructions.length; j++) {
                if (j == this.positions[i]) {
                    res.append('^');
                }
                res.append(instructions[j].toString());
                if (j < instructions.length - 1) {
                    res.append('/');
                }
            }
            if (this.positions[i] == instructions.length) {
                res.append('^');
            }
            res.append(']');
            res.append(',');
        }
        return res.toString();
    }

    public void reset() {
        this.current = null;
        int i = 0;
        while (true) {
            PathSpec[] paths = this.patterns;
            if (i < paths.length) {
                // Clearing the stacks drops positions pushed by advances that never got their
                // consume.
                this.patternStates[i].clear();
                this.positions[i] = 0;
                this.skips[i] = 0;
                this.flags[i] = 0;
                i++;
            } else {
                return;
            }
        }
    }
}
