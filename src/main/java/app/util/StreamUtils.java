package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;

/**
 * Stream helpers, and the server side of an in-process stream ({@link DecodeRequest}): the server's headers and
 * messages go to the client's listener as the client asks for them; the server's close reaches the client once
 * the messages before it are delivered; a client's cancel ends it at once.
 */
public final class StreamUtils implements ErrorHandler4 {
    public final DecodeRequest request;
    public final InterceptorChain tracer;
    public ResultListener3 clientListener;
    public int allowance;
    public final ArrayDeque<InputStreamHolder> pendingMessages = new ArrayDeque<InputStreamHolder>();
    public boolean closed;
    /** The server's close and trailers, held back until the pending messages are delivered. */
    public RpcStatus pendingStatus;
    public TypedBundle pendingTrailers;

    public StreamUtils(DecodeRequest request, MethodDescriptor<?, ?> method, TypedBundle headers) {
        this.request = request;
        this.tracer = InterceptorChain.fromList(ConnectionImpl.getTracerFactories(request.registry),
                method.getFullMethodName(), headers);
    }

    /** Copies all of {@code from} into {@code to}; returns the number of bytes copied. */
    public static long copy(InputStream from, OutputStream to) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = from.read(buffer)) != -1) {
            to.write(buffer, 0, n);
            total += n;
        }
        return total;
    }

    public static void setListenerOf(StreamUtils stream, ResultListener3 clientListener) {
        synchronized (stream) {
            stream.clientListener = clientListener;
        }
    }

    /** The client asked for {@code numMessages} more; true when the stream went from not ready to ready. */
    public static boolean addAllowanceOf(StreamUtils stream, int numMessages) {
        synchronized (stream) {
            if (stream.closed) {
                return false;
            }
            boolean wasReady = stream.allowance > 0;
            stream.allowance += numMessages;
            while (stream.allowance > 0 && !stream.pendingMessages.isEmpty()) {
                stream.allowance--;
                stream.clientListener.onChanged(stream.pendingMessages.poll()::next);
            }
            if (stream.pendingMessages.isEmpty() && stream.pendingStatus != null) {
                stream.closed = true;
                stream.request.decodeJob.interceptorChain.startOnce(stream.pendingStatus);
                stream.clientListener.onRequest(stream.pendingStatus, ResponseInfo.PROCESSED, stream.pendingTrailers);
            }
            return !wasReady && stream.allowance > 0;
        }
    }

    /** The client cancelled: the stream ends with {@code status} on the client's side, dropping what waits. */
    public static void reportStatus(StreamUtils stream, RpcStatus status) {
        stream.cancelClient(status);
    }

    private synchronized boolean cancelClient(RpcStatus status) {
        if (closed) {
            return false;
        }
        closed = true;
        InputStreamHolder pending;
        while ((pending = pendingMessages.poll()) != null) {
            InputStream message = pending.next();
            try {
                message.close();
            } catch (IOException ignored) {
            }
        }
        request.decodeJob.interceptorChain.startOnce(status);
        clientListener.onRequest(status, ResponseInfo.PROCESSED, new TypedBundle());
        return true;
    }

    @Override
    public void setListener(EngineHolder listener) {
        FlowControlledStream.setListenerOf(request.decodeJob, listener);
    }

    @Override
    public void request(int numMessages) {
        if (FlowControlledStream.addAllowanceOf(request.decodeJob, numMessages)) {
            synchronized (this) {
                if (!closed) {
                    clientListener.onCompleted();
                }
            }
        }
    }

    @Override
    public synchronized void writeHeaders(HeaderSink headers) {
        if (!closed) {
            clientListener.onError(headers);
        }
    }

    @Override
    public synchronized void writeMessage(InputStream message) {
        if (closed) {
            return;
        }
        InputStreamHolder holder = new InputStreamHolder(message);
        if (allowance > 0) {
            allowance--;
            clientListener.onChanged(holder::next);
        } else {
            pendingMessages.add(holder);
        }
    }

    /** The server closed the call: the client's reading ends, then the client hears the status. */
    @Override
    public void report(ErrorReporter2 status, HeaderSink trailers) {
        FlowControlledStream.closeStreamOf(request.decodeJob, RpcStatus.OK, status);
        RpcStatus clientStatus = ConnectionImpl.mergeStatus(status, ConnectionImpl.getStatus(request.registry));
        synchronized (this) {
            if (closed) {
                return;
            }
            if (pendingMessages.isEmpty()) {
                closed = true;
                request.decodeJob.interceptorChain.startOnce(clientStatus);
                clientListener.onRequest(clientStatus, ResponseInfo.PROCESSED, trailers);
            } else {
                pendingStatus = clientStatus;
                pendingTrailers = trailers;
            }
        }
        DecodeRequest.removeStatic(request);
    }
}
