/*
 * Named task that, when executed, sends its BitFieldValues through the TaskSpec's context
 * transport; an IOException from send is caught and dropped, so execute ends normally.
 */
package app.util;

import java.io.IOException;

public class DeferredRequest extends NamedRunnable2 {
    public final TaskSpec service;
    public final BitFieldValues request;

    public DeferredRequest(TaskSpec taskSpec, String str, Object[] objArr, BitFieldValues bitFieldValues) {
        super(str, objArr);
        this.service = taskSpec;
        this.request = bitFieldValues;
    }

    @Override
    public void execute() {
        try {
            this.service.context.transport.send(this.request);
        } catch (IOException unused) {
        }
    }
}
