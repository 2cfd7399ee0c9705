/*
 * Holds a fixed array of per-call listeners and sends each lifecycle and size event to every
 * listener in array order, so an exception from one listener skips the ones after it. Chains come
 * from fromList, which asks one factory per listener, or from createAndStart, which also notifies
 * each callback immediately; an empty factory list reuses EMPTY. Several methods cast each element
 * to LifecycleCallbacks or LegacyConverterBase, so the array must hold those types before those
 * methods are called. startOnce uses an atomic flag, so its event fires once even when callers
 * race.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InterceptorChain {
    /**
     * A shared chain with no listeners; every method loops over nothing, and the started flag is
     * shared by every user.
     */
    public static final InterceptorChain EMPTY = new InterceptorChain(new PlaybackEventListener[0]);
    public final PlaybackEventListener[] interceptors;
    /**
     * Set to true by the first startOnce and never reset.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    public InterceptorChain(PlaybackEventListener[] interceptors) {
        this.interceptors = interceptors;
    }

    /**
     * Each callback receives onFinish with the headers and log id before the chain is returned; if
     * one throws, the chain is not returned.
     */
    public static InterceptorChain createAndStart(LifecycleCallbacks[] interceptors, Metadata headers, TypedBundle logId) {
        InterceptorChain chain = new InterceptorChain(interceptors);
        for (LifecycleCallbacks interceptor : interceptors) {
            interceptor.onFinish(headers, logId);
        }
        return chain;
    }

    /**
     * Listener i comes from factory i, so the chain keeps the list order; an empty list returns
     * EMPTY instead of a new chain.
     */
    public static InterceptorChain fromList(List<? extends RequestFactory> factories, String method, TypedBundle logId) {
        if (factories.isEmpty()) {
            return EMPTY;
        } else {
            PlaybackEventListener[] interceptors = new PlaybackEventListener[factories.size()];
            for (int i = 0; i < interceptors.length; i++) {
                interceptors[i] = factories.get(i).createRequest(method, logId);
            }
            return new InterceptorChain(interceptors);
        }
    }

    public List<PlaybackEventListener> asList() {
        // Returns a fresh ArrayList on each call; changes to it do not affect the chain's array.
        return new ArrayList<>(Arrays.asList(interceptors));
    }

    public void onStart() {
        for (PlaybackEventListener interceptor : interceptors) {
            ((LifecycleCallbacks) interceptor).onSetup();
        }
    }

    public void onStop() {
        for (PlaybackEventListener interceptor : interceptors) {
            ((LifecycleCallbacks) interceptor).onTeardown();
        }
    }

    public void onCancel(TypedBundle logId) {
        for (PlaybackEventListener interceptor : interceptors) {
            ((LifecycleCallbacks) interceptor).onFailure(logId);
        }
    }

    /**
     * Each listener's transform receives the previous result, starting from next, which must not
     * be null. With listeners A and B the result is B.transform(A.transform(next)), and a null
     * from any step fails the check, which names that listener.
     */
    public <ReqT, RespT> CallScope interceptCall(CallScope next) {
        CallScope call = Preconditions6.checkNotNull(next, CryptoUtils.decodeWithKeyTable("", (short) (SeedGenerator.getSeed() ^ 0xffff86a1), (short) (SeedGenerator.getSeed() ^ 0xffffa0db)));
        for (PlaybackEventListener interceptor : interceptors) {
            call = ((LegacyConverterBase) interceptor).transform(call);
            // The check message is decoded again on every pass by adding the key XOR the index to
            // each character code.
            short key = (short) (RandomBits.getSeed() ^ 0x337c);
            int[] codes = new int["".length()];
            CodePointReader cursor = new CodePointReader("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharTable table = CharTable.of(codePoint);
                codes[i] = table.charOf((key ^ i) + table.codeOf(codePoint));
                i++;
            }
            Preconditions6.checkNotNullWithArg(call, new String(codes, 0, i), interceptor);
        }
        return call;
    }

    public void onHeaders(CallDescriptor<?, ?> requestIntrospector) {
        for (PlaybackEventListener interceptor : interceptors) {
            ((LegacyConverterBase) interceptor).registerConverter(requestIntrospector);
        }
    }

    public void startOnce(RpcStatus state) {
        // compareAndSet lets only the first caller through; every later call does nothing, even
        // one with a different state.
        if (started.compareAndSet(false, true)) {
            for (PlaybackEventListener interceptor : interceptors) {
                interceptor.onFormatChanged(state);
            }
        }
    }

    /**
     * Each of the following forwarders maps one incoming event to one listener callback and passes
     * the arguments unchanged.
     */
    public void requestMessages(int number) {
        for (PlaybackEventListener interceptor : interceptors) {
            interceptor.onStateChanged(number);
        }
    }

    public void setMessageCompression(int messageCompression) {
        for (PlaybackEventListener interceptor : interceptors) {
            interceptor.onCodeChanged(messageCompression);
        }
    }

    public void onMessageSize(int receivedWireSize, long estimatedSerializedSize, long protoSize) {
        for (PlaybackEventListener interceptor : interceptors) {
            interceptor.onRangeUpdated(receivedWireSize, estimatedSerializedSize, protoSize);
        }
    }

    public void onMessageBytes(int receivedWireSize, long estimatedSerializedSize, long protoSize) {
        for (PlaybackEventListener interceptor : interceptors) {
            interceptor.onProgress(receivedWireSize, estimatedSerializedSize, protoSize);
        }
    }

    public void onReadyBytes(long unusedTimeNanos) {
        for (PlaybackEventListener interceptor : interceptors) {
            interceptor.onDurationKnown(unusedTimeNanos);
        }
    }

    public void onDeadline(long timeout) {
        for (PlaybackEventListener interceptor : interceptors) {
            interceptor.onSeekStart(timeout);
        }
    }

    public void onCompleteBytes(long unusedTimeNanos) {
        for (PlaybackEventListener interceptor : interceptors) {
            interceptor.onSeekEnd(unusedTimeNanos);
        }
    }

    public void requestBytes(long unusedTimeNanos) {
        for (PlaybackEventListener interceptor : interceptors) {
            interceptor.onBufferStart(unusedTimeNanos);
        }
    }
}
