package app.util;

/**
 * Controller that clears the view's three listeners when bound.
 */
public class StateResetter extends ViewController {
    public StateResetter(Owner2 owner) {
        super(owner);
    }

    @Override
    public void onBind() {
        view.clearFirstListener(null);
        view.clearSecondListener(null);
        view.clearThirdListener(null);
    }
}
