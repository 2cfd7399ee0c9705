/*
 * StringList with no entries: contains is always false, the length is zero and item returns null
 * for any index.
 */
package app.util;

public class EmptyStringList implements StringList
{
	@Override
	public boolean contains(String name)
	{
		return false;
	}

	@Override
	public int getLength()
	{
		return 0;
	}

	@Override
	public String item(int index)
	{
		return null;
	}
}
