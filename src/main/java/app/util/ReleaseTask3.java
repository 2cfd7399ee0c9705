/*
 * A Runnable that calls CodeVerifyFragment.callTick on the fragment given at construction.
 */
package app.util;

public class ReleaseTask3 implements Runnable {

	public final CodeVerifyFragment owner;

	public ReleaseTask3(CodeVerifyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		CodeVerifyFragment.callTick(owner);
	}
}
