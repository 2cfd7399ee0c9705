/*
 * Holds the parsing state for one DOM Element. This covers its attribute values taken from an
 * AttrIndexes pool, the flags and text derived from them, the current ParserState2 with a stack of
 * saved states, a linked stack of child links, and lists of names and visited keys. pushState and
 * popState work as a pair, and release hands the values array back to the pool.
 */
package app.util;

import java.util.Stack;
import java.util.Vector;

import org.w3c.dom.Element;

public class ElementState
{
	public Element element;
	
	public ParserState2 state;

	public Stack stateStack = new Stack();
	
	public boolean dirty = false;

	public boolean strict;

	public boolean nullable;

	public short lowIndex;

	public short highIndex;

	public Vector namespaces = new Vector();

	public KeyRegistry listeners = new KeyRegistry();

	public ElementLink top = null;

	public AttrIndexes pool;

	public Object[] values;

	public String text;

	public Vector visited = null;

	public Resolver2 resolver = null;

	public ParserState2 defaultState;
	
	/**
	 * The state is reset before anything reads it. For a non-null element, the attributes are read
	 * into values and a null result throws. The strict and nullable flags are true only when their
	 * attribute equals 1, the text goes through the resolver, and defaultState copies the state
	 * once all of that is done. For a null element, values, text and defaultState stay null.
	 */
	public ElementState(Element element, AttrIndexes pool, Resolver2 resolver) throws LocalizedException
	{
		this.element = element;
		this.state = new ParserState2(element, resolver);
		state.reset();
		this.dirty = false;
		this.resolver = resolver;
		this.pool = pool;

		if (this.element != null)
		{
			this.values = pool.readAttributes(element, true, this);

			if (values == null)
			{
				throw new LocalizedException(null, null);
			}

			this.strict = ((Attribute2) values[AttrIndexes.STRICT]).intValue() == 1;
			this.nullable = ((Attribute2) values[AttrIndexes.NULLABLE]).intValue() == 1;

			this.lowIndex = ((Attribute2) values[AttrIndexes.LOW_INDEX]).shortValue();
			this.highIndex = ((Attribute2) values[AttrIndexes.HIGH_INDEX]).shortValue();
			text = (String) values[AttrIndexes.TEXT];

			if (text != null)
			{
				text = resolver.resolve(text);
			}

			this.defaultState = new ParserState2(state);

			listeners.setResolver(state);
			listeners.setNormalizer(resolver);
		}
	}

	/**
	 * The links form a stack through next: the new link becomes top and points to the previous
	 * one.
	 */
	public void pushChild(ElementLink link)
	{
		link.next = this.top;
		this.top = link;
	}

	/**
	 * null is looked up as the empty string, the same way addName stores it.
	 */
	public boolean containsName(String name)
	{
		if (name == null)
		{
			name = "";
		}

		return namespaces.contains(name);
	}

	/**
	 * Returns true and records the key the first time it is seen, and false on repeats. The list
	 * is created on first use.
	 */
	public final boolean addOnce(String key)
	{
		if (visited == null)
		{
			visited = new Vector();
		}
		else if (visited.contains(key))
		{
			return false;
		}

		visited.addElement(key);
		return true;
	}

	public void clearTop()
	{
		top = null;
	}

	public void release()
	{
		// After this call, getValues returns null.
		pool.recycle(values, null);
		values = null;
	}

	public void addName(String name)
	{
		namespaces.addElement(name == null ? "" : name);
	}

	public ElementLink getTop()
	{
		return top;
	}

	/**
	 * Saves the current state and replaces it with a copy of the given state, or of defaultState
	 * when given null. The listeners are then pointed at the new copy.
	 */
	public void pushState(ParserState2 state)
	{
		stateStack.push(this.state);
		this.state = new ParserState2(state == null ? defaultState : state);
		listeners.setResolver(this.state);
	}

	@Override
	public String toString()
	{
		String result;
		if (text == null)
		{
			result = ShiftDecoder.decode("", (short) (KeySeed.value() ^ 0xffffac06));
		}
		else
		{
			StringBuffer buffer = new StringBuffer();
			short mask = (short) (MaskSeed.value() ^ 0xffffc4d3);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				codes[i] = codec.encode(codec.decode(codePoint) - (mask + i));
				i++;
			}
			result = buffer.append(new String(codes, 0, i)).append(text).toString();
		}
		return result;
	}

	public Object[] getValues()
	{
		return values;
	}

	/**
	 * Calling this without a matching pushState throws EmptyStackException.
	 */
	public void popState()
	{
		this.state = (ParserState2) stateStack.pop();
		listeners.setResolver(this.state);
	}
}
