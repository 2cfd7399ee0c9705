/*
 * Instruction node that holds an int value and links to a left child, a right child and a parent,
 * all set once by the constructor.
 */
package app.util;

public class TreeNode3 extends Instruction {
    public Instruction left;
    public Instruction parent;
    public Instruction right;
    public int value;

    public TreeNode3(int instruction, int value, Instruction left, Instruction right, Instruction parent) {
        super(instruction);
        this.value = value;
        this.left = left;
        this.right = right;
        this.parent = parent;
    }
}
