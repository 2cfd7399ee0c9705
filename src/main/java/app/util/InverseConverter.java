/*
 * Presents a TwoWayConverter with its directions swapped. Forward conversion on this object runs
 * the wrapped converter's backward conversion, and backward runs its forward one. reverse()
 * returns the wrapped converter, so reversing twice gives back the original object.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class InverseConverter<A, B> extends TwoWayConverter<B, A> implements Serializable
{

public static final long SERIAL_VERSION_ID = 0L;

public final TwoWayConverter<A, B> forward;

public InverseConverter(TwoWayConverter<A, B> forward)
{
	this.forward = forward;
}

/**
 * Neither plain conversion is used here, because the corrected overrides below delegate straight
 * to the wrapped converter; reaching either one throws AssertionError.
 */
@Override
public A doBackward(B b)
{
	throw new AssertionError();
}

@Override
public B doForward(A a)
{
	throw new AssertionError();
}

@NullableDecl
@Override
public A correctedDoBackward(@NullableDecl B b)
{
	return forward.correctedDoForward(b);
}

@NullableDecl
@Override
public B correctedDoForward(@NullableDecl A a)
{
	return forward.correctedDoBackward(a);
}

@Override
public TwoWayConverter<A, B> reverse()
{
	return forward;
}

@Override
public boolean equals(@NullableDecl Object object)
{
	if (object instanceof InverseConverter) {
		InverseConverter<?, ?> that = (InverseConverter<?, ?>) object;
		return this.forward.equals(that.forward);
	}
	return false;
}

@Override
public int hashCode()
{
	// The bitwise complement keeps this hash apart from the wrapped converter's own hash; for
	// example, a forward hash of 5 gives -6.
	return ~forward.hashCode();
}

@Override
public String toString()
{
	String forwardAsString=String.valueOf(forward);
	return  new StringBuilder(String.valueOf(forwardAsString)
		.length()+10).append(forwardAsString)
		.append(TextDecoder.decodeString("", 
			(short)(BaseSeed.getSeed() ^ 0xffffa25c))).toString();
}
}
