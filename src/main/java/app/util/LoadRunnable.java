/*
 * Runnable that detaches the listener and payload from a reconnect task's connection, then
 * notifies the detached listener with a DATA_LOSS status carrying a description.
 */
package app.util;

public class LoadRunnable implements Runnable {
    public final ReconnectTask holder;

    public LoadRunnable(ReconnectTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ExecutionListener clientStreamListener = Connection3.getListener(holder.connection);
        // The listener is read before it is cleared, so it can still be notified after the
        // connection no longer holds it.
        Connection3.setListener(holder.connection, null);
        Connection3.setPayload(holder.connection, null);
        RpcStatus status = RpcStatus.DATA_LOSS;
        short m = (short)(AppSeedSource.getSeed() ^ 0xffff8cf5);
        int[] chars = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i2 = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.nextChar();
            Utf8Category charCategory = Utf8Category.kindOf(next);
            chars[i2] = charCategory.decodeValue(m + i2 + charCategory.encodeValue(next));
            i2++;
        }
        // Uses the local copy, because the connection's listener field is already null at this
        // point.
        clientStreamListener.removeListener(status.withDescription(new String(chars, 0, i2)));
    }
}
