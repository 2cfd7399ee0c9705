/*
 * Drives the owner's state from 5 to 6 and notifies the owner's callback when that happens. The
 * constructor wraps the owner's source timeout in a DelegatingDeadline, which timeout() returns
 * and complete() hands to the owner. complete() requires state 5, while abort() returns at once if
 * the state is already 6, so a second abort does not notify the callback again.
 */
package app.util;

import java.io.IOException;

public abstract class StateMachineBase implements InnerStream {

    public final StateOwner owner;
    public final DelegatingDeadline sink;
    public boolean finished;

    public StateMachineBase(StateOwner owner) {
        this.owner = owner;
        this.sink = new DelegatingDeadline(StateOwner.getSource(owner).timeout());
    }

    /**
     * The scope token is ignored, so this builds exactly what the one-argument constructor builds.
     */
    public StateMachineBase(StateOwner owner, ScopeToken scopeToken) {
        this(owner);
    }

    @Override
    public Timeout3 timeout() {
        return sink;
    }

    public final void complete() throws IOException {
        // Only state 5 may complete; any other state throws, with the current state appended to
        // the message.
        if (StateOwner.getState(owner) != 5) {
            throw new IllegalStateException(StringDecoderC.decodeWithKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffffcf1f),
                    (short) (MersenneTwister.getSeedInt() ^ 0xffff9d16)) + StateOwner.getState(owner));
        }
        // The sink is set before the state moves to 6, so the callback already sees the owner
        // holding this deadline.
        StateOwner.setSink(owner, this.sink);
        StateOwner.setState(owner, 6);
        if (StateOwner.getCallback(owner) != null) {
            StateOwner.getCallback(owner).onComplete(owner);
        }
    }

    public final void abort() {
        if (StateOwner.getState(owner) == 6) {
            return;
        }
        StateOwner.setState(owner, 6);
        if (StateOwner.getCallback(owner) != null) {
            // On abort the callback gets onAbort followed by onComplete, whereas complete() sends
            // only onComplete.
            StateOwner.getCallback(owner).onAbort();
            StateOwner.getCallback(owner).onComplete(owner);
        }
    }
}
