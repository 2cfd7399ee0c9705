/*
 * Runnable that, when run, tells the task's owner that its data set changed.
 */
package app.util;

public class AdapterNotifier implements Runnable
{
	public final DeviceSnapshotTask adapter;

	public AdapterNotifier(final DeviceSnapshotTask owner)
	{
		adapter = owner;
	}

	@Override
	public void run()
	{
		adapter.owner.notifyDataSetChanged();
	}

}
