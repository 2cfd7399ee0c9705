/*
 * Worker thread that repeatedly takes a pending frame from the task runner, renders it with the
 * runner's dispatcher and passes a non-null result to the runner's callback. The runner's lock
 * guards the pending slot: the thread waits on that lock while the slot is empty, so whatever
 * fills the slot must notify it. Each cycle moves the state through IDLE, RUNNING and FINISHED,
 * and an interrupt during the wait sets STOPPED and ends the thread.
 */
package app.util;

public final class DispatchThread extends Thread {
  public final TaskRunner2 pool;

  public DispatchThread(TaskRunner2 pool) {
    super(decodeName());
    this.pool = pool;
  }

  // Builds the thread name from the encoded characters
  private static String decodeName() {
    short k1 = (short) (SeedProvider.seedValue() ^ 0xffffeb68);
    short k2 = (short) (SeedProvider.seedValue() ^ 0xffffd95b);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int ch = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(ch);
      codes[index] = category.decodeValue(category.encodeValue(ch) - (k1 + index) + k2);
      index++;
    }
    return new String(codes, 0, index);
  }

  @Override
  public void run() {
    // Priority 10 is Android's background thread priority, so rendering yields to foreground work.
    android.os.Process.setThreadPriority(10);
    while (true) {
      TaskRunner2.updateStateAndCheck(this.pool, TaskState.IDLE);
      ScanResult result;
      try {
        while (true) {
          Object lock = TaskRunner2.getLock(this.pool);
          RotatableFrame frame;
          synchronized (lock) {
            frame = TaskRunner2.getPendingResult(this.pool);
            if (frame == null) {
              try {
                TaskRunner2.getLock(this.pool).wait();
              } catch (InterruptedException e) {
                TaskRunner2.updateStateAndCheck(this.pool, TaskState.STOPPED);
                return;
              }
              continue;
            }
            // Clearing the slot while still holding the lock claims the frame, so no other pass
            // picks up the same frame.
            TaskRunner2.setPendingResult(this.pool, null);
          }
          TaskRunner2.updateStateAndCheck(this.pool, TaskState.RUNNING);
          result = frame.render(TaskRunner2.getDispatcher(this.pool));
          break;
        }
      } catch (ImageException ex) {
        // An ImageException drops this frame and starts a new cycle without calling the callback.
        continue;
      } catch (Throwable t) {
        throw t;
      }

      if (result != null) {
        TaskRunner2.setPendingResult(this.pool, null);
        // The callback runs only when the runner accepts the FINISHED transition and a listener is
        // registered.
        if (TaskRunner2.updateStateAndCheck(this.pool, TaskState.FINISHED)) {
          ResultListener listener = TaskRunner2.getCallback(this.pool);
          if (listener != null) {
            listener.onChange(result);
          }
        }
      }
    }
  }
}
