package app.util;

public class AdapterNotifier implements Runnable
{
	public final AdapterHost adapter;

	public AdapterNotifier(final AdapterHost owner)
	{
		adapter = owner;
	}

	@Override
	public void run()
	{
		adapter.owner.notifyDataSetChanged();
	}

}
