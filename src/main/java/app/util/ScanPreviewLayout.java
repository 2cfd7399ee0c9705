package app.util;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * The camera session's view: the preview surface, laid out at the size the session reports so that it fills
 * the layout, under a {@link RoundedFrameView} whose frame is the area that is focused on and decoded. Tells
 * its {@link SizeChangeListener} of each new size.
 */
public final class ScanPreviewLayout extends ViewGroup {
    public final SurfaceView surfaceView;
    public final RoundedFrameView frameView;
    public SizeChangeListener sizeListener;
    public ImageDimensions previewSize;
    public boolean autoFocusEnabled;
    public boolean flashEnabled;

    public ScanPreviewLayout(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        frameView = new RoundedFrameView(context);
        frameView.setFillColor(0x77000000);
        frameView.setStrokeColor(0xffffffff);
        frameView.setStrokeWidth(Math.round(2 * context.getResources().getDisplayMetrics().density));
        addView(surfaceView);
        addView(frameView);
    }

    public SurfaceHolder getHolder() {
        return surfaceView.getHolder();
    }

    public void setSizeListener(SizeChangeListener listener) {
        sizeListener = listener;
    }

    /** The frame in this layout's coordinates, or null before the first layout. */
    public IntRect getFocusArea() {
        return frameView.getBounds();
    }

    /** The size at which the session shows its preview on this layout. */
    public void onDimensions(ImageDimensions size) {
        previewSize = size;
        requestLayout();
    }

    public void setPrimary(boolean enabled) {
        autoFocusEnabled = enabled;
    }

    public void setSecondary(boolean enabled) {
        flashEnabled = enabled;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (sizeListener != null) {
            sizeListener.setSize(width, height);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        ImageDimensions size = previewSize;
        if (size == null) {
            surfaceView.layout(0, 0, width, height);
        } else {
            // centred, cut equally on both sides where the preview is larger than the layout
            int x = (width - size.getWidth()) / 2;
            int y = (height - size.getHeight()) / 2;
            surfaceView.layout(x, y, x + size.getWidth(), y + size.getHeight());
        }
        frameView.layout(0, 0, width, height);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ImageDimensions size = previewSize;
        surfaceView.measure(MeasureSpec.makeMeasureSpec(size == null ? getMeasuredWidth() : size.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size == null ? getMeasuredHeight() : size.getHeight(), MeasureSpec.EXACTLY));
        frameView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }
}
