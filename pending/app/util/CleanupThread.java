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
					PendingTimeout timeout;
					synchronized( PendingTimeout.class ) {
						timeout = PendingTimeout.awaitTimedOut();
						if( timeout == null ) continue;
						if( timeout == PendingTimeout.head ) {
							PendingTimeout.head = null;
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
