package app.util;

import com.google.errorprone.annotations.Immutable;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Immutable
public final class IntBox extends AbstractHashFunction implements Serializable
{
	public static final long SERIAL_VERSION = 0L;

	public static final Hasher2 ZERO_BOX = new IntBox(0);
	public static final Hasher2 DEFAULT_SEED_BOX = new IntBox(SeedConstants.DEFAULT_SEED);

	public final int value;

	public IntBox(int value)
	{
		this.value = value;
	}

	@Override
	public Hasher newHasher()
	{
		return new ForwardCursor(value);
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder(32).append(CryptoUtils.decodeWithChecksum("", (short)(SeedProvider.seedValue() ^ 0xffffc0ad), (short)(SeedProvider.seedValue() ^ 0xfffff7a0))).append(value);
		final short key1 = (short)(KeyProviderC.getKey() ^ 0xffff9cbe);
		final short key2 = (short)(KeyProviderC.getKey() ^ 0xffffa9e7);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.nextChar();
			Utf8Category category = Utf8Category.kindOf(codePoint);
			codes[count] = category.fromValue(category.encodeValue(codePoint) - (key1 + count) + key2);
			count++;
		}
		sb.append(new String(codes, 0, count));
		return sb.toString();
	}

	@Override
	public boolean equals(final @NullableDecl Object o)
	{
		boolean retVal = false;

		if (o instanceof IntBox)
		{
			final IntBox that = (IntBox) o;
			retVal = this.value == that.value;
		}

		return retVal;
	}

	@Override
	public int hashCode()
	{
        int hashCode = getClass().hashCode();
        return value ^ hashCode;
    }

    @Override
    public int getBits()
	{
        return 4 * 32;
    }
}
