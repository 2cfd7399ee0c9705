/*
 * Runs TaskRunner.runTask inside the scope that ScopedRunnable builds from LogWriter.contextOf for
 * the given service.
 */
package app.util;

public class DelegatingTask extends ScopedRunnable
{
  public final LogWriter service;
  public final TaskRunner runner;

  public DelegatingTask(LogWriter service, TaskRunner runner)
  {
    super(LogWriter.contextOf(service));
    this.service = service;
    this.runner = runner;
  }

  @Override
  public void runScoped()
  {
    runner.runTask();
  }
}
