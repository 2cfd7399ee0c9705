/*
 * Keeps one process-wide AppComponent and hands out the ComponentRepository it exposes. initialize
 * or runWithComponent must set the component before getInstance is called. The query factories
 * wrap an event and its permission tags in a RequestFactory4 that holds this object as its
 * callback. onResult then stamps the event with both clocks and passes it to the data store,
 * together with a destination combined with the event's priority.
 */
package app.util;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ComponentRepository implements Callback2 {

    /**
     * Volatile so that the unlocked first check in initialize and the unlocked read in getInstance
     * see a component only after it is fully built.
     */
    public static volatile AppComponent component = null;

    /**
     * Bound from the eventClock argument and read for the event timestamp in buildRequest.
     */
    public final Clock2
            dataSource;

    /**
     * Bound from the uptimeClock argument and read for the uptime timestamp in buildRequest.
     */
    public final Clock2
            remoteSource;

    /**
     * Every request built in onResult is handed to this store through loadData.
     */
    public final DataStore
            cacheStore;
    public final NetworkJobRunner repository;

    @Inject
    public ComponentRepository(
            Clock2
                    eventClock,
            Clock2
                    uptimeClock,
            DataStore
                    uploader,
            NetworkJobRunner repository,
            BatchUploader batchUploader) {
        this.dataSource = eventClock;
        this.remoteSource = uptimeClock;
        this.cacheStore = uploader;
        this.repository = repository;
        // This runs during construction, so creating an instance also starts the pending uploads.
        batchUploader.uploadPending();
    }

    public static void initialize(Context context) {
        // Double-checked locking. The outer check skips the lock once a component exists. The
        // inner check stops two threads that both saw null from each building one. Any later call,
        // even with a different context, changes nothing.
        if (component == null) {
            synchronized (ComponentRepository.class) {
                if (component == null) {
                    component = ComponentRegistry2.create().bindContext(context).getRuntime();
                }
            }
        }
    }

    public static ComponentRepository getInstance() {
        // The field is read once into a local, so the null check and the returned runtime use the
        // same component even if runWithComponent swaps it meanwhile.
        AppComponent localRef = component;
        // Calling this before initialize, or while runWithComponent has installed null, throws
        // IllegalStateException.
        if (localRef == null) {
            // decode the obfuscated message
            short key = (short) (KeyProviderE.key() ^ 0x3e5);
            int[] codePoints = new int["".length()];
            CodePointScanner scanner = new CodePointScanner("");
            int index = 0;
            while (scanner.hasMore()) {
                int codePoint = scanner.nextCodePoint();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codePoints[index] = codec.fromValue((key ^ index) + codec.toValue(codePoint));
                index++;
            }
            String msg = new String(codePoints, 0, index);
            throw new IllegalStateException(msg);
        }
        return localRef.getTransportRuntime();
    }

    public static void runWithComponent(AppComponent transportComponent, Callable<Void> callable)
            throws Throwable {
        AppComponent previousTestComponent;
        // The given component is swapped in under the class lock, the callable runs, and the
        // finally block restores the previous component even when the callable throws. That
        // exception still propagates to the caller.
        synchronized (ComponentRepository.class) {
            previousTestComponent = component;
            component = transportComponent;
        }
        try {
            callable.call();
        } finally {
            synchronized (ComponentRepository.class) {
                component = previousTestComponent;
            }
        }
    }

    @Deprecated
    public CacheFactory createQueryByName(String name) {
        // With a null target, extractPermissions returns its single fallback tag, and the event
        // carries only the name.
        return new RequestFactory4(
                extractPermissions(null),
                Event3.builder().setName(name).build(),
                this);
    }

    public CacheFactory createQuery(EventTarget subject2) {
        // The target's name and attributes are copied into the event. Its permission tags are used
        // when it is a PermissionTarget.
        return new RequestFactory4(
                extractPermissions(subject2), Event3.builder()
                .setName(subject2.getName())
                .setAttributes(subject2.getAttributes())
                .build(), this);
    }

    public static Set<TaggedString> extractPermissions(EventTarget subject2) {
        // instanceof is false for null, so both a null target and a plain EventTarget fall through
        // to the one-element default set.
        if (subject2 instanceof PermissionTarget) {
            // The result is a read-only view: callers cannot change the target's set through it,
            // but later changes to that set still show through.
            return Collections.unmodifiableSet(
                    ((PermissionTarget) subject2).getPermissions());
        }
        // decode the obfuscated fallback tag
        short key = (short) (KeyProviderE.key() ^ 0x7515);
        int[] codePoints = new int["".length()];
        CodePointScanner scanner = new CodePointScanner("");
        int index = 0;
        while (scanner.hasMore()) {
            int codePoint = scanner.nextCodePoint();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + index));
            index++;
        }
        // Collections.singleton returns an immutable set holding exactly one tag.
        return Collections.singleton(TaggedString.of(new String(codePoints, 0, index)));
    }

    public NetworkJobRunner getRepository() {
        return repository;
    }

    @Override
    public void onResult(EventSpec w, SendCallback backendResponseCallback) {
        DataStore uploader = cacheStore;
        // Both clock readings are taken when onResult runs. The callback is passed straight on so
        // the store can report the backend's response.
        uploader.loadData(
                w
                        .getDestination()
                        .with(w.getEvent().getPriority()),
                buildRequest(w), backendResponseCallback);
    }

    private EventRequest buildRequest(EventSpec w) {
        // The payload and its encoding are paired in one PayloadData, and the event's code is
        // copied into the request.
        return EventRequest
                .builder()
                .setEventMillis(dataSource.currentMillis())
                .setUptimeMillis(remoteSource.currentMillis())
                .setTransportName(w.getTransportName())
                .setPayload(new PayloadData(w.getPayload(),
                        w.getEncoding()))
                .setCode(w.getEvent().getCode())
                .build();
    }
}
