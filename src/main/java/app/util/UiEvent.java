/*
 * UI event contract that adds a view, an integer detail and an initializer setting type, bubbling,
 * cancelability, view and detail.
 */
package app.util;

public interface UiEvent extends BaseEvent {
    public HasDocument getView();

    public int getDetail();

    public void initUIEvent(String type, boolean canBubble, boolean cancelable, HasDocument view, int detail);
}
