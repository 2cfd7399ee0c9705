/*
 * Configures a socket-based client. The builder holds the target address, a SocketConnection
 * created with retry and keep-alive turned off, a concurrency cap and a pooled scheduled executor.
 * Setters return the same builder so calls can be chained, and newChannel passes the configured
 * builder to a ChannelBuilder together with the request factories. Construction requires a
 * non-null address, and fromHost wraps a host string in a UriAddress before construction.
 * setStorage rejects storage configuration, and the static unsupported helper throws instead of
 * returning a builder.
 */
package app.util;

import java.io.File;
import java.net.SocketAddress;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SocketClientBuilder extends AbstractBuilder<SocketClientBuilder> {
    public final SocketConnection connection;
    public final SocketAddress address;
    /**
     * Starts at Integer.MAX_VALUE, so concurrency has no practical limit until setMaxConcurrency
     * stores a positive value.
     */
    public int maxConcurrency = Integer.MAX_VALUE;
    /**
     * Starts as the shared pool over ExecutorDefaults.DEFAULT_EXECUTOR; setExecutor replaces it
     * with a ConstantProvider over an executor the caller supplies.
     */
    public ResourcePool<ScheduledExecutorService> executor = SharedPools.forResource(ExecutorDefaults.DEFAULT_EXECUTOR);

    
    public static SocketClientBuilder of(SocketAddress address) {
        return new SocketClientBuilder(address);
    }

    
    /**
     * Checks the host for null first, then wraps it as a UriAddress and delegates to of.
     */
    public static SocketClientBuilder fromHost(String host) {
        short seed = (short) (HashSeed.getSeed() ^ 0xffffeeb8);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            codePoints[i] = codec.encode((keys[i % keys.length] ^ seed + seed + i) + decoded);
            i++;
        }
        Checks.checkNotNull(host, new String(codePoints, 0, i));

        return SocketClientBuilder.of(new UriAddress(host));
    }

    public SocketClientBuilder(SocketAddress address) {
        this.address = Checks.checkNotNull(address, UtilityConstants.decodeWithTable("",(short)(SeedSource.getSeedFromSystem() ^ 0x4b6)));
        // The listener is given this builder, which ties the connection to the builder that
        // created it.
        this.connection = new SocketConnection(new ConnectionListener(this));
        // Retry and keep-alive both start off, and no method in this class turns them back on.
        this.connection.setRetryEnabled(false);
        this.connection.setKeepAlive(false);

        // The default timeout is Long.MAX_VALUE seconds, which in practice means no timeout until
        // the caller sets one.
        setTimeout(Long.MAX_VALUE, TimeUnit.SECONDS);
    }

    @Override
    public AbstractConnection<?> getConnection() {
        return connection;
    }


    /**
     * Wraps the executor in a ConstantProvider so it fits the ResourcePool-typed field, and
     * Checks.checkNotNull rejects null.
     */
    public SocketClientBuilder setExecutor(ScheduledExecutorService executor) {
        this.executor = new ConstantProvider<ScheduledExecutorService>(
                Checks.checkNotNull(executor, FactoryUtil.decodeString("",(short)(PropertiesConfig.getSeed() ^ 0xffffa426))));
        return this;
    }

    /**
     * Passes the stopwatch straight to the connection; the builder keeps no reference of its own.
     */
    public SocketClientBuilder setCallback(Stopwatch stopwatch) {
        connection.setStopwatch(stopwatch);
        return this;
    }


    @Override
    public SocketClientBuilder setMaxConcurrency(int maxConcurrency) {
        short seed = (short) (Environment.getSeed() ^ 0xffffcdbf);
        short key = (short) (Environment.getSeed() ^ 0xffffddc2);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[i] = codec.encode(seed + i + codec.decode(codePoint) + key);
            i++;
        }
        Checks.checkArgument(maxConcurrency > 0, new String(codePoints, 0, i));

        this.maxConcurrency = maxConcurrency;
        return this;
    }

  
    /**
     * The ChannelBuilder receives this builder itself, not a copy, together with the request
     * factories.
     */
    public ChannelBuilder newChannel(List<? extends RequestFactory> requestFactories) {
        return new ChannelBuilder(this, requestFactories);
    }

    @Override
    public SocketClientBuilder setStorage(File httpCacheDir, File smallFileCacheDir) {
        throw new UnsupportedOperationException(UtilsConst.decodeWithKeyTable("",(short)(PropertiesConfig.getSeed() ^ 0xffffe06b),(short)(PropertiesConfig.getSeed() ^ 0xfffff58f)));
    }

    
    /**
     * Sets the flag directly on the connection. It returns void, so unlike the other setters it
     * cannot be chained.
     */
    public void setEnabled(boolean enabled) {
        connection.setEnabledFlag(enabled);
    }

    
    /**
     * Never returns normally despite its return type, because it always throws
     * UnsupportedOperationException.
     */
    public static SocketClientBuilder unsupported(int errorCode) {
        short seed = (short) (HashSeed.getSeed() ^ 0xffffd199);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[i] = codec.encode(seed + seed + seed + i + codec.decode(codePoint));
            i++;
        }
        String message = new String(codePoints, 0, i);
        throw new UnsupportedOperationException(message);
    }

    
    /**
     * Returns a random type-4 UUID as text, which is 36 characters including four hyphens.
     */
    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }
}
