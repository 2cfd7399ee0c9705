/*
 * SeekBarListener specialized to FloatListView, adding no members of its own.
 */
package app.util;

public interface Subscriber2 extends SeekBarListener<FloatListView> {
}
