/*
 * Registers one encoder for each of seven types of a client health record on the Firebase encoder
 * config it is given. Three encoders are lambdas here; each writes two values of its type under
 * protobuf tags 1 and 2. The other four are the INSTANCE singletons of encoder classes. configure
 * only adds registrations to the config it is passed.
 */
package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.proto.AtProtobuf;

/** The protobuf encoders of the client health record and its parts. */
public final class AutoEncodableBaseEncoder implements Configurator {
    public static final Configurator CONFIG = new AutoEncodableBaseEncoder();

    /**
     * Tags repeat across descriptors because each pair belongs to a different message. START_MS
     * and END_MS belong to the window, LOG_SOURCE and LOG_EVENT_DROPPED to the source, and the two
     * cache sizes to storage.
     */
    static final FieldDescriptor START_MS = field("startMs", 1);
    static final FieldDescriptor END_MS = field("endMs", 2);
    static final FieldDescriptor LOG_SOURCE = field("logSource", 1);
    static final FieldDescriptor LOG_EVENT_DROPPED = field("logEventDropped", 2);
    static final FieldDescriptor CURRENT_CACHE_SIZE = field("currentCacheSizeBytes", 1);
    static final FieldDescriptor MAX_CACHE_SIZE = field("maxCacheSizeBytes", 2);

    static final ObjectEncoder<WindowMetrics> WINDOW = (window, ctx) -> {
        ctx.add(START_MS, window.getStartMs());
        ctx.add(END_MS, window.getEndMs());
    };
    static final ObjectEncoder<LogEventPayload> SOURCE = (source, ctx) -> {
        ctx.add(LOG_SOURCE, source.getIdentifier());
        ctx.add(LOG_EVENT_DROPPED, source.getEvents());
    };
    static final ObjectEncoder<StorageMetrics> STORAGE = (storage, ctx) -> {
        ctx.add(CURRENT_CACHE_SIZE, storage.getCurrentCacheSizeBytes());
        ctx.add(MAX_CACHE_SIZE, storage.getMaxCacheSizeBytes());
    };

    /**
     * Attaches an AtProtobuf property carrying the tag, which the protobuf encoding uses as the
     * field number; e.g. field("endMs", 2) writes endMs as field 2.
     */
    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    @Override
    public void configure(EncoderConfig<?> config) {
        config.registerEncoder(EncodableBase.class, PayloadEncoder.INSTANCE);
        config.registerEncoder(ClientMetrics.class, MessageEncoder2.INSTANCE);
        config.registerEncoder(WindowMetrics.class, WINDOW);
        config.registerEncoder(LogEventPayload.class, SOURCE);
        config.registerEncoder(Message.class, MessageEncoder.INSTANCE);
        config.registerEncoder(MetricsConfig.class, ProtoEncoder.INSTANCE);
        config.registerEncoder(StorageMetrics.class, STORAGE);
    }
}
