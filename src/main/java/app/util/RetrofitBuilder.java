/*
 * Collects Retrofit settings, checks each argument as it is set, and in build() fills in defaults
 * and wraps the user's converter and call adapter factories with built-in ones. build() copies the
 * lists, so the builder can be changed and built again. The constructor that takes a Retrofit
 * removes exactly the entries build() added, so building that builder again gives the same layout
 * with no duplicate defaults.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Settings of a {@link Retrofit}: base URL, HTTP client, converters, call adapters, callback executor. */
public final class RetrofitBuilder {

    public ConverterFactory callFactory;
    public HttpUrl baseUrl;
    public final List<ConverterFactory2> converterFactories = new ArrayList<>();
    public final List<CallAdapterFactory> callAdapterFactories = new ArrayList<>();
    public Executor callbackExecutor;
    /**
     * When true, create() parses every service method up front.
     */
    public boolean validateEagerly;

    public RetrofitBuilder() {
    }

    public RetrofitBuilder(Retrofit retrofit) {
        callFactory = retrofit.converterFactory;
        baseUrl = retrofit.baseUrl;
        // The built-in converters and the defaults are added again by build().
        converterFactories.addAll(retrofit.converterFactories.subList(1, retrofit.converterFactories.size() - 1));
        // build() adds one converter at each end and two call adapters at the end. With two user
        // converters the built list has four entries, and subList(1, 3) keeps just those two; with
        // one user adapter the list has three, and subList(0, 1) keeps just that one.
        callAdapterFactories.addAll(retrofit.callAdapterFactories.subList(0, retrofit.callAdapterFactories.size() - 2));
        callbackExecutor = retrofit.callbackExecutor;
        validateEagerly = retrofit.validateEagerly;
    }

    public RetrofitBuilder client(HttpClient client) {
        // An HttpClient serves as the call factory, so this is only a typed shortcut.
        return callFactory(client);
    }

    public RetrofitBuilder callFactory(ConverterFactory factory) {
        if (factory == null) throw new NullPointerException("factory == null");
        this.callFactory = factory;
        return this;
    }

    public RetrofitBuilder baseUrl(String baseUrl) {
        if (baseUrl == null) throw new NullPointerException("baseUrl == null");
        // Parses the string; the overload below does the trailing-slash check.
        return baseUrl(HttpUrl.get(baseUrl));
    }

    /** The base URL; it must end in '/' for relative URLs to resolve under it. */
    public RetrofitBuilder baseUrl(HttpUrl baseUrl) {
        if (baseUrl == null) throw new NullPointerException("baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // Accepts the URL only when its last path segment is the empty string.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        this.baseUrl = baseUrl;
        return this;
    }

    public RetrofitBuilder addConverterFactory(ConverterFactory2 factory) {
        if (factory == null) throw new NullPointerException("factory == null");
        // Factories are consulted in the order they are added, after BuiltInConverters.
        converterFactories.add(factory);
        return this;
    }

    public RetrofitBuilder addCallAdapterFactory(CallAdapterFactory factory) {
        if (factory == null) throw new NullPointerException("factory == null");
        callAdapterFactories.add(factory);
        return this;
    }

    public RetrofitBuilder callbackExecutor(Executor executor) {
        if (executor == null) throw new NullPointerException("executor == null");
        this.callbackExecutor = executor;
        return this;
    }

    public RetrofitBuilder validateEagerly(boolean validateEagerly) {
        this.validateEagerly = validateEagerly;
        return this;
    }

    /** The Retrofit; callbacks run on the main thread unless an executor is set. */
    public Retrofit build() {
        if (baseUrl == null) throw new IllegalStateException("Base URL required.");
        ConverterFactory callFactory = this.callFactory;
        // Without a set client, a new HttpClient is used.
        if (callFactory == null) callFactory = new HttpClient();
        Executor callbackExecutor = this.callbackExecutor;
        if (callbackExecutor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            // The default executor posts each callback to the main looper, so callbacks run on the
            // main thread.
            callbackExecutor = handler::post;
        }
        // Copies the list so the defaults added below never land in the builder's own list.
        List<CallAdapterFactory> callAdapterFactories = new ArrayList<>(this.callAdapterFactories);
        callAdapterFactories.add(CompletableFutureCallAdapterFactory.INSTANCE);
        callAdapterFactories.add(new ExecutorCallAdapterFactory(callbackExecutor));
        List<ConverterFactory2> converterFactories = new ArrayList<>(1 + this.converterFactories.size() + 1);
        converterFactories.add(new BuiltInConverters());
        converterFactories.addAll(this.converterFactories);
        converterFactories.add(OptionalTypeAdapterFactory.factory);
        // Hands immutable lists to Retrofit, so its factory order cannot change later.
        return new Retrofit(callFactory, baseUrl, CacheUtil.immutableList(converterFactories),
                CacheUtil.immutableList(callAdapterFactories), callbackExecutor, validateEagerly);
    }
}
