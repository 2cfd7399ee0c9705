package app.util;

public final class FullStateCheck extends StateCondition {
    public final BatchState state;

    public FullStateCheck(BatchState state) {
        super(state.scope);
        this.state = state;
    }

    // True once both payload kinds together reach the expected count.
    @Override
    public boolean isFull() {
        return this.state.tally.countOf(Payload.ACCEPTED) + this.state.tally.countOf(Payload.REJECTED) == this.state.expected;
    }
}
