package app.util;

public class BooleanSettingAction implements Writer2
{
    public final EventRegistry settings;
	public final boolean enabled;

	public BooleanSettingAction(final EventRegistry settings, final boolean enabled)
	{
		this.settings = settings;
		this.enabled = enabled;
	}

	@Override
	public void apply(final EntryState entry)
	{
		entry.target.setAutoFlush(enabled);
	}

}
