/*
 * Runs one stage of a StagedOperation, moving its state from READY to RUNNING before the stage and
 * from RUNNING to FINISHED after it.
 */
package app.util;

public class StageRunner implements Runnable {
  public final StagedOperation operation;

  public StageRunner(StagedOperation operation) {
    this.operation = operation;
  }

  @Override
  public void run() {
    StagedOperation.moveState(operation, OperationState.READY, OperationState.RUNNING);
    StagedOperation.runStage(operation);
    StagedOperation.moveState(operation, OperationState.RUNNING, OperationState.FINISHED);
  }
}
