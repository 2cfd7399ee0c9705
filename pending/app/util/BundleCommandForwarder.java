package app.util;

import android.net.Uri;
import android.os.Bundle;

public class BundleCommandForwarder extends CommandForwarderBase {
    public BundleCommandForwarder(Object target) {
        super(target);
    }

    @Override
    public void begin() {
        CommandBridge.begin(target);
    }

    @Override
    public void beginWithName(String name, Bundle extras) {
        CommandBridge.beginWithName(target, name, extras);
    }

    @Override
    public void beginWithText(String text, Bundle extras) {
        CommandBridge.beginWithText(target, text, extras);
    }

    @Override
    public void beginWithUri(Uri uri, Bundle extras) {
        CommandBridge.beginWithUri(target, uri, extras);
    }
}
