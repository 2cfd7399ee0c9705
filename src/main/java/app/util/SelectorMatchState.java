/*
 * Tracks whether a streamed element matches a target value, and how deep nesting goes inside that
 * match. The target is set by setSessionId or connect. start is fed one event at a time with a tab
 * code: 0 opens a nested level, 2 tests without nesting, and any other value closes a level.
 * Matching reads a value from the event's attributes and compares it with the target, and isReady
 * is true only while a match is open.
 */
package app.util;

public class SelectorMatchState implements SessionController {
    public String target;
    public int depth;
    public Resolver2 parent;
    public boolean matched;

    public SelectorMatchState() {
        this.matched = false;
        this.depth = 0;
    }

    public SelectorMatchState(Resolver2 parent) {
        this.matched = false;
        this.depth = 0;
        this.parent = parent;
    }

    /**
     * Each attribute index is tried with three lookups in turn, and the first non-null value from
     * any index ends the scan. Only that one value is compared with the target, so later
     * attributes are never examined. Null attributes, or no value found at all, yield false.
     */
    private boolean matchesNode(Credentials2 credentials, SaxAttributes attributes, AttributePayload payload, int depth) throws WrappedException5 {
        String value = null;
        if (attributes != null) {
            for (int i = 0; i < attributes.getLength(); i++) {
                value = findValueByKey(attributes, i);
                if (value != null) {
                    break;
                }
                value = readUnmatchedText(attributes, i);
                if (value != null) {
                    break;
                }
                value = readValueIfType(attributes, i);
                if (value != null) {
                    break;
                }
            }
        }
        return value != null && value.equals(this.target);
    }

    public String findValueByKey(SaxAttributes attributes, int index) throws WrappedException5 {
        AttributePayload capture = attributes.getPayload(index);
        short seed = (short) (SeededRandom.nextInt() ^ 0xffff982e);
        short step = (short) (SeededRandom.nextInt() ^ 0xffffd597);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (count * step ^ seed));
            count++;
        }
        // A missing member, a missing type definition or an inactive one all give null, so the
        // caller moves on to the next lookup.
        TypedMember member = (ParsedResult) capture.getMember(new String(codePoints, 0, count));
        if (member == null) {
            return null;
        }
        ConnectionSpec spec = member.getTypeDefinition();
        if (spec != null) {
            spec = member.getMemberTypeDefinition();
        }
        if (spec == null || !((MenuItem2) spec).isActive()) {
            return null;
        }
        return member.getTitle();
    }

    @Override // app.util.SessionController
    public void setSessionId(String sessionId) {
        this.target = sessionId;
    }

    @Override // app.util.SessionController
    public boolean isReady() {
        return this.matched && this.depth > 0;
    }

    @Override // app.util.SessionController
    public String getToken() {
        return null;
    }

    @Override // app.util.SessionController
    public String getSessionId() {
        return this.target;
    }

    @Override // app.util.SessionController
    public void setToken(String token) {
    }

    @Override // app.util.SessionController
    public void connect(String id) throws WrappedException5 {
        this.target = id;
        this.matched = false;
    }

    /**
     * Returns the attribute value only when the attribute's type at this index equals the string
     * built here; otherwise returns null.
     */
    public String readValueIfType(SaxAttributes attributes, int index) throws WrappedException5 {
        if (attributes.getType(index).equals(AppUtils.decodeStringOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xfffffa79)))) {
            return attributes.getValue(index);
        }
        return null;
    }

    @Override // app.util.SessionController
    public boolean isConnected() {
        return this.matched;
    }

    @Override // app.util.SessionController
    public boolean start(Credentials2 c, SaxAttributes a, AttributePayload al, int tab) throws WrappedException5 {
        // At depth 0 no match is open, so matched is cleared before a fresh test.
        if (this.depth == 0) {
            this.matched = false;
        }
        // Trace: at depth 0, a matching tab 0 sets matched and depth 1. A further tab 0 skips
        // testing and reaches depth 2. Two closing events bring depth back to 0, after which the
        // next event tests again.
        if (tab == 0) {
            if (this.depth == 0) {
                this.matched = matchesNode(c, a, al, tab);
            }
            if (this.matched) {
                this.depth++;
            }
        } else if (tab == 2) {
            if (this.depth == 0) {
                this.matched = matchesNode(c, a, al, tab);
            }
        } else if (this.matched) {
            this.depth = this.depth - 1;
        }
        return this.matched;
    }

    public String readUnmatchedText(SaxAttributes attributes, int index) throws WrappedException5 {
        return null;
    }
}
