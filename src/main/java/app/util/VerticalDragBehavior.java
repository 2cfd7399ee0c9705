/*
 * Lets a CoordinatorLayout child be dragged up and down by moving its top-and-bottom offset, then
 * flung with an OverScroller on release. onInterceptTouchEvent decides on ACTION_DOWN whether a
 * drag may start, and takes the gesture once the finger passes the touch slop; onTouchEvent then
 * moves the offset, switches pointers and flings. Both share activePointerId, lastTouchY and one
 * VelocityTracker, which is created on a draggable down and recycled on release or cancel. By
 * default, drag and fling offsets stay between minus the view's height and 0.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

public abstract class VerticalDragBehavior<V extends View> extends ViewOffsetBehavior<V> {
   public static final int INVALID_POINTER = -1;
   /**
    * -1 means no pointer is tracked; it is reset on each down, release and cancel.
    */
   public int activePointerId = -1;
   public Runnable flingRunnable;
   public boolean isBeingDragged;
   public int lastTouchY;
   public OverScroller scroller;
   /**
    * Negative until the first intercepted event, when the platform's scaled touch slop is read.
    */
   public int touchSlop = -1;
   public VelocityTracker velocityTracker;

   public VerticalDragBehavior() {
   }

   public VerticalDragBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   private void ensureVelocityTracker() {
      if (this.velocityTracker == null) {
         this.velocityTracker = VelocityTracker.obtain();
      }

   }

   public final boolean flingScroll(CoordinatorLayout parent, V child, int minOffset, int maxOffset, float velocityY) {
      // Any fling already posted is removed first, so only the new fling's runnable stays posted.
      Runnable runnable = this.flingRunnable;
      if (runnable != null) {
         child.removeCallbacks(runnable);
         this.flingRunnable = null;
      }

      if (this.scroller == null) {
         this.scroller = new OverScroller(child.getContext());
      }

      // The fling starts at the current offset with X fixed at 0, and OverScroller keeps the
      // resulting Y between minOffset and maxOffset.
      this.scroller.fling(0, this.getTopAndBottomOffset(), 0, Math.round(velocityY), 0, 0, minOffset, maxOffset);
      // If computeScrollOffset returns false, the fling ended at once, so onFlingFinished runs now
      // and nothing is posted.
      if (this.scroller.computeScrollOffset()) {
         this.flingRunnable = new FlingRunnable(this, parent, child);
         ViewCompat.postOnAnimation(child, this.flingRunnable);
         return true;
      } else {
         this.onFlingFinished(parent, child);
         return false;
      }
   }

   public final int scrollByDistance(CoordinatorLayout parent, V child, int distance, int minOffset, int maxOffset) {
      // The target is the current offset minus distance: a finger moving down 10 pixels gives
      // distance -10 and moves the view 10 pixels down.
      return this.scrollToClamped(parent, child, this.getScrollOffset() - distance, minOffset, maxOffset);
   }

   public boolean canDragView(V child) {
      // No drag starts unless a subclass overrides this to return true.
      return false;
   }

   public int getMinScrollOffset(V child) {
      return -child.getHeight();
   }

   public int getScrollOffset() {
      return this.getTopAndBottomOffset();
   }

   public int getViewHeight(V child) {
      return child.getHeight();
   }

   @Override
   public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
      if (this.touchSlop < 0) {
         this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
      }

      // 2 is ACTION_MOVE: while a drag is armed, the gesture is taken once the finger has moved
      // more than the slop from the last recorded Y.
      if (event.getActionMasked() == 2 && this.isBeingDragged) {
         int pointerId = this.activePointerId;
         if (pointerId == -1) {
            return false;
         }

         int pointerIndex = event.findPointerIndex(pointerId);
         if (pointerIndex == -1) {
            return false;
         }

         int y = (int)event.getY(pointerIndex);
         if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
            this.lastTouchY = y;
            return true;
         }
      }

      // 0 is ACTION_DOWN: dragging is armed only if the subclass allows it and the touch lands
      // inside the child.
      if (event.getActionMasked() == 0) {
         this.activePointerId = -1;
         int x = (int)event.getX();
         int y = (int)event.getY();
         boolean canDrag;
         if (this.canDragView(child) && parent.isPointInChildBounds(child, x, y)) {
            canDrag = true;
         } else {
            canDrag = false;
         }

         this.isBeingDragged = canDrag;
         if (canDrag) {
            this.lastTouchY = y;
            this.activePointerId = event.getPointerId(0);
            this.ensureVelocityTracker();
            OverScroller currentScroller = this.scroller;
            // Touching down during a running fling stops it and takes the gesture at once, so the
            // user can catch the moving view.
            if (currentScroller != null && !currentScroller.isFinished()) {
               this.scroller.abortAnimation();
               return true;
            }
         }
      }

      // Each event that reaches this point is fed to the tracker, so the release velocity covers
      // the whole gesture.
      VelocityTracker tracker = this.velocityTracker;
      if (tracker != null) {
         tracker.addMovement(event);
      }

      return false;
   }

   @Override
   public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
      int action = event.getActionMasked();
      boolean released;
      // Action codes: 1 is UP, 2 MOVE, 3 CANCEL and 6 POINTER_UP; DOWN and any other action go
      // straight to the shared tracker update.
      if (action != 1) {
         released = false;
         if (action != 2) {
            if (action != 3) {
               if (action == 6) {
                  int newIndex;
                  // When a pointer lifts, index 1 takes over if index 0 lifted and index 0 takes
                  // over otherwise; lastTouchY is re-anchored, rounded to the nearest pixel, so
                  // the next move does not jump.
                  if (event.getActionIndex() == 0) {
                     newIndex = 1;
                  } else {
                     newIndex = 0;
                  }

                  this.activePointerId = event.getPointerId(newIndex);
                  this.lastTouchY = (int)(event.getY(newIndex) + 0.5F);
               }
            } else {
               this.isBeingDragged = false;
               this.activePointerId = -1;
               VelocityTracker cancelledTracker = this.velocityTracker;
               if (cancelledTracker != null) {
                  cancelledTracker.recycle();
                  this.velocityTracker = null;
               }
            }
         } else {
            int pointerIndex = event.findPointerIndex(this.activePointerId);
            // The tracked pointer is missing from this event, so the move is ignored and not
            // consumed.
            if (pointerIndex == -1) {
               return false;
            }

            int y = (int)event.getY(pointerIndex);
            int distance = this.lastTouchY - y;
            this.lastTouchY = y;
            // Dragging is held between getMinScrollOffset and 0.
            this.scrollByDistance(parent, child, distance, this.getMinScrollOffset(child), 0);
         }
      } else {
         VelocityTracker tracker = this.velocityTracker;
         if (tracker != null) {
            tracker.addMovement(event);
            // 1000 asks for pixels per second; the tracked pointer's velocity drives a fling
            // bounded by minus the view height and 0.
            this.velocityTracker.computeCurrentVelocity(1000);
            float velocityY = this.velocityTracker.getYVelocity(this.activePointerId);
            this.flingScroll(parent, child, -this.getViewHeight(child), 0, velocityY);
            released = true;
         } else {
            released = false;
         }

         // Release and cancel both clear the drag and recycle the tracker, so the tracker update
         // below skips them.
         this.isBeingDragged = false;
         this.activePointerId = -1;
         VelocityTracker releasedTracker = this.velocityTracker;
         if (releasedTracker != null) {
            releasedTracker.recycle();
            this.velocityTracker = null;
         }
      }

      VelocityTracker currentTracker = this.velocityTracker;
      if (currentTracker != null) {
         currentTracker.addMovement(event);
      }

      // The event counts as consumed while dragging, or when a release found a tracker and
      // attempted a fling.
      return this.isBeingDragged || released;
   }

   public int scrollBy(CoordinatorLayout parent, V child, int offset) {
      // The value is passed to scrollToClamped as an absolute target, with no clamping bounds.
      return this.scrollToClamped(parent, child, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
   }

   public int scrollToClamped(CoordinatorLayout parent, V child, int offset, int minOffset, int maxOffset) {
      int current = this.getTopAndBottomOffset();
      // Nothing moves when minOffset is 0 or the current offset already lies outside the range.
      // Otherwise the result is the distance moved: going from -50 toward -80 within -100..0 sets
      // -80 and returns 30.
      if (minOffset != 0 && current >= minOffset && current <= maxOffset) {
         offset = MathUtils.clamp(offset, minOffset, maxOffset);
         if (current != offset) {
            this.setTopAndBottomOffset(offset);
            return current - offset;
         } else {
            return 0;
         }
      } else {
         return 0;
      }
   }

   public void onFlingFinished(CoordinatorLayout parent, V child) {
   }
}
