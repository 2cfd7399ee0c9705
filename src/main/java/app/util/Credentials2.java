package app.util;

public class Credentials2 implements Cloneable
{
	public String name;
    public String value;
	public String domain;
    public String path;

	public Credentials2()
	{
		clear();
	}

	public Credentials2(Credentials2 other)
	{
		copyFrom(other);
	}

	public Credentials2(final String name, final String value, final String domain, final String path)
	{
		assign(name, value, domain, path);
	}

	public void clear()
	{
		name = null;
        value = null;
        domain = null;
        path = null;
    }

	public void assign(final String name, final String value, final String domain, final String path)
	{
		this.name = name;
        this.value = value;
        this.domain = domain;
        this.path = path;
    }

	public void copyFrom(Credentials2 other)
	{
		name = other.name;
        value = other.value;
        domain = other.domain;
        path = other.path;
    }

	@Override
    public Object clone()
	{
        return new Credentials2(this);
	}

	@Override
    public boolean equals(final Object obj)
	{
		boolean retVal = false;

		if (obj instanceof Credentials2) {
			final Credentials2 that = (Credentials2) obj;

			if (that.path != null) {
				retVal = CryptoUtils.internString(path) == CryptoUtils.internString(that.path)
                    && CryptoUtils.internString(value) == CryptoUtils.internString(that.value);
            } else if (path == null) {
                retVal = CryptoUtils.internString(domain) == CryptoUtils.internString(that.domain);
			}
		}
		return retVal;
    }

	@Override
    public int hashCode()
	{
		return (path != null) ? path.hashCode() + ((value != null) ? value.hashCode() : 0) : ((domain != null) ? domain.hashCode() : 0);
	}

	@Override
    public String toString()
	{
		final StringBuffer sb = new StringBuffer();
		boolean first = true;

		// Name
        if (name != null) {
            first = false;
            final short key = (short) (SeededRandom.nextInt() ^ 0xffffc27d);
            final short step = (short) (SeededRandom.nextInt() ^ 0xfffff8be);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                int encoded = category.encodeValue(codePoint);
                short[] table = KeyTable.table;
                codes[count] = category.fromValue((table[count % table.length] ^ key + key + count * step) + encoded);
                count++;
            }
            sb.append(new String(codes, 0, count)).append(name).append('"');
        }

		// Value
        if (value != null) {
            if (first) {
                first = false;
            } else {
                sb.append(',');
            }
            final short key = (short) (SeedProvider.seedValue() ^ 0xffffdeaa);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                codes[count] = category.fromValue((key ^ count) + category.encodeValue(codePoint));
                count++;
            }
            sb.append(new String(codes, 0, count)).append(value).append('"');
		}

		// Domain
        if (domain != null) {
            if (first) {
                first = false;
            } else {
                sb.append(',');
            }
            sb.append(StringUtil.decodeText("", (short) (SeedGenerator.getSeed() ^ 0xfffff79d))).append(domain).append('"');
		}

		// Path
        if (path != null) {
            if (first) {
                first = false;
            } else {
                sb.append(',');
            }
            sb.append(OffsetDecoder.decodeWithSeedHigh("", (short) (SeedProvider.seedValue() ^ 0xffffe66e))).append(path).append('"');
		}

		return sb.toString();
	}

}
