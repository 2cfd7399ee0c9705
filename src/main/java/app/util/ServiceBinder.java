package app.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceBinder implements ServiceConnection
{
	public final MxServiceBinder owner;

	public ServiceBinder(final MxServiceBinder owner)
	{
		this.owner = owner;
	}

	@Override
	public void onServiceConnected(final ComponentName name, final IBinder binder)
	{
		Logger3.log(MxServiceBinder.getLogTag(), CryptoUtils.decodePairShift("", (short)(SeededRandom.nextInt() ^ 0xffffc5e3), (short)(SeededRandom.nextInt() ^ 0xffffee5b)));
		owner.service = MxFrameworkStub.asInterface(binder);
	}

	@Override
	public void onServiceDisconnected(final ComponentName name)
	{
		final String tag = MxServiceBinder.getLogTag();
		final short key1 = (short)(KeyProviderE.getKey() ^ 0x7a5d);
		final short key2 = (short)(KeyProviderE.getKey() ^ 0x6ab4);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.nextChar();
			Utf8Category category = Utf8Category.kindOf(codePoint);
			codes[count] = category.fromValue(category.encodeValue(codePoint) - (key1 + count) - key2);
			count++;
		}
		Logger3.log(tag, new String(codes, 0, count));
		owner.service = null;
	}

}
