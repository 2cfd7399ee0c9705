/*
 * Gives the red, green and blue parts of a colour as separate ColorChannel values.
 */
package app.util;

public interface RgbColorSource
{
ColorChannel getBlue();
ColorChannel getGreen();
ColorChannel getRed();
}
