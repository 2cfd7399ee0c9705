/*
 * Image view that cuts its picture to a CornerShape outline and can draw a coloured stroke along
 * that outline. After the image is drawn, a mask path covering the view is painted with a DST_OUT
 * paint to erase pixels around the shape, and the stroke is then drawn on top so it is not erased.
 * The shape path is rebuilt whenever the size or the shape changes. The view keeps a hardware
 * layer while attached, so the erasing stays inside its own buffer.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

public class ShapedImageView extends AppCompatImageView implements StateHolder3 {
   public static final int DEFAULT_STYLE = Resources2.Widget_ShapedImageView;
   /**
    * Outline of the shape inside the padding; both the stroke and the mask are built from it.
    */
   public final Path clipPath;
   public final ShapeDrawableDelegate shapeDelegate;
   public final RectF fullBounds;
   public final Paint maskPaint;
   /**
    * Shape outline plus a full-view rectangle, rebuilt by updatePath.
    */
   public Path maskPath;
   public CornerShape shapeAppearance;
   public ColorStateList strokeColor;
   public final Paint strokePaint;
   public float strokeWidth;
   public final ShapePathProvider shapePathProvider = new ShapePathProvider();
   public final RectF viewBounds;

   // Static accessors for the shape state
   public static CornerShape shapeAppearanceOf(ShapedImageView view) {
      return view.shapeAppearance;
   }

   public static RectF viewBoundsOf(ShapedImageView view) {
      return view.viewBounds;
   }

   public static ShapeDrawableDelegate shapeDelegateOf(ShapedImageView view) {
      return view.shapeDelegate;
   }

   public ShapedImageView(Context context) {
      this(context, null, 0);
   }

   public ShapedImageView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
      // The context is wrapped with the default style before the super call, and the attributes
      // below are read from the wrapped context that getContext returns.
      super(ThemeOverlayUtils.wrapContext(context, attrs, defStyleAttr, DEFAULT_STYLE), attrs, defStyleAttr);
      Context themedContext = this.getContext();
      this.clipPath = new Path();
      Paint paint = new Paint();
      this.maskPaint = paint;
      paint.setAntiAlias(true);
      // -1 is opaque white (0xFFFFFFFF); only its full alpha matters, because DST_OUT clears the
      // destination in proportion to the source alpha.
      this.maskPaint.setColor(-1);
      Paint mask = this.maskPaint;
      PorterDuff.Mode mode = PorterDuff.Mode.DST_OUT;
      mask.setXfermode(new PorterDuffXfermode(mode));
      this.viewBounds = new RectF();
      this.fullBounds = new RectF();
      this.maskPath = new Path();
      TypedArray attributes = themedContext.obtainStyledAttributes(attrs, ResourceIds55.ShapedImageView, defStyleAttr, DEFAULT_STYLE);
      this.strokeColor = ColorStateLists.getColorStateList(themedContext, attributes, ResourceIds55.ShapedImageView_strokeColor);
      // Defaults to 0, so no stroke is drawn unless a width comes from the attributes or from
      // setStrokeWidth.
      this.strokeWidth = attributes.getDimensionPixelSize(ResourceIds55.ShapedImageView_strokeWidth, 0);
      this.strokePaint = new Paint();
      Paint.Style style = Paint.Style.STROKE;
      this.strokePaint.setStyle(style);
      this.strokePaint.setAntiAlias(true);
      this.shapeAppearance = CornerShape.builder(themedContext, attrs, defStyleAttr, DEFAULT_STYLE).build();
      this.shapeDelegate = new ShapeDrawableDelegate(this.shapeAppearance);
      // setOutlineProvider exists only from API 21, so older devices get no shape-aware outline.
      if (Build.VERSION.SDK_INT >= 21) {
         this.setOutlineProvider(new OutlineProvider(this));
      }
   }

   private void drawStroke(Canvas canvas) {
      // The stroke is skipped when no colour is set, when the width is not positive, or when the
      // colour resolved for the current drawable state is fully transparent (0).
      if (this.strokeColor == null) {
         return;
      }

      this.strokePaint.setStrokeWidth(this.strokeWidth);
      ColorStateList colors = this.strokeColor;
      int color = colors.getColorForState(this.getDrawableState(), this.strokeColor.getDefaultColor());
      if (this.strokeWidth > 0.0F && color != 0) {
         this.strokePaint.setColor(color);
         canvas.drawPath(this.clipPath, this.strokePaint);
      }

   }

   private void updatePath(int width, int height) {
      // The shape is fitted inside the padding while fullBounds spans the whole view, so the mask
      // also reaches into the padding.
      this.viewBounds.set(this.getPaddingLeft(), this.getPaddingTop(), width - this.getPaddingRight(), height - this.getPaddingBottom());
      this.shapePathProvider.calculatePath(this.shapeAppearance, 1.0F, this.viewBounds, this.clipPath);
      // rewind empties the path but keeps its storage, which matters because this runs on every
      // size or shape change.
      this.maskPath.rewind();
      this.maskPath.addPath(this.clipPath);
      this.fullBounds.set(0.0F, 0.0F, width, height);
      // Under the path's fill rule, the covered area depends on how this counter-clockwise
      // rectangle's winding combines with the shape outline's, so reversing its direction changes
      // what the mask erases.
      this.maskPath.addRect(this.fullBounds, Path.Direction.CCW);
   }

   @Override
   public CornerShape getState() {
      return this.shapeAppearance;
   }

   public ColorStateList getStrokeColor() {
      return this.strokeColor;
   }

   public float getStrokeWidth() {
      return this.strokeWidth;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // 2 is LAYER_TYPE_HARDWARE: an offscreen layer makes DST_OUT clear only this view's pixels
      // instead of whatever was already drawn beneath the view.
      this.setLayerType(2, null);
   }

   @Override
   public void onDetachedFromWindow() {
      // Going back to LAYER_TYPE_NONE (0) releases the layer before the view detaches.
      this.setLayerType(0, null);
      super.onDetachedFromWindow();
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The order matters: first the image, then the mask that erases around the shape, then the
      // stroke, whose outer half would otherwise be erased.
      canvas.drawPath(this.maskPath, this.maskPaint);
      this.drawStroke(canvas);
   }

   @Override
   public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      this.updatePath(width, height);
   }

   @Override
   public void setState(CornerShape shape) {
      this.shapeAppearance = shape;
      this.shapeDelegate.setShapeAppearance(shape);
      // Before layout, getWidth and getHeight are 0, so this path only holds until onSizeChanged
      // rebuilds it with real sizes.
      this.updatePath(this.getWidth(), this.getHeight());
      this.invalidate();
   }

   public void setStrokeColor(ColorStateList colors) {
      this.strokeColor = colors;
      this.invalidate();
   }

   public void setStrokeColorResource(int resId) {
      this.setStrokeColor(AppCompatResources.getColorStateList(this.getContext(), resId));
   }

   public void setStrokeWidth(float width) {
      // Redraws only on an actual change, whereas setStrokeColor always invalidates.
      if (this.strokeWidth != width) {
         this.strokeWidth = width;
         this.invalidate();
      }

   }

   public void setStrokeWidthResource(int resId) {
      // The resource is read as a whole pixel size, so fractional dimensions are rounded before
      // use.
      this.setStrokeWidth(this.getResources().getDimensionPixelSize(resId));
   }
}
