/*
 * Wraps another yRw and forwards most calls to it, keeping a settings object and an Executor
 * beside it. The constructor passes the delegate and the executor through kIr.Vr, each with a
 * string built at runtime. lon wraps each connection from the delegate in a VSl that also receives
 * this instance. The static accessors give holders of an instance its settings and executor.
 */
package app.util;

import java.net.SocketAddress;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class WrappedConnector implements yRw {
    public final yRw delegate;
    public final ihU settings;
    public final Executor executor;

    public static ihU getSettings(WrappedConnector connector) {
        return connector.settings;
    }

    public static Executor getExecutor(WrappedConnector connector) {
        return connector.executor;
    }

    public WrappedConnector(yRw delegate, ihU settings, Executor executor) {
        // The string passed with the delegate is built one code point at a time: each code point's
        // CharCodec value is shifted by key + key + index, then the results are joined into a
        // String.
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffff8dc3);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[length] = codec.fromValue(key + key + length + codec.toValue(codePoint));
            length++;
        }
        this.delegate = kIr.Vr(delegate, new String(chars, 0, length));
        this.settings = settings;
        this.executor = kIr.Vr(executor, JarVerifier.decodeWithTable("", (short) (MersenneTwister.getSeedInt() ^ 0xffffcfc4)));
    }

    @Override
    public Lbl lon(SocketAddress address, ZRw config, ehU channelLogger) {
        // The delegate opens the connection first; the VSl receives that result, this wrapper and
        // the value of config.Bdw().
        return new VSl(this, this.delegate.lon(address, config, channelLogger), config.Bdw());
    }

    @Override
    public ScheduledExecutorService KOn() {
        return this.delegate.KOn();
    }

    @Override
    public pRw rBP(OhU options) {
        // Always throws, so callers of rBP on this wrapper never reach the delegate.
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
        // close affects only the delegate; the settings and the executor are left untouched.
        this.delegate.close();
    }
}
