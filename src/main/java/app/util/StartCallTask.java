package app.util;

import java.util.Collection;

/** Takes a pending call out of its channel's pending set once its real call is set or it is cancelled. */
public final class StartCallTask implements Runnable {
    public final ExecutorCall2<?, ?> call;

    public StartCallTask(ExecutorCall2<?, ?> call) {
        this.call = call;
    }

    @Override
    public void run() {
        Settings2 channel = call.channel.key;
        Collection<Object> pending = Settings2.getSet(channel);
        if (pending == null) {
            return;
        }
        pending.remove(call);
        if (pending.isEmpty()) {
            channel.handle.setEnabled(Settings2.getFlag(channel), false);
            Settings2.putSet(channel, null);
        }
    }
}
