package app.util;

import java.util.concurrent.atomic.AtomicReference;

/** An operation that runs its stage once, moving from READY through RUNNING to FINISHED. */
public class StagedOperation {
    private final AtomicReference<OperationState> state = new AtomicReference<>(OperationState.READY);
    private final Runnable stage;

    public StagedOperation(Runnable stage) {
        this.stage = stage;
    }

    /** Moves {@code operation} from state {@code from} to {@code to}; fails when it is in another state. */
    public static void moveState(StagedOperation operation, OperationState from, OperationState to) {
        if (!operation.state.compareAndSet(from, to)) {
            throw new IllegalStateException(String.valueOf(operation.state.get()));
        }
    }

    public static void runStage(StagedOperation operation) {
        operation.stage.run();
    }
}
