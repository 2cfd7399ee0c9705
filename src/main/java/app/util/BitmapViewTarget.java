/*
 * Image target that displays a loaded Bitmap by passing it straight to the wrapped ImageView.
 */
package app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapViewTarget extends ImageTarget<Bitmap> {

	public BitmapViewTarget(ImageView imageView) {
		super(imageView);
	}

	@Deprecated
	public BitmapViewTarget(ImageView imageView, boolean factorySet) {
		super(imageView, factorySet);
	}

	@Override
	public void setResource(Bitmap resource) {
		view.setImageBitmap(resource);
	}
}
