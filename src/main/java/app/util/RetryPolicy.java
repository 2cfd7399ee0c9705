/*
 * Immutable settings bundle with a required integer priority, three required providers (clock,
 * logger, formatter) and three optional parts (scheduler, fallback, executor). The main
 * constructor passes each of the four required values through Preconditions6.checkNotNull with its
 * own message and stores the optional parts as given. getScheduler and getFallback throw
 * IllegalStateException when their part is absent, while getExecutor can return null. toBuilder
 * copies all seven fields into a ClientBuilder, and toString lists them through a
 * DescriptionBuilder.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nullable;

public final class RetryPolicy {
    public final int priority;
    public final AddressResolver clock;
    public final TokenProvider logger;
    public final SessionProvider formatter;
    @Nullable
    public final ScheduledExecutorService scheduler;
    @Nullable
    public final EventSink2 fallback;
    @Nullable
    public final Executor executor;

    public RetryPolicy(
            Integer priority,
            AddressResolver clock,
            TokenProvider logger,
            SessionProvider formatter,
            @Nullable ScheduledExecutorService scheduler,
            @Nullable EventSink2 fallback,
            @Nullable Executor executor) {
        // The priority is checked while it is still an Integer and only then unboxed with
        // intValue.
        this.priority = Preconditions6.checkNotNull(priority, ApkPathResolver.decodeText("", (short) (BuildSeedSource.nextInt() ^ 0xffffcec9))).intValue();
        this.clock = Preconditions6.checkNotNull(clock, JarVerifier.decodeWithOffset("", (short) (RandomBits.getSeed() ^ 0x4e5c)));
        this.logger = Preconditions6.checkNotNull(logger, StringDecoderC.decodeWithPair("", (short) (SeedProvider.seedValue() ^ 0xfffff8dc), (short) (SeedProvider.seedValue() ^ 0xffff8d70)));
        this.formatter = Preconditions6.checkNotNull(formatter, CryptoUtils.decodeString("", (short) (AppSeedSource.getSeed() ^ 0xffffb51f), (short) (AppSeedSource.getSeed() ^ 0xffffc6d0)));
        this.scheduler = scheduler;
        this.fallback = fallback;
        this.executor = executor;
    }


    /**
     * Delegates to the seven-argument constructor, so the same checks apply and marker is not
     * stored.
     */
    public RetryPolicy(Integer priority, AddressResolver clock, TokenProvider logger, SessionProvider formatter,
            ScheduledExecutorService scheduler, EventSink2 fallback, Executor executor, AccessMarker marker) {
        this(priority, clock, logger, formatter, scheduler, fallback, executor);
    }

    /**
     * Copying runs the constructor checks again; a null other fails on the first field access with
     * NullPointerException.
     */
    public RetryPolicy(RetryPolicy other) {
        this(other.priority, other.clock, other.logger, other.formatter, other.scheduler, other.fallback, other.executor);
    }

    public int getPriority() {
        return priority;
    }


    public AddressResolver getClock() {
        return clock;
    }

    /**
     * The TokenProvider field is returned under its TaskLogger type; getFormatter does the same
     * with SessionProvider as ConfigFormatter.
     */
    public TaskLogger getLogger() {
        return logger;
    }

    /**
     * 获取异步任务调度器
     *
     * @return 异步任务调度器
     */
    public ScheduledExecutorService getScheduler() {
        // No default scheduler is created, so any caller that needs one must have supplied it at
        // construction.
        if (scheduler != null) {
            return scheduler;
        }
        throw new IllegalStateException(
                LegacyUtils.decodeStringKeyed("", (short) (XorShiftState.seedValue() ^ 0xffffa2c1), (short) (XorShiftState.seedValue() ^ 0xffff89c4))
        );
    }

    public ConfigFormatter getFormatter() {
        return formatter;
    }

    public EventSink2 getFallback() {
        // Like getScheduler, a missing fallback is an error rather than a null result.
        if (fallback != null) {
            return fallback;
        }
        short seed = (short) (AppSeedSource.getSeed() ^ 0xffffe78f);
        short offset = (short) (AppSeedSource.getSeed() ^ 0xffffab24);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (seed + count) - offset);
            count++;
        }
        String message = new String(codePoints, 0, count);
        throw new IllegalStateException(message);
    }

    @Nullable
    public Executor getExecutor() {
        // Unlike scheduler and fallback, a missing executor is handed back as null.
        return executor;
    }

    @Override
    public String toString() {
        // Each put adds one labelled field and returns a builder for the next call, so fields
        // appear in declaration order: priority, clock, logger, formatter, scheduler, fallback,
        // executor.
        DescriptionBuilder holder = ContextHolder2.getHolder(this);
        int priority = this.priority;
        short prioritySeed = (short) (BuildSeedSource.nextInt() ^ 0xffffa8ce);
        // Each label is rebuilt from its own seed with its own shift rule; optional fields are
        // passed to put even when they are null.
        int[] priorityKey = new int["".length()];
        CharCursor priorityCursor = new CharCursor("");
        int priorityLen = 0;
        while (priorityCursor.hasNext()) {
            int codePoint = priorityCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            priorityKey[priorityLen] = mapper.fromIndex(mapper.toIndex(codePoint) - (prioritySeed ^ priorityLen));
            priorityLen++;
        }
        DescriptionBuilder withPriority = holder.open(new String(priorityKey, 0, priorityLen), priority);
        AddressResolver clock = this.clock;
        DescriptionBuilder withClock = withPriority.put(
                CryptoUtils.decodeWithOffset("", (short) (KeyProviderE.getKey() ^ 0x4f23), (short) (KeyProviderE.getKey() ^ 0x1927)),
                clock);
        TaskLogger logger = this.logger;
        short loggerSeed = (short) (XorShiftState.seedValue() ^ 0xffffcfbb);
        short loggerOffset = (short) (XorShiftState.seedValue() ^ 0xffffcbac);
        int[] loggerKey = new int["".length()];
        CharCursor loggerCursor = new CharCursor("");
        int loggerLen = 0;
        while (loggerCursor.hasNext()) {
            int codePoint = loggerCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            loggerKey[loggerLen] = mapper.fromIndex(mapper.toIndex(codePoint) - (loggerSeed + loggerLen) + loggerOffset);
            loggerLen++;
        }
        DescriptionBuilder withLogger = withClock.put(new String(loggerKey, 0, loggerLen), logger);
        ConfigFormatter formatter = this.formatter;
        short formatterSeed = (short) (KeyProviderE.getKey() ^ 0x3be4);
        int[] formatterKey = new int["".length()];
        CharCursor formatterCursor = new CharCursor("");
        int formatterLen = 0;
        while (formatterCursor.hasNext()) {
            int codePoint = formatterCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // This label's shift uses the seed twice plus the position, unlike the XOR and offset
            // rules used for the other labels.
            formatterKey[formatterLen] = mapper.fromIndex(mapper.toIndex(codePoint) - (formatterSeed + formatterSeed + formatterLen));
            formatterLen++;
        }
        DescriptionBuilder withFormatter = withLogger.put(new String(formatterKey, 0, formatterLen), formatter);
        ScheduledExecutorService scheduler = this.scheduler;
        DescriptionBuilder withScheduler = withFormatter.put(
                JarVerifier.decodeWithDoubleKey("", (short) (XorShiftState.seedValue() ^ 0xffffe8cc)),
                scheduler);
        EventSink2 fallback = this.fallback;
        DescriptionBuilder withFallback = withScheduler.put(
                JarVerifier.decodeWithTable("", (short) (RandomBits.getSeed() ^ 0x7b26)),
                fallback);
        Executor executor = this.executor;
        return withFallback.put(
                AppUtils.decodeStringWithKey("", (short) (SeedProvider.seedValue() ^ 0xffffea2c)),
                executor
        ).toString();
    }

    /**
     * Field names and builder roles differ: priority becomes the retry limit, clock the client
     * provider, logger the token provider, formatter the session provider and fallback the
     * app-check provider.
     */
    public ClientBuilder toBuilder() {
        ClientBuilder builder = new ClientBuilder();
        builder.setRetryLimit(priority);
        builder.setClientProvider(clock);
        builder.setTokenProvider(logger);
        builder.setSessionProvider(formatter);
        builder.setScheduler(scheduler);
        builder.setAppCheckProvider(fallback);
        builder.setExecutor(executor);
        return builder;
    }

    /**
     * Returns an empty builder, whereas toBuilder starts from this policy's values.
     */
    public static ClientBuilder builder() {
        return new ClientBuilder();
    }
}
