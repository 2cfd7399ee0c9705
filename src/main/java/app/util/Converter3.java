package app.util;

/** Chooses the config of each call; a resolver hands it on in its result's attributes under {@link #ADAPTER_FACTORY}. */
public abstract class Converter3 {
    public static final TypedKey<Converter3> ADAPTER_FACTORY = TypedKey.of("configSelector");

    public abstract ResultHolder4 createAdapter(CallRequest request);
}
