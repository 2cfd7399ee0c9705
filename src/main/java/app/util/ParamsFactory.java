/*
 * Builds a new RequestParams on each create call, passing along the executors, listener, engine
 * factory and pool held by the one RequestPool given at construction.
 */
package app.util;

public class ParamsFactory implements Provider2<EngineJob<?>> {
    public final RequestPool params;

    public ParamsFactory(RequestPool params) {
        this.params = params;
    }

    @Override
    public RequestParams<?> create() {
        return new RequestParams<>(
                params.diskIoExecutor,
                params.sourceExecutor,
                params.animationExecutor,
                params.callbackExecutor,
                params.listener,
                params.engineFactory,
                params.pool);
    }
}
