/*
 * Runs as a scoped task that reports a failed request: it builds an UNAVAILABLE status whose
 * description is a format string, built at run time, filled in with the stored message, and passes
 * that status and a new TypedBundle to Invocation.dispatchRequest.
 */
package app.util;

public class FormattedRequestTask extends ScopedRunnable
{
public final Invocation host;
public final CallListener params;
public final String message;

public FormattedRequestTask(Invocation sync, CallListener params, String message)
{
	// The task's scope is the owner of the given invocation, as returned by Invocation.ownerOf.
	super(Invocation.ownerOf(sync));
	this.host = sync;
	this.params = params;
	this.message = message;
}

@Override
public void runScoped()
{
	Invocation host = this.host;
	CallListener listener = this.params;
	ErrorReporter2 status = ErrorReporter2.UNAVAILABLE;
	Object[] formatArgs = {message};
	short seed = (short)(RandomBits.getSeed()^0x6103);
	short offset = (short)(RandomBits.getSeed()^0x6b90);
	int[] chars = new int["".length()];
	CharCursor cursor = new CharCursor("");
	int length = 0;
	while (cursor.hasNext()) {
		int code = cursor.next();
		CharShift shift = CharShift.of(code);
		chars[length] = shift.fromCode(seed + length + shift.toCode(code) + offset);
		length++;
	}
	Invocation.dispatchRequest(host, listener,
			status.withDescription(String.format(new String(chars, 0, length), formatArgs)),
			new TypedBundle());
}
}
