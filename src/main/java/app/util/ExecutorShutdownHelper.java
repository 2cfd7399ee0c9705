package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Creates {@link ExecutorService} instances with auto shutdown configurations.
 *
 * <p>
 *      <b>意义：</b>注册 JVM 关闭钩子，在程序结束时自动关闭 {@link ExecutorService}。默认是120秒超时。
 */
public class ExecutorShutdownHelper {

  /**
   * Creates an {@link ExecutorService} (from {@link Executors#unconfigurableExecutorService})
   * that is shut down with the given {@code terminationTimeout} before the JVM terminates.
   *
   * @param executor  {@link ThreadPoolExecutor} 实例
   * @param terminationTimeout 发起关闭后，需要等待多久，任务执行才被强制停止
   * @param timeUnit the time unit of timeout argument
   * @return an unmodifiable version of the input executor service
   */
  public final ExecutorService unconfigurableAutoShutdown(
          ThreadPoolExecutor executor, long terminationTimeout, TimeUnit timeUnit) {
    DirectExecutor2.configure(executor);
    ExecutorService service = Executors.unconfigurableExecutorService(executor);
    addDelayedShutdownHook(executor, terminationTimeout, timeUnit);
    return service;
  }

  /**
   * Same as {@link #unconfigurableAutoShutdown(ThreadPoolExecutor, long, TimeUnit)} with a
   * termination timeout of 120 seconds.
   *
   * @param executor  {@link ThreadPoolExecutor} 实例
   * @return an unmodifiable version of the input executor service
   */
  public final ExecutorService unconfigurableDefaultShutdown(
          ThreadPoolExecutor executor) {
    return unconfigurableAutoShutdown(executor, 120, TimeUnit.SECONDS);
  }

  /**
   * Creates a {@link ScheduledExecutorService} (from
   * {@link Executors#unconfigurableScheduledExecutorService}) that is shut down with the given
   * {@code terminationTimeout} before the JVM terminates.
   *
   * @param executor  {@link ScheduledThreadPoolExecutor} 实例
   * @param terminationTimeout 发起关闭后，需要等待多久，任务执行才被强制停止
   * @param timeUnit the time unit of timeout argument
   * @return an unmodifiable version of the input executor service
   */
  public final ScheduledExecutorService unconfigurableScheduledAutoShutdown(
      ScheduledThreadPoolExecutor executor, long terminationTimeout, TimeUnit timeUnit) {
    DirectExecutor2.configure(executor);
    ScheduledExecutorService service = Executors.unconfigurableScheduledExecutorService(executor);
    addDelayedShutdownHook(executor, terminationTimeout, timeUnit);
    return service;
  }

  /**
   * Same as {@link #unconfigurableScheduledAutoShutdown(ScheduledThreadPoolExecutor, long, TimeUnit)}
   * with a termination timeout of 120 seconds.
   *
   * @param executor  {@link ScheduledThreadPoolExecutor} 实例
   * @return an unmodifiable version of the input executor service
   */
  public final ScheduledExecutorService unconfigurableScheduledDefaultShutdown(
          ScheduledThreadPoolExecutor executor) {
    return unconfigurableScheduledAutoShutdown(executor, 120, TimeUnit.SECONDS);
  }

  /**
   * Register a hook to shutdown executor service before the application exits.
   *
   * @param executorService  {@link ThreadPoolExecutor} 或者是 {@link ScheduledThreadPoolExecutor} 实例
   * @param terminationTimeout 发起关闭后，需要等待多久，任务执行才被强制停止
   * @param timeUnit  the time unit of timeout argument
   */
  public final void addDelayedShutdownHook(
          final ExecutorService executorService, final long terminationTimeout, final TimeUnit timeUnit) {
    Preconditions6.checkNotNull(executorService);
    Preconditions6.checkNotNull(timeUnit);
    String nonNullExecutorServiceString = String.valueOf(executorService);
    int length = String.valueOf(nonNullExecutorServiceString).length() + 24;
    final StringBuilder stringBuilder = new StringBuilder(length);
    short base = (short) (MixSeed.get() ^ 0xffffec28);
    short shift = (short) (MixSeed.get() ^ 0xffff967f);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      codes[i] = codec.encode(codec.decode(codePoint) - (base + i) - shift);
      i++;
    }
    addShutdownHook2(DirectExecutor2.newThread(
        stringBuilder.append(new String(codes, 0, i)).append(nonNullExecutorServiceString).toString(),
        new ExecutorShutdown(this, executorService, terminationTimeout, timeUnit)));
  }

  /**
   * 添加结束时的 hook
   * @param hook 关闭时执行的线程
   */
  public void addShutdownHook2(Thread hook){
    Runtime.getRuntime().addShutdownHook(hook);
  }
}
