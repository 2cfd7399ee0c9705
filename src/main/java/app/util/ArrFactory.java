/*
 * Provider that builds a ContextStore from three injected value providers. It reads the context,
 * name and size afresh on each get, so every call constructs a new store.
 */
package app.util;

import android.content.Context;

public final class ArrFactory implements Callback6<ContextStore> {
    public final ValueProvider<Context> context;
    public final ValueProvider<String> name;
    public final ValueProvider<Integer> size;

    public ArrFactory(ValueProvider<Context> tnwVar, ValueProvider<String> tnwVar2, ValueProvider<Integer> tnwVar3) {
        this.context = tnwVar;
        this.name = tnwVar2;
        this.size = tnwVar3;
    }

    @Override
    public ContextStore get() {
        // The size is unboxed with intValue, so a null Integer from its provider throws
        // NullPointerException.
        return construct(this.context.get(), this.name.get(), this.size.get().intValue());
    }

    public static ArrFactory create(ValueProvider<Context> tnwVar, ValueProvider<String> tnwVar2, ValueProvider<Integer> tnwVar3) {
        return new ArrFactory(tnwVar, tnwVar2, tnwVar3);
    }

    /**
     * Also lets callers that already hold plain values build a store without providers.
     */
    public static ContextStore construct(Context context, String str, int i) {
        return new ContextStore(context, str, i);
    }
}
