package app.util;

public final class DeferredRunnable implements Runnable
{
	public final Worker2 task;

	public DeferredRunnable(Worker2 task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		task.execute();
	}

}
