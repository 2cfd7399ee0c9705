/*
 * Abstract controller with start and setActive hooks; create() always returns a DefaultController,
 * and the access-taking constructor ignores its argument.
 */
package app.util;

public abstract class CallController {

    public static final boolean ENABLED = false;

    public CallController(ControllerAccess access) {
        this();
    }

    public CallController() {
    }

    public abstract void setActive(boolean bool);

    public static CallController create() {
        return new DefaultController();
    }

    public abstract void start();
}
