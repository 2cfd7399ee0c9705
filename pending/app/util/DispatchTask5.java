/*
 * Runnable that, when run, passes its stored flow controller and error reporter to the static
 * FlowController.dispatch call.
 */
package app.util;

public class DispatchTask5 implements Runnable {
    public final FlowController worker;
    public final ErrorReporter2 request;

    public DispatchTask5(FlowController flowController, ErrorReporter2 errorReporter) {
        this.worker = flowController;
        this.request = errorReporter;
    }

    @Override
    public void run() {
        FlowController.dispatch(this.worker, this.request);
    }
}
