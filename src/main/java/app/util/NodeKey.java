package app.util;

/** Holder that equals another NodeKey holding an equal value. */
public final class NodeKey<N> extends ValueHolder3<N> {
	public NodeKey(N value) {
		super(value);
	}

	public boolean equals(Object obj) {
		if (obj instanceof NodeKey) {
			return this.value.equals(((NodeKey<?>) obj).value);
		}
		return false;
	}

	public int hashCode() {
		return NodeKey.class.hashCode() + this.value.hashCode();
	}
}
