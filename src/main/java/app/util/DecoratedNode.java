/*
 * Wraps one TreeNodeBase as its sole child and renders it inside text built from a prefix, two
 * counts, a string made at run time and a suffix.
 */
package app.util;

import java.io.Serializable;

public class DecoratedNode extends TreeNodeBase implements Serializable
{
	public TreeNodeBase wrapped;

	public int leadingCount, trailingCount;

	public static final long serialVersionUid = -9114536559696480356L;

	public DecoratedNode( TreeNodeBase wrapped, int leadingCount, int trailingCount )
	{
		super ( 25 );
		
		this.wrapped = wrapped;
		this.leadingCount = leadingCount;
		this.trailingCount = trailingCount;
	}
	
	@Override
	public String render(int roleCode)
	{
		StringBuffer buffer = new StringBuffer()
			.append( PairKeyDecoder.decode( "", (short) ( KeyProviderC.key() ^ 0xfffffc24 ), (short) ( KeyProviderC.key() ^ 0xffffac6b ) ) );
		// A zero count adds nothing, so leadingCount 0 and trailingCount 3 append only the
		// formatted 3 after the prefix.
		buffer.append( leadingCount == 0 ? "" : IntFormatter.format( leadingCount ) );
		buffer.append( trailingCount == 0 ? "" : IntFormatter.format( trailingCount ) );
		
		short key = (short) ( SeededRandom.nextInt() ^ 0xffff910f );
		int[] decoded = new int[ "".length() ];
		CodePointIterator iterator = new CodePointIterator( "" );
		int length = 0;
		while ( iterator.hasNext() )
		{
			int codePoint = iterator.next();
			CharTable table = CharTable.forCodePoint( codePoint );
			decoded[ length ] = table.charAt( ( key ^ length ) + table.indexOf( codePoint ) );
			length++;
		}
		
		// Output order is prefix, nonzero counts, the loop's string, the wrapped node rendered
		// with the same roleCode, then the suffix.
		return buffer.append( new String( decoded, 0, length ) ).append( wrapped.render( roleCode ) ).append( SingleKeyDecoder.decode( "", (short) ( KeyProviderE.key() ^ 0x566b ) ) ).toString();
	}
	
	@Override
	public TreeNodeBase getChild( int childIndex )
	{
		// Any index, valid or not, yields the wrapped node, matching the fixed child count of one.
		return wrapped;
	}
	
	@Override
	public int getChildCount()
	{
		return 1;
	}
	
	public int getLeadingCount() { return leadingCount; }
	
	public int getTrailingCount() { return trailingCount; }
}
