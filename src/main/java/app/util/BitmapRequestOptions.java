/*
 * Fluent options for bitmap requests, built on TransitionOptionsBuilder, where each static factory
 * creates a fresh instance and applies one setter. The setters feed into one another: a
 * placeholder id or the default becomes a TransitionBuilder, a TransitionBuilder is built into a
 * Drawable provider, and a Drawable provider is wrapped in DrawableBitmapResource and handed to
 * setBitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class BitmapRequestOptions extends TransitionOptionsBuilder<BitmapRequestOptions, Bitmap> {
    public static BitmapRequestOptions withTransition(TransitionBuilder transitionBuilder) {
        return new BitmapRequestOptions().setTransition(transitionBuilder);
    }

    public static BitmapRequestOptions withBitmap(TransitionProvider<Bitmap> provider) {
        return new BitmapRequestOptions().setBitmap(provider);
    }

    public static BitmapRequestOptions withDrawable(TransitionProvider<Drawable> provider) {
        return new BitmapRequestOptions().setDrawable(provider);
    }

    public static BitmapRequestOptions defaults() {
        return new BitmapRequestOptions().useDefaultTransition();
    }

    public static BitmapRequestOptions withTransform(DrawableTransition transition) {
        return new BitmapRequestOptions().setTransform(transition);
    }

    public static BitmapRequestOptions withPlaceholder(int placeholderId) {
        return new BitmapRequestOptions().setPlaceholder(placeholderId);
    }

    public BitmapRequestOptions useDefaultTransition() {
        return setTransition(new TransitionBuilder());
    }

    public BitmapRequestOptions setPlaceholder(int placeholderId) {
        return setTransition(new TransitionBuilder(placeholderId));
    }

    public BitmapRequestOptions setTransform(DrawableTransition transition) {
        return setDrawable(transition);
    }

    /**
     * Adapts a Drawable transition provider to the Bitmap type this builder is bound to, so every
     * Drawable-based setter ends in the inherited setBitmap.
     */
    public BitmapRequestOptions setDrawable(TransitionProvider<Drawable> provider) {
        return setBitmap(new DrawableBitmapResource(provider));
    }

    public BitmapRequestOptions setTransition(TransitionBuilder transitionBuilder) {
        return setDrawable(transitionBuilder.build());
    }
}
