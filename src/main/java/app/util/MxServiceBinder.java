/*
 * Keeps one shared binding to an IMxFrameworkService and hands callers the binder once it has
 * arrived. getInstance creates the shared instance if none exists and calls awaitService, which
 * asks for a BIND_AUTO_CREATE binding and then polls the service field until it is set or the wait
 * runs out. The log tag and two decoded strings are computed once in the static initializer, which
 * also creates the instance. Failures are logged rather than thrown, so callers may get null.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.symbol.mxmf.IMxFrameworkService;

import java.net.BindException;

public class MxServiceBinder {

    public static String logTag = "";
    public static final String DECODED_TEXT;
    public static final String DECODED_LABEL;
    public static MxServiceBinder instance;
    public final ServiceConnection connection;
    /**
     * Null means not yet connected, and awaitService binds again whenever it finds null.
     */
    public IMxFrameworkService service;

    static {
        // Computed once from TagKeySource keys when the class loads; every log call in this class
        // uses it.
        logTag = LegacyUtils.decodeStringKeyed("",
                (short) (TagKeySource.getKey() ^ 0xffffdbb9),
                (short) (TagKeySource.getKey() ^ 0xffffbc1f));
        final short textKey = (short) (TagKeySource.getKey() ^ 0xffff9fc3);
        final int[] decodedCodePoints = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int codePoint = cursor.nextChar();
            final CharDecoder charDecoder = CharDecoder.kindOf(codePoint);
            // Each code point is shifted down by textKey XOR its position.
            decodedCodePoints[index] = charDecoder.decodeValue(charDecoder.encodeValue(codePoint) - (textKey ^ index));
            index++;
        }
        DECODED_TEXT = new String(decodedCodePoints, 0, index);
        DECODED_LABEL = LabelDecoder.decode("",
                (short) (LabelKeySource.getKey() ^ 0xffff9398),
                (short) (LabelKeySource.getKey() ^ 0xffffb6f9));
        // The instance is created eagerly, but the field is public and not final, which is why
        // getInstance still checks it for null.
        instance = new MxServiceBinder();
    }

    public MxServiceBinder() {
        this.service = null;
        // The connection is given a reference back to this binder.
        this.connection = new ServiceBinder(this);
    }

    public static String getLogTag() {
        return logTag;
    }

    public static IMxFrameworkService getInstance(Context context) {
        if (instance == null) instance = new MxServiceBinder();
        return instance.awaitService(context);
    }

    public IMxFrameworkService awaitService(Context context) {
        // Binding is attempted only while no service is held; once the field is set, later calls
        // return it at once.
        if (this.service == null) try {
            bindToService(context);
            // wait up to 100 polls for the service connection to deliver the binder
            for (int i = 0; this.service == null && i < 100; i++) {
                try {
                    // 100 polls of 30 ms each give a wait of about 3 seconds in total.
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    // With the interrupt flag restored, each later sleep throws straight away, so
                    // the remaining polls finish almost at once.
                    Thread.currentThread().interrupt();
                    Logger3.log(logTag, e.getMessage(), 4);
                }
            }
            // This BindException is caught just below and only logged, so the caller gets null,
            // not an exception.
            if (this.service == null)
                throw new BindException(MessageDecoder.decode("",
                        (short) (MessageKeySource.getKey() ^ 0xffffe413)));
        } catch (Exception e) {
            Logger3.log(logTag, e.getMessage(), 4);
        }
        return service;
    }

    /**
     * Builds an explicit component with symbolSub as the package name and symbolPkg2 as the class
     * name; the boolean returned by bindService is not checked, so a refused bind shows up only as
     * the timeout in awaitService.
     */
    private void bindToService(Context context) {
        try {
            Intent intent = new Intent();
            final String symbolSub = ComponentNameDecoder.decode("",
                            (short) (MersenneTwister.getSeedInt() ^ 0xffffb2b4),
                            (short) (MersenneTwister.getSeedInt() ^ 0xffffcc4f));
            final String symbolPkg2 = LegacyUtils.decodeStringShift("",
                    (short) (MersenneTwister.getSeedInt() ^ 0xffff9e79));
            intent.setComponent(new ComponentName(symbolSub, symbolPkg2));
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Logger3.log(logTag, e.getMessage(), 4);
        }
    }
}
