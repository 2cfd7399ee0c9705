package app.util;

/** Tells the about-kiosk screen's model, while one is shown, that the kiosk got or lost its site. */
public final class KioskController {
    public static KioskController instance;
    private static KioskViewModel viewModel;

    public static void setViewModel(KioskViewModel model) {
        viewModel = model;
        instance = new KioskController();
    }

    public static KioskViewModel viewModel() {
        return viewModel;
    }

    public void setKioskMode(boolean siteAssigned) {
        viewModel.setSiteAssigned(siteAssigned);
    }
}
