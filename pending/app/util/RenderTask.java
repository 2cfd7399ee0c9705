package app.util;

/**
 * A queued call whose real call is created through a factory; when cancelled it removes itself
 * from its owner.
 */
public class RenderTask extends TaskQueue {
  public final Request request;
  public final LifecycleCallbacks[] handlers;
  public final Owner dispatcher;
  public final CallScope tracker = CallScope.create();

  public RenderTask(
      Owner dispatcher,
      Request request,
      LifecycleCallbacks[] handlers) {
    this.dispatcher = dispatcher;
    this.request = request;
    this.handlers = handlers;
  }

  /**
   * Creates the real call within this call's scope and wraps it as a runnable.
   *
   * @param factory the asynchronous call factory
   * @return the prepared runnable
   */
  private Runnable prepareJob(AsyncCallFactory factory) {
    CallScope previous = tracker.enter();
    StateHandler job;
    try {
      job = factory.newCall(request.getMethod(), request.getHeaders(), request.getOptions(), handlers);
    } finally {
      tracker.exit(previous);
    }
    return toRunnable(job);
  }

  @Override
  public void onCancel(RpcStatus failure) {
    super.onCancel(failure);

    synchronized (Owner.getLock(dispatcher)) {
      if (Owner.getPending(dispatcher) != null) {
        boolean removed = Owner.getCalls(dispatcher).remove(this);
        if (!dispatcher.isDone() && removed) {
          Owner.getExecutor(dispatcher).execute(Owner.getPrimary(dispatcher));
          if (Owner.getSecondary(dispatcher) != null) {
            Owner.getExecutor(dispatcher).execute(Owner.getPending(dispatcher));
            Owner.setPending(dispatcher, null);
          }
        }
      }
    }
    Owner.getExecutor(dispatcher).finish();
  }

  @Override
  public void notifyHandlers(RpcStatus failure) {
    for (LifecycleCallbacks callback : handlers) {
      callback.onFailure(failure);
    }
  }

  /**
   * Appends this call's details, adding an extra entry when the options flag is set.
   *
   * @param parts the container for the request information
   */
  @Override
  public void appendInfo(Interceptor parts) {
    if (request.getOptions().isEnabled()) {
      short first = (short) (AlphaSeed.value() ^ 0xffff9343);
      short second = (short) (AlphaSeed.value() ^ 0xffff9af6);
      int[] codePoints = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int index = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        int offset = mapper.toIndex(codePoint);
        short[] mask = MaskTable.VALUES;
        codePoints[index] = mapper.fromIndex((mask[index % mask.length] ^ first + first + index * second) + offset);
        index++;
      }
      parts.append(new String(codePoints, 0, index));
    }
    super.appendInfo(parts);
  }
}
