/*
 * Client stream end that hands incoming message frames to a listener under a message allowance.
 * setInput delivers a frame at once while the allowance is positive and queues it otherwise;
 * addAllowance raises the allowance, drains the queue and releases an end-of-stream that finish
 * deferred. closeAndNotify closes queued frames and reports the close once, and the closed flag it
 * sets makes later input, allowance and finish calls do nothing. Stream state is guarded by this
 * object's lock, while registration with the connection uses the registry's lock.
 */
package app.util;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public class FlowControlledStream implements StateHandler {
    public final DecodeRequest request;
    public final BooleanSource callType;
    public final InterceptorChain interceptorChain;
    /**
     * Sequence number for the next incoming message, passed to the interceptors and the tracer and
     * then incremented.
     */
    public int streamId;
    /**
     * Set when finish arrives while frames are still queued; cleared when addAllowance empties the
     * queue.
     */
    public boolean endOfStreamPending;
    public ClientStreamListener listener;
    public boolean closed;
    /**
     * Number of messages the listener may still receive; each delivered frame uses one.
     */
    public int allowance;
    public ArrayDeque<LogEntry> pendingFrames;

    public static boolean addAllowanceOf(FlowControlledStream stream, int numMessages) {
        return stream.addAllowance(numMessages);
    }

    public static void closeStreamOf(FlowControlledStream stream, RpcStatus statusVerbose, RpcStatus status) {
        stream.closeStream(statusVerbose, status);
    }

    public static void setListenerOf(FlowControlledStream stream, ClientStreamListener listener1) {
        stream.setListener(listener1);
    }

    public FlowControlledStream(DecodeRequest request1, BooleanSource callType1, InterceptorChain interceptorChain1) {
        this.request = request1;
        this.pendingFrames = new ArrayDeque<>();
        this.callType = callType1;
        this.interceptorChain = interceptorChain1;
    }

    @Override
    public void setInput(InputStream frame) {
        synchronized (this) {
            if (this.closed) {
                return;
            }
            // Message events are reported for every accepted frame, even one that is queued; sizes
            // are unknown, so -1 is passed.
            this.interceptorChain.requestMessages(this.streamId);
            this.interceptorChain.onMessageSize(this.streamId, -1L, -1L);
            DecodeRequest.getResourceFactory(this.request).tracer.setMessageCompression(this.streamId);
            DecodeRequest.getResourceFactory(this.request).tracer.onMessageBytes(this.streamId, -1L, -1L);
            this.streamId++;
            InputStreamHolder holder = new InputStreamHolder(frame);
            // Example: with an allowance of 1, the first frame is delivered and the second is
            // queued until addAllowance grants more.
            if (this.allowance > 0) {
                --this.allowance;
                this.listener.messagesAvailable(holder);
            } else {
                this.pendingFrames.add(holder);
            }
        }
    }

    private synchronized void setListener(ClientStreamListener listener1) {
        this.listener = listener1;
    }

    // Returns true when the stream went from not ready to ready.
    private boolean addAllowance(int numMessages) {
        synchronized(this) {
            int prevAllowance;
            if (this.closed) {
                return false;
            } else {
                prevAllowance = this.allowance;
                this.allowance += numMessages;

                // Example: an allowance of 0, three queued frames and numMessages 2 deliver two
                // frames, leave one queued and return false, since the allowance ends at 0.
                while(this.allowance > 0 && !this.pendingFrames.isEmpty()) {
                    --this.allowance;
                    this.listener.messagesAvailable(this.pendingFrames.poll());
                }

                // End-of-stream is sent only after every queued frame has been delivered, so it
                // always comes last.
                if (this.pendingFrames.isEmpty() && this.endOfStreamPending) {
                    this.endOfStreamPending = false;
                    this.listener.onEndOfStream();
                }

                // With an allowance of 0, numMessages 3 and two queued frames, the allowance ends
                // at 1, so this returns true.
                boolean nowAllowed = this.allowance > 0;
                boolean wasAllowed = prevAllowance > 0;
                return !wasAllowed && nowAllowed;
            }
        }
    }

    private void closeStream(RpcStatus statusVerbose, RpcStatus status) {
        this.closeAndNotify(statusVerbose, status);
    }

    // Closes every pending frame, then reports the close once.
    private synchronized boolean closeAndNotify(RpcStatus statusVerbose, RpcStatus status) {
        if (this.closed) {
            return false;
        } else {
            this.closed = true;

            while(true) {
                // A frame may hold several streams; each one is closed, and a failure is logged at
                // WARNING without stopping the rest.
                LogEntry frame = this.pendingFrames.poll();
                if (frame == null) {
                    break;
                }

                while(true) {
                    InputStream message = frame.nextStream();
                    if (message == null) {
                        break;
                    }

                    try {
                        message.close();
                    } catch (Throwable e) {
                        ConnectionImpl.getLogger().log(Level.WARNING, ApkPathResolver.decodeXorText("", (short) (MaskSeedSource.getSeed() ^ 0xffffacc0)), e);
                    }
                }
            }

            // The tracer gets the plain status and the listener gets the verbose one.
            DecodeRequest.getResourceFactory(this.request).tracer.startOnce(status);
            this.listener.onClosed(statusVerbose);
            return true;
        }
    }

    @Override
    public void finish() {
        synchronized(this) {
            if (this.closed) {
                return;
            }

            // With frames still queued, end-of-stream waits for addAllowance to drain them.
            if (this.pendingFrames.isEmpty()) {
                this.listener.onEndOfStream();
            } else {
                this.endOfStreamPending = true;
            }

        }
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setAutoFlush(boolean deferred) {
    }

    @Override
    public boolean isClosed2() {
        synchronized(this) {
            // Reports readiness: true only while the stream is open and its allowance is above
            // zero.
            return !this.closed && this.allowance > 0;
        }
    }

    @Override
    public void setLevel(int level) {
    }

    @Override
    public void setCallback(RpcStatus status) {
        // The given status is merged with the registry's status; reporting and removing the
        // request happen only if this call is the one that closed the stream.
        RpcStatus merged = ConnectionImpl.mergeStatus(status, ConnectionImpl.getStatus(this.request.registry));
        boolean closedNow = closeAndNotify(merged, merged);
        if (!closedNow) {
            return;
        }
        StreamUtils.reportStatus(DecodeRequest.getResourceFactory(this.request), status);
        DecodeRequest.removeStatic(this.request);
    }

    @Override
    public void setBufferSize(int value) {
        // The allowance is added through the resource factory; onReady fires only when that call
        // returns true and this stream is still open.
        if (StreamUtils.addAllowanceOf(DecodeRequest.getResourceFactory(this.request), value)) {
            synchronized(this) {
                if (!this.closed) {
                    this.listener.onReady();
                }
            }
        }
    }

    @Override
    public void setTimeout(int level) {
    }

    @Override
    public void setFormat(NamedRegistry compressor) {
    }

    @Override
    public void flush() {

    }

    @Override
    public void reset() {
    }

    @Override
    public void setListener(StreamWrapper decompressorRegistry) {
    }

    @Override
    public void setName(String authority) {
        DecodeRequest.setKey(this.request, authority);
    }

    @Override
    public void setListener(ResultListener3 listener1) {
        StreamUtils.setListenerOf(DecodeRequest.getResourceFactory(this.request), listener1);

        // Registration runs under the registry lock, so the stream list, the usage tracker and the
        // stream-created callback are updated together.
        synchronized(this.request.registry) {
            this.interceptorChain.onStart();
            ConnectionImpl.getStreams(this.request.registry).add(this.request);
            if (ArgumentUtils.isSet(this.callType)) {
                ConnectionImpl.getUsageTracker(this.request.registry).setInUse(this.request, true);
            }
            ConnectionImpl.getStreamListener(this.request.registry).streamCreated(DecodeRequest.getResourceFactory(this.request), DecodeRequest.getDataFetcher(this.request).getFullMethodName(), DecodeRequest.getDecoder(this.request));
        }
    }

    @Override
    public Metadata getOutput() {
        return ConnectionImpl.getMetadata(this.request.registry);
    }

    @Override
    public void setInterceptor(CallInterceptor decompressor) {
    }

    @Override
    public void setRequest(Deadline deadline) {
        DecodeRequest.getDecoder(this.request).removeIf(ArgumentUtils.TIMEOUT_KEY);
        // A deadline that has already passed gives a negative remaining time, which is clamped to
        // 0 nanoseconds; any earlier timeout entry is removed first.
        long timeout = Math.max(0L, deadline.timeRemaining(TimeUnit.NANOSECONDS));
        DecodeRequest.getDecoder(this.request).put(ArgumentUtils.TIMEOUT_KEY, timeout);
    }

}
