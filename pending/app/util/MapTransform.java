/*
 * Adapts EntryIterators.transform to Function2. The untyped apply casts its argument to Map and
 * hands it on with the transformer held in config.
 */
package app.util;

import java.util.Map;

public class MapTransform implements Function2 {
    public final TransformerHolder config;

    public MapTransform(TransformerHolder holder) {
        this.config = holder;
    }

    @Override // app.util.Function2
    public Object apply(Object obj) {
        return apply((Map) obj);
    }

    public Map apply(Map from) {
        return EntryIterators.transform(from, this.config.transformer);
    }
}
