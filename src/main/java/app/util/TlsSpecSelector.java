package app.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

public final class TlsSpecSelector
{
	public boolean isFallback;
	public boolean retryNeeded;
	public int nextIndex = 0;
	public final List<TlsConnectionSpec> specs;

	public TlsSpecSelector(final List<TlsConnectionSpec> specs)
	{
		this.specs = specs;
	}

	public TlsConnectionSpec selectSpec(final SSLSocket socket) throws IOException
	{
		TlsConnectionSpec retVal = null;
		int i = nextIndex;
		final int cnt = specs.size();

		while (i < cnt)
		{
			final TlsConnectionSpec spec = specs.get(i);
			if (spec.matches(socket))
			{
				retVal = spec;
				nextIndex = i + 1;
				break;
			}
			++i;
		}

		if (retVal != null)
		{
			isFallback = hasSpecFor(socket);
			ConnectionInternal.instance.apply(retVal, socket, retryNeeded);
		}
		else
		{
			final StringBuilder sb = new StringBuilder();
			final short key = (short) (KeyProviderE.getKey() ^ 0x5b2b);
			final short step = (short) (KeyProviderE.getKey() ^ 0x914);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext())
			{
				int codePoint = cursor.nextChar();
				Utf8Category category = Utf8Category.kindOf(codePoint);
				int encoded = category.encodeValue(codePoint);
				short[] table = KeyTable.table;
				codes[count] = category.fromValue((table[count % table.length] ^ key + key + count * step) + encoded);
				count++;
			}
			sb.append(new String(codes, 0, count)).append(retryNeeded);

			final short xorKey = (short) (SeedGenerator.getSeed() ^ 0xffffc2fe);
			int[] codes2 = new int["".length()];
			CharCursor cursor2 = new CharCursor("");
			int count2 = 0;
			while (cursor2.hasNext())
			{
				int codePoint = cursor2.nextChar();
				Utf8Category category = Utf8Category.kindOf(codePoint);
				codes2[count2] = category.fromValue((xorKey ^ count2) + category.encodeValue(codePoint));
				count2++;
			}
			sb.append(new String(codes2, 0, count2)).append(specs)
					.append(StringUtil.decodeText("", (short)(RandomBits.getSeed() ^ 4214)))
					.append(Arrays.toString(socket.getEnabledProtocols()));
			throw new UnknownServiceException(sb.toString());
		}

		return retVal;
	}

	public boolean shouldRetry(final IOException e)
	{
        retryNeeded = true;
        return isFallback && !(e instanceof ProtocolException) && !(e instanceof InterruptedIOException) && (!(e instanceof SSLHandshakeException) || !(e.getCause() instanceof CertificateException)) && !(e instanceof SSLPeerUnverifiedException) && e instanceof SSLException;
	}

	private boolean hasSpecFor(final SSLSocket socket)
	{
		for (int i = nextIndex; i < specs.size(); ++i)
		{
			if (specs.get(i).matches(socket))
			{
				return true;
			}
		}
		return false;
	}

}
