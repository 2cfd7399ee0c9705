/*
 * Pairs a class with a Converter and accepts any type assignable to that class.
 */
package app.util;

public final class TypeFilter<T>
{
	public final Class<T> rawClass;

	public final Converter<T> converter;

	public TypeFilter(Class<T> rawClass, Converter<T> converter)
	{
		this.rawClass = rawClass;
		this.converter = converter;
	}

	/**
	 * Returns true for rawClass itself and any subtype: with Number, Integer is accepted.
	 */
	public boolean acceptsType(Class<?> typeName)
	{
		return rawClass.isAssignableFrom(typeName);
	}
}
