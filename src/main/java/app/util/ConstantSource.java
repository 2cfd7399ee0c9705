/*
 * A CancellableRequest whose result is already known. subscribe passes the stored model straight
 * to the observer on the calling thread and ignores the LoadPriority. execute and cancel do
 * nothing.
 */
package app.util;

public class ConstantSource<Model> implements CancellableRequest<Model> {
    public final Model model;

    public ConstantSource(Model model) {
        this.model = model;
    }

    @Override // app.util.CancellableRequest
    public void subscribe(LoadPriority executor, ResultCallback9<? super Model> observer) {
        observer.onResult(this.model);
    }

    @Override // app.util.CancellableRequest
    public Class<Model> getValueType() {
        // The type comes from the model's runtime class, so a subclass instance reports the
        // subclass, and a null model throws here.
        return (Class<Model>) this.model.getClass();
    }

    @Override // app.util.CancellableRequest
    public PriorityLevel getCallInfo() {
        return PriorityLevel.DEFAULT;
    }

    @Override // app.util.CancellableRequest
    public void execute() {
    }

    @Override // app.util.CancellableRequest
    public void cancel() {
    }
}
