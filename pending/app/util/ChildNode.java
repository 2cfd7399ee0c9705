/*
 * Instruction subclass whose describeOperator returns the parent last set, or null until setParent
 * runs.
 */
package app.util;

public class ChildNode extends Instruction {
    public Instruction parent;

    public ChildNode(int i) {
        super(i);
    }

    @Override
    public Instruction describeOperator() {
        return parent;
    }

    public void setParent(Instruction parent) {
        this.parent = parent;
    }
}
