/*
 * Instruction that holds a tree node and returns it, cast, as its declaration target.
 */
package app.util;

public class WrappedTypedDelegate extends Instruction {

	public TreeNodeBase wrapped;


	// -------------------------------------------------------------------


	@Override
	public TypedTarget asDeclaration() {
		// Fails with ClassCastException unless wrapped is a TypedTarget.
		return (TypedTarget) wrapped;
	}


	// constructors ---------------------------------------------------------------

	public WrappedTypedDelegate(int type, TreeNodeBase wrapped) {
		super(type);
		this.wrapped = wrapped;
	}
}
