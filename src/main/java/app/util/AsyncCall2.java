/*
 * Wraps one HTTP call as a runnable that a dispatcher can hand to an executor. executeOn submits
 * it. If the executor rejects it, the failure is reported there and the dispatcher is told the
 * call finished. Otherwise execute runs on the worker thread: it starts the call's timeout, runs
 * the interceptor chain, and reports either a response or a failure to the callback, never both.
 * The finally block then notifies the dispatcher. The per-host counter can be shared between calls
 * so that they count against one value.
 */
package app.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCall2 extends NamedRunnable2 {
    /**
     * Volatile because shareCallsPerHost can swap in another call's counter instance, and other
     * threads must see the new reference.
     */
    public volatile AtomicInteger callsPerHost;
    public final RealCall call;
    public final Callback3 responseCallback;

    public AsyncCall2(RealCall httpCall, Callback3 responseCallback) {
        // The superclass gets a decoded name text and the request URL as its single argument.
        super(decodeName(), new Object[]{httpCall.requestUrl()});
        this.callsPerHost = new AtomicInteger(0);
        this.call = httpCall;
        this.responseCallback = responseCallback;
    }

    /**
     * Builds the name character by character from a seed-derived key and the repeating ShortTable
     * values, the same scheme the constants classes use.
     */
    private static String decodeName() {
        short delta_seed_one = (short) (XorShiftState.seedValue() ^ 0xffff9d48);
        int[] charCodes = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int index = 0;
        while (charCursor.hasNext()) {
            int charCode = charCursor.nextChar();
            Utf8Category enumType = Utf8Category.kindOf(charCode);
            int encoded = enumType.encodeValue(charCode);
            short tableValue = ShortTable.table[index % ShortTable.table.length];
            charCodes[index] = enumType.decodeValue((tableValue ^ (delta_seed_one + delta_seed_one + index)) + encoded);
            index++;
        }
        return new String(charCodes, 0, index);
    }

    public AtomicInteger getCallsPerHost() {
        return this.callsPerHost;
    }

    /**
     * Afterwards both calls read and update one AtomicInteger; this call stops referring to its
     * previous counter.
     */
    public void shareCallsPerHost(AsyncCall2 asyncCall2) {
        this.callsPerHost = asyncCall2.callsPerHost;
    }

    public String getHost() {
        return this.call.originalRequest.getUrl().getHost();
    }

    public Timeout2 getClient() {
        return this.call.originalRequest;
    }

    public RealCall getOriginalCall() {
        return this.call;
    }

    @Override
    public void execute() {
        RealCall.getCallState(this.call).enterTimeout();
        // success turns true only after the interceptor chain returns, so the catch blocks can
        // tell a failed call apart from a callback that threw.
        boolean success = false;
        try {
            Response result = this.call.executeInterceptors();
            success = true;
            this.responseCallback.onResponse(this.call, result);
        } catch (IOException e) {
            // An IOException after success came from onResponse itself, so it is logged at level 4
            // instead of being passed to onFailure.
            if (success) {
                Platform log = Platform.get();
                StringBuilder stringBuilder = new StringBuilder();
                short triplex_key_xor_one = (short) (SeedProvider.seedValue() ^ 0xfffff6d6);
                short triplex_key_xor_two = (short) (SeedProvider.seedValue() ^ 0xffffeb88);
                int[] charCodes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int charCode = cursor.nextChar();
                    Utf8Category enumType = Utf8Category.kindOf(charCode);
                    charCodes[index] = enumType.decodeValue(triplex_key_xor_one + index + enumType.encodeValue(charCode) + triplex_key_xor_two);
                    index++;
                }
                String prefix = new String(charCodes, 0, index);
                log.log(4, stringBuilder.append(prefix).append(this.call.describe()).toString(), e);
            } else {
                this.responseCallback.onFailure(this.call, e);
            }
        } catch (Throwable th) {
            // Any other throwable cancels the call. If no response was produced, the callback
            // still gets an IOException that names the throwable and carries it as suppressed. The
            // throwable is then rethrown to the executor.
            this.call.cancel();
            if (!success) {
                StringBuilder stringBuilder2 = new StringBuilder();
                short delta_seed = (short) (SeedProvider.seedValue() ^ 0xffff8e86);
                int[] charCodes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int charCode = cursor.nextChar();
                    Utf8Category enumType = Utf8Category.kindOf(charCode);
                    charCodes[index] = enumType.decodeValue(delta_seed + delta_seed + delta_seed + index + enumType.encodeValue(charCode));
                    index++;
                }
                String prefix = new String(charCodes, 0, index);
                IOException iOException = new IOException(stringBuilder2.append(prefix).append(th).toString());
                iOException.addSuppressed(th);
                this.responseCallback.onFailure(this.call, iOException);
            }
            throw th;
        } finally {
            // Runs on every path, including the rethrow, so the dispatcher always learns that this
            // call finished.
            this.call.client.getDispatcher().finished(this);
        }
    }

    public void executeOn(ExecutorService executorService) {
        // Stays false when the executor throws RejectedExecutionException, for example after
        // shutdown.
        boolean success = false;
        try {
            executorService.execute(this);
            success = true;
        } catch (RejectedExecutionException e) {
            InterruptedIOException ioe = new InterruptedIOException(ShiftTextDecoder.decodeStringShifted("", (short) (SeedMixer.getSeedInt() ^ 0xffffbaa7)));
            ioe.initCause(e);
            // The rejection is recorded on the call state and reported as an
            // InterruptedIOException whose cause is the rejection.
            RealCall.getCallState(this.call).markNoMoreExchanges(ioe);
            this.responseCallback.onFailure(this.call, ioe);
        } finally {
            // A call that was not handed to the executor is finished here.
            if (!success) {
                this.call.client.getDispatcher().finished(this);
            }
        }
    }
}
