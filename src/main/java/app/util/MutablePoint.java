/*
 * Mutable pair of float coordinates whose fields are public and can also be set through setPointX
 * and setPointY.
 */
package app.util;

/**
 * Mutable pair of float coordinates.
 */

public class MutablePoint {

	public float pointX, pointY;

	public MutablePoint(float x, float y) {
		pointX = x;
		pointY = y;
	}

	/**
	 * Copies both coordinates, so later changes to pt do not affect this point.
	 */
	public MutablePoint(MutablePoint pt) {
		pointX = pt.pointX;
		pointY = pt.pointY;
	}

	public void setPointX(float pX) {
		pointX = pX;
	}

	public void setPointY(float pY) {
		pointY = pY;
	}
}
