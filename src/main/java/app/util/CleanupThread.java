/*
 * Daemon thread that keeps waiting for the next expired Timeout and calls timedOut on it after
 * releasing the Timeout class lock. An interrupt does not stop it; the loop simply resumes
 * waiting.
 */
package app.util;

public final class CleanupThread extends Thread
{
	public CleanupThread()
	{
		super(DualKeyDecoder.decode("", (short) (MaskProvider.value() ^ 0xffffb91c),
				(short) (MaskProvider.value() ^ 0xffffea47)));
		setDaemon( true );
	}

	@Override
	public void run(){
		while( true ) {
			try {
				while( true ) {
					Timeout timeout;
					synchronized( Timeout.class ) {
						timeout = Timeout.awaitTimedOut();
						if( timeout == null ) continue;
						// If the returned timeout is the head itself, head is cleared under the
						// lock and the thread ends.
						if( timeout == Timeout.head ) {
							Timeout.head = null;
							return;
						}
					}
					timeout.timedOut();
				}
			}
			catch( InterruptedException e ){
				// Keep watching after an interrupt.
			}
		}
	}
}
