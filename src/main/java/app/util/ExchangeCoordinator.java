/*
 * Runs one HTTP call across its exchanges. connectTo sets up an ExchangeFinder for a request's
 * address. newExchange opens one exchange at a time, and acquireConnection and
 * releaseConnectionSocket link the call to a PooledConnection through a weak reference.
 * exchangeMessageDone and markNoMoreExchanges both lead to finishExchange, which releases the
 * connection and sends the end events. The connection pool is the lock for shared state, while
 * socket closing and listener callbacks happen after the lock is released.
 */
package app.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public final class ExchangeCoordinator {
	public final HttpClient clientConfig;
	public final HttpCall call;
	public final CallEventListener eventListener;
	public final Timeout timeout = new CoordinatorTimeout(this);
	public ExchangeFinder exchangeFinder;
	public Timeout2 route;
	public PooledConnection connection;
	@Nullable
	public Exchange exchange;
	public boolean timeoutEarlyExit;
	/**
	 * Once set, newExchange and detachExchange throw, and finishExchange may end the call.
	 */
	public boolean noMoreExchanges;
	public boolean canceled;
	public final ConnectionPool connectionPool;
	@Nullable
	public Object callStackTrace;

	public ExchangeCoordinator(HttpClient client, HttpCall call) {
		this.clientConfig = client;
		ConnectionPool pool = ConnectionInternal.instance.connectionPool(client.getConnectionPool());
		this.connectionPool = pool;
		this.call = call;
		this.eventListener = client.getEventListenerFactory().resolve(call);
		// Only the length is set here; the timeout starts counting when enterTimeout is called.
		this.timeout.timeout(client.getCallTimeoutMillis(), TimeUnit.MILLISECONDS);
	}

	public Timeout3 getTimeout() {
		return this.timeout;
	}

	public void enterTimeout() {
		this.timeout.enter();
	}

	public void timeoutEarlyExit() {
		// The timeout may be exited only once; a second early exit throws.
		if (this.timeoutEarlyExit)
			throw new IllegalStateException();
		this.timeoutEarlyExit = true;
		this.timeout.exit();
	}

	@Nullable
	private IOException timeoutException(@Nullable IOException e) {
		// If the timeout was already exited early, or exit reports it did not fire, e passes
		// through unchanged. Otherwise the result is an InterruptedIOException with e, when
		// present, as its cause.
		if (this.timeoutEarlyExit)
			return e;
		if (!this.timeout.exit())
			return e;
		InterruptedIOException timeoutError = new InterruptedIOException(CryptoUtils.decodeWithKeyTable("",
				(short) (SeededRandom.nextInt() ^ 0xFFFFB70C), (short) (SeededRandom.nextInt() ^ 0xFFFF90E0)));
		if (e != null)
			timeoutError.initCause(e);
		return timeoutError;
	}

	public void captureStackTrace() {
		Platform platform = Platform.get();

		String message = ApkPathResolver.decodeXorText("",
				(short) (MersenneTwister.getSeedInt() ^ 0xFFFFA941));
		// The stack trace is captured before callStart fires, so it is ready before any connection
		// is acquired.
		this.callStackTrace = platform.stackTraceFor(message);
		this.eventListener.callStart(this.call);
	}

	public void connectTo(Timeout2 request) {
		if (this.route != null) {
			// The same connection target with routes left keeps the current finder. A new target
			// is refused while an exchange is open, and the old finder's connection is released by
			// force first.
			if ((CacheUtil.sameConnection(this.route.url(), request.url()))
					&& (this.exchangeFinder.hasRouteToTry())) {
				return;
			}
			if (this.exchange != null)
				throw new IllegalStateException();
			if (this.exchangeFinder != null) {
				finishExchange(null, true);
				this.exchangeFinder = null;
			}
		}
		this.route = request;

		Address addr = createConnectionSpec(request.url());
		this.exchangeFinder = new ExchangeFinder(this, this.connectionPool, addr,
				this.call, this.eventListener);
	}

	private Address createConnectionSpec(HttpUrl url) {
		HostnameVerifier hostnameVerifier = null;
		CertificatePinner2 certificatePinner = null;
		SSLSocketFactory sslSocketFactory = null;
		// Plain http leaves the TLS factory, hostname verifier and pinner null, so the Address
		// depends on the scheme.
		if (url.isHttps()) {
			sslSocketFactory = this.clientConfig
					.getSslSocketFactory();
			hostnameVerifier = this.clientConfig.getHostnameVerifier();
			certificatePinner = this.clientConfig.getCertificatePinner();
		}
		return new Address(url.host(), url.port(),
				this.clientConfig.getDns(), this.clientConfig.getSocketFactory(),
				sslSocketFactory, hostnameVerifier,
				certificatePinner, this.clientConfig.getAuthenticator(),
				this.clientConfig.getProxy(), this.clientConfig.getConnectionSpecs(),
				this.clientConfig.getProtocols(), this.clientConfig.getProxySelector());
	}

	public Exchange newExchange(Timeouts timeouts, boolean flag) {
		// The state is checked under the lock, find runs outside it because it may block, and the
		// result is published under the lock again.
		synchronized (this.connectionPool) {
			if (this.noMoreExchanges) {
				String message = JarVerifier.decodeWithOffset("",
						(short) (RandomBits.getSeed() ^ 0x4F03));

				throw new IllegalStateException(message);
			}
			if (this.exchange != null) {
				String message = ApkPathResolver.decodeText("",
						(short) (KeyProviderC.keyValue() ^ 0xFFFF8242));

				throw new IllegalStateException(message);
			}
		}
		Exchange2 codec = this.exchangeFinder.find(
				this.clientConfig, timeouts,
				flag);

		Exchange newExchange = new Exchange(this, this.call, this.eventListener,
				this.exchangeFinder, codec);

		synchronized (this.connectionPool) {
			this.exchange = newExchange;
			// Both completion flags are reset so exchangeMessageDone tracks only this exchange.
			this.requestDone = false;
			this.responseDone = false;
			return newExchange;
		}
	}

	public void acquireConnection(PooledConnection connection) {
		// A coordinator holds at most one connection at a time.
		if (this.connection != null)
			throw new IllegalStateException();
		this.connection = connection;
		// The connection keeps a weak reference to each coordinator using it;
		// releaseConnectionSocket later finds this one by identity.
		connection.references.add(new WeakKeyRef2(this, this.callStackTrace));
	}

	@Nullable
	public Socket releaseConnectionSocket() {
		int index = -1;
		int j = 0;
		int size = this.connection.references.size();
		while (j < size) {
			if (this.connection.references.get(j).get() == this) {
				index = j;

				break;
			}
			j++;
		}
		// Not finding this coordinator among the references means the bookkeeping is broken, so it
		// throws.
		if (index == -1)
			throw new IllegalStateException();
		PooledConnection releasedConnection = this.connection;
		releasedConnection.references.remove(index);
		this.connection = null;
		// When the last user leaves, the idle time is stamped, and the socket is returned for
		// closing only if the pool removes the connection.
		if (releasedConnection.references.isEmpty()) {
			releasedConnection.idleAtNanos = System.nanoTime();
			if (this.connectionPool.removeIfIdle(releasedConnection)) {
				return releasedConnection.socket();
			}
		}
		return null;
	}

	public void detachExchange() {
		synchronized (this.connectionPool) {
			if (this.noMoreExchanges)
				throw new IllegalStateException();
			this.exchange = null;
		}
	}

	public boolean requestDone;
	public boolean responseDone;

	@Nullable
	public IOException exchangeMessageDone(Exchange target, boolean requestFinished, boolean responseFinished,
			@Nullable IOException e) {
		synchronized (this.connectionPool) {
			if (target != this.exchange) {
				return e;
			}
			boolean changed = false;
			if (requestFinished) {
				changed = !this.requestDone;
				this.requestDone = true;
			}
			if (responseFinished) {
				if (!this.responseDone)
					changed = true;
				this.responseDone = true;
			}
			if ((this.requestDone) && (this.responseDone) && (changed)) {
				target.connection().completedCount++;

				this.exchange = null;
			} else {
				changed = false;
			}
			if (!changed) {
				return e;
			}
		}

		// A completed exchange never forces a release, so the connection stays with the call
		// unless no more exchanges are expected.
		boolean force = false;

		e = finishExchange(e, force);
		return e;
	}

	@Nullable
	public IOException markNoMoreExchanges(@Nullable IOException e) {
		synchronized (this.connectionPool) {
			this.noMoreExchanges = true;
		}
		return finishExchange(e, false);
	}

	@Nullable
	private IOException finishExchange(@Nullable IOException e, boolean force) {
		Socket socket;
		PooledConnection releasedConnection;
		boolean callEnded;
		synchronized (this.connectionPool) {
			if ((force) && (this.exchange != null)) {
				short s = (short) (XorShiftState.seedValue() ^ 0xFFFFE031);
				int[] codes = new int[""
						.length()];
				CharCursor cursor = new CharCursor("");
				int k = 0;
				while (cursor.hasNext()) {
					int ch = cursor.nextChar();
					Utf8Category category = Utf8Category.kindOf(ch);
					codes[k] = category.decodeValue(s + k + category.encodeValue(ch));
					k++;
				}
				String message = new String(codes, 0, k);
				throw new IllegalStateException(message);
			}
			socket = null;
			releasedConnection = this.connection;
			if ((releasedConnection != null) && (this.exchange == null) && ((force) || (this.noMoreExchanges))) {
				socket = releaseConnectionSocket();
			}
			if (this.connection != null)
				releasedConnection = null;
			callEnded = this.noMoreExchanges && this.exchange == null;
		}

		// The socket is closed after the lock is released so that pool users are not blocked.
		CacheUtil.closeQuietly(socket);
		if (releasedConnection != null) {
			this.eventListener.connectionReleased(this.call);
		}
		if (callEnded) {
			// failed is read before the timeout wrapping, which picks between the callFailed and
			// callEnd events.
			boolean failed = e != null;
			e = timeoutException(e);
			if (failed)
				this.eventListener.callFailed(this.call, e);
			else {
				this.eventListener.callEnd(this.call);
			}
		}
		return e;
	}

	public boolean canRetry() {
		// A retry needs both a failed stream and another route to try.
		return (this.exchangeFinder.hasStreamFailure())
				&& (this.exchangeFinder.hasRouteToTry());
	}

	public boolean hasExchange() {
		synchronized (this.connectionPool) {
			return this.exchange != null;
		}
	}

	public void cancelNow() {
		Exchange current;
		PooledConnection connectionToCancel;
		// The target is picked under the lock and cancelled after it, preferring the open
		// exchange, then a connection still being set up, then the held connection.
		synchronized (this.connectionPool) {
			this.canceled = true;
			current = this.exchange;
			ExchangeFinder finder = this.exchangeFinder;
			if ((finder != null) && (finder.connectingConnection() != null))
				connectionToCancel = this.exchangeFinder.connectingConnection();
			else
				connectionToCancel = this.connection;
		}
		if (current != null)
			current.cancel();
		else if (connectionToCancel != null)
			connectionToCancel.cancel();
	}

	public boolean isCanceled() {
		synchronized (this.connectionPool) {
			return this.canceled;
		}
	}
}
