/*
 * Keeps the whole mutable state of one channel in public fields, with static accessors that the
 * channel's helpers call with the instance. A static map registers instances by name, and the
 * volatile current points at one of them. The plain flags started, stopped and shutdown feed
 * update, which derives active and idle; flush and applyState go through update. reset drops
 * timers and pending tasks. finish marks the channel terminated and wakes threads waiting on its
 * monitor, and onListenerRemoved calls it once a shut-down channel has no listeners or
 * connections. Only the PLAYERS lookups and finish take a lock.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

/**
 * The state of a managed channel, shared by the helpers, listeners and tasks that work for it:
 * its executors, name resolution and service config, connections, trace, life-cycle flags and the
 * player whose calls it carries. The helpers reach the state through the static accessors below.
 */
public class PlayerState {
    public static final Logger LOGGER = Logger.getLogger(PlayerState.class.getName());
    /** Status given to connections that the channel pauses on shutdown. */
    public static final RpcStatus PAUSE_REASON = RpcStatus.UNAVAILABLE;
    /** State a named player is put in when its cache entry is dropped. */
    public static final PlaybackState DEFAULT_STATE = PlaybackState.ERROR;
    /** Marks an empty pending slot. */
    public static final Object EMPTY_SENTINEL = new Object();
    /** Value handed to the trigger once pending calls are cancelled. */
    public static Object result;
    /** Players by name. */
    public static final Map<String, PlayerState> PLAYERS = new HashMap<>();
    /**
     * volatile, so a write from one thread is seen by readers of getCurrent without a lock; this
     * class only reads it.
     */
    public static volatile PlayerState current;
    /**
     * Built once at class load and shared, so defaultConfig always hands out this same instance.
     */
    private static final ServiceConfig DEFAULT_CONFIG = ServiceConfig.empty();

    /** A player: its position and activity. */
    public static class Player {
        public long position;
        public boolean active;
        public PlaybackState state;

        public long getPosition() {
            return position;
        }

        public boolean isActive() {
            return active;
        }

        /**
         * Any new state, even PLAYING, also clears active, so the player reads as inactive until
         * active is set again directly.
         */
        public void setState(PlaybackState state) {
            this.state = state;
            this.active = false;
        }

        /**
         * Goes through setState, so dispatching also clears active.
         */
        public void dispatch(PlaybackState state) {
            setState(state);
        }
    }

    /** Something that can be applied, such as a pending setting. */
    public interface Action {
        void apply();
    }

    /** Something that redraws itself. */
    public interface Refreshable {
        void refresh();
    }

    /** A panel with a header. */
    public static class Panel {
        public Refreshable headerLayout;
    }

    /** Gives the delay before the next reconnection attempt. */
    public interface Backoff {
        long nextDelay();
    }

    public interface BackoffFactory {
        Backoff newBackoff();
    }

    /** Hands out the schedulers of the channel. */
    public interface SchedulerHolder {
        ScheduledExecutorService getScheduledExecutor();

        /**
         * Both defaults return the one scheduled executor; an implementation overrides them to
         * give separate ones.
         */
        default ScheduledExecutorService getClock() {
            return getScheduledExecutor();
        }

        default ScheduledExecutorService getTimeoutNanos() {
            return getScheduledExecutor();
        }
    }

    /** Reads the time for trace stamps. */
    public interface TimeProvider {
        long createClock();
    }

    public interface TracerFactory {
        Object create();
    }

    public interface MetricsSource {
        Object snapshot();
    }

    public interface BucketProvider {
        TokenBucket currentBucket();
    }

    public interface InUseTracker {
        void onConnectionDone(Connection3 connection);
    }

    public interface EnabledListener {
        void onEnabledChanged(Object session, boolean enabled);
    }

    public interface TaskDispatch {
        void dispatch(Runnable runnable, Object token, TaskContext context);
    }

    public interface Trigger {
        void trigger(Object value);
    }

    public interface Recorder {
        void record(ConnectionState action);
    }

    public interface SessionHost {
        void setInterceptor(Converter3 interceptor);
    }

    public interface ResultHandler {
        void onPublished(RpcStatus status);

        void onUnobserved(RpcStatus status);
    }

    public interface SnapshotPart {
        void addTo(SnapshotBuilder snapshot);
    }

    public interface PlaylistPart {
        void fillInto(SnapshotBuilder snapshot);
    }

    public interface LimitsSource {
        Object getLimits();
    }

    public interface RetryConfigSource {
        RetryPolicy getRetryConfig();
    }

    public String name;
    public String id;
    public String userAgent;
    public SerialExecutor serialExecutor = new SerialExecutor();
    /**
     * dispatcher and executor start as the same SerialExecutor instance as serialExecutor, so
     * until one is reassigned, work handed to any of the three goes to one executor.
     */
    public SerialExecutor dispatcher = serialExecutor;
    public SerialExecutor executor = serialExecutor;
    public ScheduledExecutorService scheduledExecutor;
    public Executor callExecutor;
    public EnabledListener listener;
    public Object session;
    public Object activeDispatcher;
    public Object state;
    public Object connectionState;
    public Object activeTask;
    public Object pendingTask;
    public Object token;
    public Object status;
    public Object trackOverride;
    public Object retryStrategy;
    public Object timerSupplier;
    public Object resourcePool;
    public Object channelPool;
    public Object offloadPool;
    public Object sessionKey;
    public Object registry;
    public Object timeouts;
    public DRw transportProvider;
    public StatsCollector callTracer;
    public NamedRegistry decompressorRegistry;
    public Object compressorRegistry;
    public boolean fullStreamDecompression;
    public boolean active;
    public boolean ready;
    public boolean retryEnabled;
    public boolean shutdown;
    /**
     * In this class only finish sets terminated; shutdown is a separate plain flag that finish
     * leaves as it is.
     */
    public boolean terminated;
    public boolean finished;
    public boolean started;
    public boolean stopped;
    /**
     * idle is derived and only update sets it here, so it is stale between a player change and the
     * next update.
     */
    public boolean idle;
    public int traceLimit;
    public Either stateInfo;
    public ServiceConfig currentConfig;
    public ServiceConfig pendingConfig;
    public Resolver3 resolver;
    public AsyncCallFactory fallbackFactory;
    public ConnectionOptions connectionOptions;
    public ClientTransportFactory transportFactory;
    public HelperProvider helperProvider;
    public ProxyLookup proxyLookup;
    public RetryPolicy retryPolicy;
    public RetryConfigSource retryConfigSource;
    public Transport<?> transportQueue;
    public EventLog eventLog = EventLog.DEFAULT;
    public EventSink2 eventSink;
    public Clock timeProvider;
    public TimeProvider environment;
    public SchedulerHolder schedulerHolder;
    public TracerFactory callTracerFactory;
    public MetricsSource metrics;
    /**
     * Each channel gets its own registry, which channelRegistry and getConnectionRegistry both
     * return.
     */
    public ChannelRegistry channelRegistry = new ChannelRegistry();
    public InUseTracker connectionTracker;
    public BucketProvider bucketProvider;
    public Backoff backoff;
    public BackoffFactory backoffFactory;
    public PendingFuture timer;
    public PendingFuture timeoutFuture;
    public Action applyButton;
    public Panel panel;
    public Player player;
    public SnapshotPart sessionState;
    public PlaylistPart playlist;
    public Recorder recorder;
    public SessionHost sessionHost;
    public ResultHandler resultHandler;
    public TaskDispatch taskDispatch;
    public Trigger trigger;
    public LimitsSource limitsSource;
    /**
     * These atomic flags are independent of the plain booleans above: finish sets shutdownFlag,
     * but nothing here ties shutdownFlag to shutdown or readyFlag to ready.
     */
    public final AtomicBoolean shutdownFlag = new AtomicBoolean();
    public final AtomicBoolean stopFlag = new AtomicBoolean();
    public final AtomicBoolean readyFlag = new AtomicBoolean();
    /**
     * Insertion-ordered sets, not thread-safe; notifyListeners runs listeners in the order they
     * were added.
     */
    public final Set<Object> listeners = new LinkedHashSet<>();
    public final Set<Connection3> connections = new LinkedHashSet<>();
    public final Set<Connection3> subscribers = new LinkedHashSet<>();
    public final Set<TPl> channels = new LinkedHashSet<>();
    /** The calls that wait for the first name resolution; null while there are none. */
    public Collection<Object> tasks;
    /**
     * Unlike tasks, queue and history are made up front and are never null.
     */
    public final Collection<Object> queue = new java.util.ArrayList<>();
    public final Collection<Object> history = new java.util.ArrayList<>();

    public PlayerState() {
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * For example, name main and id 7 give main-7; a null part prints as null.
     */
    public String getDebugName() {
        return name + '-' + id;
    }

    /** Runs the work that waited for the channel to get a state. */
    public void flush() {
        // Only recomputes active and idle through update; it runs no work itself.
        update(this);
    }

    /** Puts the channel back to idle: drops its timers and pending work. */
    public void reset() {
        // Each future is cancelled before its field is cleared, so it is stopped rather than left
        // scheduled with no reference to it. The null checks let reset run any number of times.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timeoutFuture != null) {
            timeoutFuture.cancel();
            timeoutFuture = null;
        }
        // With activeTask cleared, a later releasePending runs nothing, and getBackoff returns
        // null until setBackoff is called.
        backoff = null;
        pendingTask = null;
        activeTask = null;
    }

    public static PlayerState findPlayer(String name) {
        // Lookup only: returns null for an unknown name and never registers one.
        synchronized (PLAYERS) {
            return PLAYERS.get(name);
        }
    }

    /** The player registered under {@code name}, registering a new one when there is none. */
    public static PlayerState getPlayer(String name) {
        // Lookup and insert share one lock, so two threads asking for a new name get the same
        // instance. The new state has only its name set and is not made current.
        synchronized (PLAYERS) {
            PlayerState state = PLAYERS.get(name);
            if (state == null) {
                state = new PlayerState();
                state.name = name;
                PLAYERS.put(name, state);
            }
            return state;
        }
    }

    /**
     * Reads the volatile field without locking; null until something sets it.
     */
    public static PlayerState getCurrent() {
        return current;
    }

    /** Puts this channel's player in {@code state}. */
    public void dispatch(PlaybackState state) {
        // Without a player this does nothing.
        if (player != null) {
            player.dispatch(state);
        }
    }

    public static ServiceConfig defaultConfig() {
        return DEFAULT_CONFIG;
    }

    public static Object emptySentinel() {
        return EMPTY_SENTINEL;
    }

    public static String agentName(PlayerState s) {
        return s.userAgent;
    }

    public static void applyState(PlayerState s, Either stateInfo) {
        // update does not read the stored info; it only recomputes active and idle.
        s.stateInfo = stateInfo;
        update(s);
    }

    /**
     * callFactories and getFactory both return the call tracer factory.
     */
    public static TracerFactory callFactories(PlayerState s) {
        return s.callTracerFactory;
    }

    public static TracerFactory getFactory(PlayerState s) {
        return s.callTracerFactory;
    }

    public static Object channelPool(PlayerState s) {
        return s.channelPool;
    }

    public static Object offloadPool(PlayerState s) {
        return s.offloadPool;
    }

    public static Object resourcePool(PlayerState s) {
        return s.resourcePool;
    }

    public static ChannelRegistry channelRegistry(PlayerState s) {
        return s.channelRegistry;
    }

    public static ChannelRegistry getConnectionRegistry(PlayerState s) {
        return s.channelRegistry;
    }

    /** Drops the active player. */
    public static void clear(PlayerState s) {
        // The player is marked inactive before it is dropped, so code still holding it sees it
        // inactive. idle is not recomputed here and changes only at the next update.
        if (s.player != null) {
            s.player.active = false;
        }
        s.player = null;
    }

    public static ConnectionOptions connectionOptions(PlayerState s) {
        return s.connectionOptions;
    }

    public static InUseTracker connectionTracker(PlayerState s) {
        return s.connectionTracker;
    }

    public static TaskDispatch dispatcherOf(PlayerState s) {
        return s.taskDispatch;
    }

    public static Object tokenOf(PlayerState s) {
        return s.token;
    }

    public static EventLog eventLog(PlayerState s) {
        return s.eventLog;
    }

    /** Ends the channel once it has finished: it is terminated and its waiters are released. */
    public static void finish(PlayerState s) {
        // The flags are set before the wake-up, so woken threads see them. notifyAll must be
        // called while holding the instance's monitor, hence the synchronized block; it wakes
        // threads in wait() on this instance.
        s.terminated = true;
        s.shutdownFlag.set(true);
        synchronized (s) {
            s.notifyAll();
        }
    }

    public static RetryConfigSource forConfig(PlayerState s) {
        return s.retryConfigSource;
    }

    /**
     * forContext and transportFactory both return the same transport factory.
     */
    public static ClientTransportFactory forContext(PlayerState s) {
        return s.transportFactory;
    }

    public static ClientTransportFactory transportFactory(PlayerState s) {
        return s.transportFactory;
    }

    public static Trigger forKey(PlayerState s) {
        return s.trigger;
    }

    public static Object getActiveDispatcher(PlayerState s) {
        return s.activeDispatcher;
    }

    public static Action getApplyButton(PlayerState s) {
        return s.applyButton;
    }

    public static Backoff getBackoff(PlayerState s) {
        return s.backoff;
    }

    public static void setBackoff(PlayerState s, Backoff backoff) {
        s.backoff = backoff;
    }

    public static BackoffFactory getBackoffFactory(PlayerState s) {
        return s.backoffFactory;
    }

    public static BucketProvider getBucketProvider(PlayerState s) {
        return s.bucketProvider;
    }

    public static Set<TPl> getChannels(PlayerState s) {
        return s.channels;
    }

    public static Set<Connection3> getSubscribers(PlayerState s) {
        return s.subscribers;
    }

    public static Set<Connection3> getConnections(PlayerState s) {
        return s.connections;
    }

    /**
     * getConfig, getPolicy and schedulerHolder all return the scheduler holder.
     */
    public static SchedulerHolder getConfig(PlayerState s) {
        return s.schedulerHolder;
    }

    public static SchedulerHolder getPolicy(PlayerState s) {
        return s.schedulerHolder;
    }

    public static SchedulerHolder schedulerHolder(PlayerState s) {
        return s.schedulerHolder;
    }

    public static Object getConnectionState(PlayerState s) {
        return s.connectionState;
    }

    public static void setConnectionState(PlayerState s, Object connectionState) {
        s.connectionState = connectionState;
    }

    public static ServiceConfig getCurrentConfig(PlayerState s) {
        return s.currentConfig;
    }

    public static void setCurrentConfig(PlayerState s, ServiceConfig config) {
        s.currentConfig = config;
    }

    public static ServiceConfig getPendingConfig(PlayerState s) {
        return s.pendingConfig;
    }

    public static TimeProvider getEnvironment(PlayerState s) {
        return s.environment;
    }

    public static EventSink2 getEventSink(PlayerState s) {
        return s.eventSink;
    }

    public static EventSink2 getSink(PlayerState s) {
        return s.eventSink;
    }

    public static AsyncCallFactory getFallbackFactory(PlayerState s) {
        return s.fallbackFactory;
    }

    public static Collection<Object> getHistory(PlayerState s) {
        return s.history;
    }

    public static Collection<Object> getQueue(PlayerState s) {
        return s.queue;
    }

    /**
     * May return null, since tasks may be null; the raw type leaves element casts to callers.
     */
    @SuppressWarnings("rawtypes")
    public static Collection getTasks(PlayerState s) {
        return s.tasks;
    }

    /** Whether the channel is idle (has no active player). */
    public static boolean getId(PlayerState s) {
        return s.idle;
    }

    public static MetricsSource getMetrics(PlayerState s) {
        return s.metrics;
    }

    public static Panel getPanel(PlayerState s) {
        return s.panel;
    }

    public static Player getPlayer(PlayerState s) {
        return s.player;
    }

    public static PlaylistPart getPlaylist(PlayerState s) {
        return s.playlist;
    }

    public static SnapshotPart getSessionState(PlayerState s) {
        return s.sessionState;
    }

    public static Recorder getRecorder(PlayerState s) {
        return s.recorder;
    }

    public static Object getRegistry(PlayerState s) {
        return s.registry;
    }

    public static Resolver3 getResolver(PlayerState s) {
        return s.resolver;
    }

    public static Object getSession(PlayerState s) {
        // getSession and session return the same field.
        return s.session;
    }

    public static Object session(PlayerState s) {
        return s.session;
    }

    public static SessionHost getSessionHost(PlayerState s) {
        return s.sessionHost;
    }

    public static Object getSessionKey(PlayerState s) {
        return s.sessionKey;
    }

    public static AtomicBoolean getShutdownFlag(PlayerState s) {
        return s.shutdownFlag;
    }

    public static AtomicBoolean getStopFlag(PlayerState s) {
        return s.stopFlag;
    }

    public static AtomicBoolean readyFlag(PlayerState s) {
        return s.readyFlag;
    }

    public static Object getState(PlayerState s) {
        return s.state;
    }

    public static void setState(PlayerState s, Object state) {
        s.state = state;
    }

    public static Object getStatus(PlayerState s) {
        return s.status;
    }

    public static PendingFuture getTimeout(PlayerState s) {
        return s.timeoutFuture;
    }

    /**
     * Storing a new future does not cancel the previous one; reset cancels only the one held at
     * that time.
     */
    public static void setTimeoutFuture(PlayerState s, PendingFuture future) {
        s.timeoutFuture = future;
    }

    public static PendingFuture getTimer(PlayerState s) {
        return s.timer;
    }

    public static Object getTimeouts(PlayerState s) {
        return s.timeouts;
    }

    public static Object getTrackOverride(PlayerState s) {
        return s.trackOverride;
    }

    public static Transport<?> getTransportQueue(PlayerState s) {
        return s.transportQueue;
    }

    public static ResultHandler handlerOf(PlayerState s) {
        return s.resultHandler;
    }

    public static HelperProvider helperProvider(PlayerState s) {
        return s.helperProvider;
    }

    /**
     * active is derived by update and stays stale after a flag change until update runs.
     */
    public static boolean isActive(PlayerState s) {
        return s.active;
    }

    public static boolean isReady(PlayerState s) {
        return s.ready;
    }

    /**
     * setReady changes only the plain flag and leaves readyFlag untouched.
     */
    public static void setReady(PlayerState s, boolean ready) {
        s.ready = ready;
    }

    public static boolean isRetryEnabled(PlayerState s) {
        return s.retryEnabled;
    }

    public static boolean isShutdown(PlayerState s) {
        return s.shutdown;
    }

    public static boolean isTerminated(PlayerState s) {
        return s.terminated;
    }

    public static boolean isFinished(PlayerState s) {
        return s.finished;
    }

    /**
     * finished is separate from terminated; setting it does not end the channel or wake waiters.
     */
    public static void setFinished(PlayerState s, boolean finished) {
        s.finished = finished;
    }

    /**
     * These setters do not call update, so active keeps its old value until update or flush runs;
     * for example, setStarted(s, true) leaves isActive false until then.
     */
    public static void setStarted(PlayerState s, boolean started) {
        s.started = started;
    }

    public static void setStopped(PlayerState s, boolean stopped) {
        s.stopped = stopped;
    }

    public static LimitsSource limitsSource(PlayerState s) {
        return s.limitsSource;
    }

    public static Set<Object> listeners(PlayerState s) {
        return s.listeners;
    }

    /** Tells the listeners that the channel's state changed. */
    public static void notifyListeners(PlayerState s) {
        // Iterates over an array copy, so a listener that adds or removes listeners while running
        // causes no ConcurrentModificationException. Entries that are not Runnable are skipped.
        for (Object listener : s.listeners.toArray()) {
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }

    /** Brings the channel's activity in line with its flags. */
    public static void update(PlayerState s) {
        // For example, started true with stopped and shutdown false gives active true; setting
        // stopped or shutdown, or clearing started, gives false.
        s.active = s.started && !s.stopped && !s.shutdown;
        // idle is true with no player or with an inactive one, so a player whose state was just
        // set reads as idle.
        s.idle = s.player == null || !s.player.active;
    }

    /** A listener left: a channel without listeners and already shut down ends. */
    public static void onListenerRemoved(PlayerState s) {
        // All three conditions must hold; while connections remain, ending waits for a later call.
        // A second call after the end runs finish again, setting the same flags and notifying
        // again.
        if (s.shutdown && s.listeners.isEmpty() && s.connections.isEmpty()) {
            finish(s);
        }
    }

    /** Runs the task that waited for the timeout to pass. */
    public static void releasePending(PlayerState s) {
        // The field is cleared before the task runs, so a task that sets a new activeTask keeps
        // it, and a re-entrant call does not run the same task twice. Values that are not Runnable
        // are dropped without running.
        Object task = s.activeTask;
        s.activeTask = null;
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
    }

    public static ProxyLookup proxyLookup(PlayerState s) {
        return s.proxyLookup;
    }

    public static RetryPolicy retryPolicy(PlayerState s) {
        return s.retryPolicy;
    }

    public static Object retryStrategy(PlayerState s) {
        return s.retryStrategy;
    }

    public static Object timerSupplier(PlayerState s) {
        return s.timerSupplier;
    }

    public static ScheduledExecutorService scheduledExecutor(PlayerState s) {
        return s.scheduledExecutor;
    }

    /**
     * The task stored here is what releasePending later runs, if it is a Runnable.
     */
    public static void setActiveTask(PlayerState s, Object task) {
        s.activeTask = task;
    }

    /**
     * Nothing here runs pendingTask; reset clears it.
     */
    public static void setPendingTask(PlayerState s, Object task) {
        s.pendingTask = task;
    }

    public static Clock timeProvider(PlayerState s) {
        return s.timeProvider;
    }

    public static int traceLimit(PlayerState s) {
        return s.traceLimit;
    }

    public static DRw transportProvider(PlayerState s) {
        return s.transportProvider;
    }

    public static StatsCollector callTracer(PlayerState s) {
        return s.callTracer;
    }

    /** The executor of a call: the one its options name, else the channel's. */
    public static Executor callExecutor(PlayerState s, BooleanSource callOptions) {
        // Null options, or options with no executor, fall back to the channel's callExecutor,
        // which may itself be null.
        Executor executor = callOptions == null ? null : callOptions.getExecutor();
        return executor != null ? executor : s.callExecutor;
    }

    /**
     * Same lookup as callExecutor, under another name.
     */
    public static Executor resolveExecutor(PlayerState s, BooleanSource callOptions) {
        return callExecutor(s, callOptions);
    }

    public static ScheduledExecutorService resolveTimeout(PlayerState s) {
        // Returns the scheduledExecutor field, not the one held by schedulerHolder; the two can
        // differ.
        return s.scheduledExecutor;
    }

    public static NamedRegistry decompressorRegistry(PlayerState s) {
        return s.decompressorRegistry;
    }

    public static Object compressorRegistry(PlayerState s) {
        return s.compressorRegistry;
    }

    public static boolean fullStreamDecompression(PlayerState s) {
        return s.fullStreamDecompression;
    }

}
