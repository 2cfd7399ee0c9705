/*
 * Marker interface that fixes SeekBarListener's type parameter to EventItem and adds no members.
 */
package app.util;

public interface TypedEventSource extends SeekBarListener<EventItem> {

}
