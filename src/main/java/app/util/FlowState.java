/*
 * Models an immutable flow state: each transition method copies the fields into a new FlowState,
 * changes only what it needs, and relies on the constructor to reject combinations that break its
 * rules. A bounded state must have no chain and a non-null anchor, and its active set must be
 * exactly that anchor, or empty with the anchor pinned. A state that is not repeatable must have
 * an anchor. Active entries are added, removed or collapsed onto the anchor, while deferred
 * entries can only be added before the state is sealed or anchored. EntryState objects are shared
 * across states, and removeActive writes their pinned flag.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

/**
 * Immutable flow state. Every modification returns a new instance.
 */
public final class FlowState {
    /**
     * Null whenever the state is bounded; addActive and replaceAnchor clear it when they produce a
     * bounded state.
     */
    public final @Nullable List<Writer2> chain;
    public final Collection<EntryState> active;
    public final @Nullable EntryState    anchor;
    /**
     * May be null only until addDeferred replaces it; removeDeferred and replaceDeferred copy it
     * and so need it non-null.
     */
    public final Collection<EntryState> deferred;
    public final boolean            repeatable;
    public final boolean            bounded;
    public final boolean            sealed;

    /**
     * Incremented only by addDeferred and never decremented, so it counts additions rather than
     * the current size of deferred.
     */
    public final int                depth;

    /**
     * Validates the combination after assigning the fields, and throws through Preconditions6
     * instead of returning a partly valid state.
     */
    public FlowState(
        @Nullable List<Writer2> chain,
        Collection<EntryState>                          active,
        Collection<EntryState>                          deferred,
        @Nullable EntryState                            anchor,
        boolean                                         repeatable,
        boolean                                         bounded,
        boolean                                         sealed,
        int                                             depth)
    {
        this.chain      = chain;
        // Each check message is decoded at runtime from an encoded literal.
        short elementsKey = (short) (SaltSource.value() ^ 0xffff8d6c);
        short elementsStep = (short) (SaltSource.value() ^ 0xffffc921);
        int[] elementsCodes = new int["".length()];
        CodePointReader elementsReader = new CodePointReader("");
        int elementsCount = 0;
        // Builds the message one code point at a time, shifting each code point by an amount
        // derived from the key, any step or offset, and its position; the same pattern recurs
        // before each later check with different formulas.
        while (elementsReader.hasNext()) {
            int codePoint = elementsReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            elementsCodes[elementsCount] = codec.fromValue(codec.toValue(codePoint) - (elementsCount * elementsStep ^ elementsKey));
            elementsCount++;
        }
        this.active     = Preconditions6.checkElements(active, new String(elementsCodes, 0, elementsCount));
        this.anchor     = anchor;
        this.deferred   = deferred;
        this.repeatable = repeatable;
        this.bounded    = bounded;
        this.sealed     = sealed;
        this.depth      = depth;

        short chainKey = (short) (SaltSource.value() ^ 0xffffe268);
        short chainOffset = (short) (SaltSource.value() ^ 0xffffba4c);
        int[] chainCodes = new int["".length()];
        CodePointReader chainReader = new CodePointReader("");
        int chainCount = 0;
        while (chainReader.hasNext()) {
            int codePoint = chainReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chainCodes[chainCount] = codec.fromValue(codec.toValue(codePoint) - (chainKey + chainCount) + chainOffset);
            chainCount++;
        }
        // A bounded state may not keep a chain.
        Preconditions6.checkArgument(!bounded || chain == null, new String(chainCodes, 0, chainCount));

        short anchorKey = (short) (SeedSource.value() ^ 0xffff90f2);
        int[] anchorCodes = new int["".length()];
        CodePointReader anchorReader = new CodePointReader("");
        int anchorCount = 0;
        while (anchorReader.hasNext()) {
            int codePoint = anchorReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            anchorCodes[anchorCount] = codec.fromValue(codec.toValue(codePoint) - (anchorKey + anchorKey + anchorCount));
            anchorCount++;
        }
        // Must run before the active-set check below, which dereferences the anchor when the state
        // is bounded.
        Preconditions6.checkArgument(!bounded || anchor != null, new String(anchorCodes, 0, anchorCount));

        short activeKey = (short) (ShiftSource.value() ^ 0xffffdd3a);
        int[] activeCodes = new int["".length()];
        CodePointReader activeReader = new CodePointReader("");
        int activeCount = 0;
        while (activeReader.hasNext()) {
            int codePoint = activeReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            activeCodes[activeCount] = codec.fromValue(activeKey + activeKey + activeCount + codec.toValue(codePoint));
            activeCount++;
        }
        // When the state is bounded, anchor is already known to be non-null here, so reading
        // anchor.pinned cannot throw. Example: bounded with anchor A passes for active [A], or for
        // an empty active set when A.pinned is true; active [A, B] fails because its size is 2.
        Preconditions6.checkArgument(!bounded || (active.size() == 1 && active.contains(anchor)) || (active.size() == 0 && anchor.pinned), new String(activeCodes, 0, activeCount));

        short repeatKey = (short) (MaskSource.value() ^ 0xffffcbd2);
        int[] repeatCodes = new int["".length()];
        CodePointReader repeatReader = new CodePointReader("");
        int repeatCount = 0;
        while (repeatReader.hasNext()) {
            int codePoint = repeatReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] mask = MaskTable.values;
            repeatCodes[repeatCount] = codec.fromValue(value - (mask[repeatCount % mask.length] ^ repeatKey + repeatCount));
            repeatCount++;
        }
        // A state that is not repeatable needs an anchor, so such a state cannot be built before
        // replaceAnchor has run.
        Preconditions6.checkArgument(repeatable || (anchor != null), new String(repeatCodes, 0, repeatCount));
    }

    /**
     * Sets only the repeatable flag; every other field is carried over as is.
     */
    @CheckReturnValue
    public FlowState withRepeatable()
        { return new FlowState(chain, active, deferred, anchor, true, bounded, sealed, depth); }

    /**
     * Registers an entry as active. Not allowed in bounded mode.
     * Pinned entries leave the active set unchanged.
     * If an anchor is set, the entry must be the anchor and the result is
     * bounded with no chain.
     */
    @CheckReturnValue
    public FlowState addActive(EntryState e) {
        Preconditions6.checkArgument(!bounded, StringDecoder.decode("", (short) (OffsetSource.value() ^ 0xffff888b)));
        Collection<EntryState> newActive;
        // A pinned entry is not added, but the bounded and anchor checks below still apply to it.
        if(e.pinned)
            newActive = active;
        else if(active.isEmpty())
            newActive = Collections.singletonList(e);
        else {
            // Entries are not deduplicated, so adding the same unpinned entry twice leaves two
            // copies.
            var tmp = new ArrayList<>(active);
            tmp.add(e);
            newActive = Collections.unmodifiableCollection(tmp);
        }
        // With an anchor set, any addition makes the result bounded, so the constructor requires
        // the active set to be exactly the anchor. Example: after replaceAnchor(A) with A
        // inactive, active is empty, and addActive(A) yields [A] and passes.
        boolean     newBounded  = anchor != null;
        List<Writer2> newChain    = chain;
        if(newBounded) {
            short key = (short) (MaskSource.value() ^ 0xffffb034);
            short step = (short) (MaskSource.value() ^ 0xffff8c00);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] mask = MaskTable.values;
                codes[count] = codec.fromValue((mask[count % mask.length] ^ key + key + count * step) + value);
                count++;
            }
            // Compares by identity, while the constructor's contains check uses equals.
            Preconditions6.checkArgument(anchor == e, new String(codes, 0, count));
            newChain = null;
        }
        return new FlowState(newChain, newActive, deferred, anchor, repeatable, newBounded, sealed, depth);
    }

    /**
     * Marks the entry pinned and removes it from the active set if present.
     * Returns this state unchanged when the entry is not active.
     */
    @CheckReturnValue
    public FlowState removeActive(EntryState e) {
        // Set before the membership test, so the entry becomes pinned even when the state is
        // returned unchanged. When the anchor is removed from a bounded state, this makes the
        // empty active set valid through the anchor.pinned case.
        e.pinned = true;
        if(active.contains(e)) {
            var activeNew = new ArrayList<>(active);
            // ArrayList.remove drops only the first occurrence, so a duplicate added twice stays
            // active once.
            activeNew.remove(e);
            var newActive = Collections.unmodifiableCollection(activeNew);
            return new FlowState(chain, newActive, deferred, anchor, repeatable, bounded, sealed, depth);
        }
        else
            return this;
    }

    /**
     * Sets the anchor, which must not be set yet. The result is bounded with the
     * entry as the only active one if the entry is currently active; otherwise it
     * is unbounded with no active entries.
     */
    @CheckReturnValue
    public FlowState replaceAnchor(EntryState entry) {
        short key = (short) (SaltSource.value() ^ 0xffffa44c);
        short offset = (short) (SaltSource.value() ^ 0xffffa3aa);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) + offset);
            count++;
        }
        // The anchor can be set only once per chain of states.
        Preconditions6.checkArgument(anchor == null, new String(codes, 0, count));
        Collection<EntryState> newActive;
        boolean                newBounded;
        List<Writer2>           newChain;
        
        // In both branches every active entry other than the new anchor is dropped.
        if(active.contains(entry)) {
            newBounded = true;
            newActive  = Collections.singleton(entry);
            newChain   = null;
        }
        else {
            newBounded = false;
            newActive  = Collections.emptyList();
            newChain   = chain;
        }
        return new FlowState(newChain, newActive, deferred, entry, repeatable, newBounded, sealed, depth);
    }

    /** Marks the flow sealed. */
    @CheckReturnValue
    public FlowState seal() {
        // Returns the same instance when already sealed, so repeated calls allocate nothing.
        return sealed
            ? this
            : new FlowState(chain, active, deferred, anchor, repeatable, bounded, true, depth);
    }

    /**
     * Rejected once sealed or once an anchor is set; depth grows by one on each successful call.
     */
    @CheckReturnValue
    public FlowState addDeferred(EntryState e) {
        Preconditions6.checkArgument(!sealed, StringDecoder.unscramble("", (short) (PadSource.value() ^ 0x5fbf)));
        Preconditions6.checkArgument(anchor == null, TextDecoder.decode("", (short) (MaskSource.value() ^ 0xffffdd2a)));
        Collection<EntryState> newDeferred;
        // A null deferred collection is treated as empty.
        if(deferred == null)
            newDeferred = Collections.singleton(e);
        else {
            var tmp = new ArrayList<>(deferred);
            tmp.add(e);
            newDeferred = Collections.unmodifiableCollection(tmp);
        }
        // Example: from depth 0, adding a and b and then removing a leaves one deferred entry and
        // depth 2.
        return new FlowState(chain, active, newDeferred, anchor, repeatable, bounded, sealed, depth + 1);
    }

    /**
     * Removes the first occurrence of e, if any; it does not check sealed or anchor, and it leaves
     * depth unchanged.
     */
    @CheckReturnValue
    public FlowState removeDeferred(EntryState e) {
        var tmp = new ArrayList<>(deferred);
        tmp.remove(e);
        var newDeferred = Collections.unmodifiableCollection(tmp);
        return new FlowState(chain, active, newDeferred, anchor, repeatable, bounded, sealed, depth);
    }

    @CheckReturnValue
    public FlowState replaceDeferred(EntryState entry, EntryState newEntry) {
        // Removes the first occurrence of entry and appends newEntry at the end, so the
        // replacement changes position; if entry is absent, newEntry is still added and the
        // collection grows.
        var tmp = new ArrayList<>(deferred);
        tmp.remove(entry);
        tmp.add(newEntry);
        var newDeferred = Collections.unmodifiableCollection(tmp);
        return new FlowState(chain, active, newDeferred, anchor, repeatable, bounded, sealed, depth);
    }
}
