/*
 * Sends a connection's queued output to its sink inside a logged section tagged with this writer's
 * token. doWork takes the pending buffer under the connection's lock, copies it into a local
 * buffer and clears the write-pending flag. It then writes and flushes the copy outside the lock.
 * A failure closes the section before being rethrown.
 */
package app.util;

import java.io.IOException;

public class PacketWriter extends ErrorReportingRunnable {

	public final TaskHost connection;
	/**
	 * Token created once per writer and attached to the section each doWork opens.
	 */
	public final LongWrapper lock;

	public PacketWriter(TaskHost connection) {
		super(connection, null);

		lock = Logger2.createToken();
		this.connection = connection;
	}

	@Override
	public void doWork() throws IOException {
		// Decode the section name that opens this write
		short key = (short)(XorShiftState.seedValue() ^ 0xf195);
		int[] chars = new int["".length()];
		CodePointReader cursor = new CodePointReader("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			// Each code point is shifted back by the key plus its index.
			chars[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + count));
			count++;
		}
		Logger2.begin(new String(chars, 0, count));
		Logger2.attach(lock);
		Buffer3 buffer = new Buffer3();

		try {
			// Synchronizing on the connection's lock makes the copy and the flag reset one step
			// for other code that holds the same lock.
			synchronized (TaskHost.getLock(connection)) {
				buffer.write(TaskHost.getPendingBuffer(connection), TaskHost.getPendingBuffer(connection).size());
				TaskHost.setWritePending(connection, false);
			}

			// The sink I/O runs after the lock is released, so a slow write never blocks code
			// waiting on that lock.
			TaskHost.getSink(connection).write(buffer, buffer.size());
			TaskHost.getSink(connection).flush();
		} catch(Throwable t) {
			// Decode the section name that closes a failed write
			short key1 = (short)(SeedGenerator.getSeed() ^ 0xb540);
			short key2 = (short)(SeedGenerator.getSeed() ^ 0xac12);
			int[] failChars = new int["".length()];
			CodePointReader failCursor = new CodePointReader("");
			int failCount = 0;
			while (failCursor.hasNext()) {
				int codePoint = failCursor.next();
				CharShifter shifter = CharShifter.forCodePoint(codePoint);
				failChars[failCount] = shifter.fromOffset(key1 + failCount + shifter.toOffset(codePoint) - key2);
				failCount++;
			}
			Logger2.end(new String(failChars, 0, failCount));
			// The section is closed first, then the original throwable still reaches the caller.
			throw t;
		}

		// Decode the section name that closes a successful write
		short key1 = (short)(SeedProvider.seedValue() ^ 0xf2a8);
		short key2 = (short)(SeedProvider.seedValue() ^ 0x8864);
		int[] doneChars = new int["".length()];
		CodePointReader doneCursor = new CodePointReader("");
		int doneCount = 0;
		while (doneCursor.hasNext()) {
			int codePoint = doneCursor.next();
			CharShifter shifter = CharShifter.forCodePoint(codePoint);
			doneChars[doneCount] = shifter.fromOffset((doneCount * key2 ^ key1) + shifter.toOffset(codePoint));
			doneCount++;
		}
		// Reached only when the write and the flush both succeed.
		Logger2.end(new String(doneChars, 0, doneCount));
	}
}
