/*
 * Empty abstract Serializable base parameterized by a Comparable type.
 */
package app.util;

import java.io.Serializable;

public abstract class SerializableComparable<C extends Comparable> implements Serializable {}
