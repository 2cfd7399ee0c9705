/*
 * Draws a group of commands under a shared transform, composing its matrix with the incoming one
 * before delegating to each child.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.Iterator;
import java.util.List;

public class DrawableGroup extends DrawCommand
{
	public final DrawableBounds root;

	public final Matrix matrix;

	public final List children;

	public DrawableGroup(DrawableBounds maybeRoot, List children, Matrix matrix)
	{
		this.root = maybeRoot;
		this.children = children;
		this.matrix = matrix;
	}

	@Override
	public void drawWith(Matrix newMatrix, DrawCanvasState newState, int newDepth, Canvas canvas)
	{
		// Copying keeps the caller's matrix unchanged. preConcat applies this group's matrix to
		// child coordinates before the parent's matrix.
		Matrix combined = new Matrix(newMatrix);
		combined.preConcat(matrix);
		for (Iterator it = children.iterator(); it.hasNext();)
		{
			((DrawCommand) it.next()).drawWith(combined, newState, newDepth, canvas);
		}
	}
}
