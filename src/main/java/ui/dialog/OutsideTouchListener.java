/*
 * Touch listener that leaves touches inside the dialog's content rectangle unconsumed and forwards
 * all others to the dialog as a copy, rewritten differently depending on the platform level.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect inset) {
        this.dialog = dialog;
        // Only the left and top insets are kept; they shift the rectangle's origin within the
        // touched view.
        this.insetLeft = inset.left;
        this.insetTop = inset.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View decor = v.findViewById(android.R.id.content);

        // The rectangle is in the touched view's coordinates: with insetLeft 16, content left 0
        // and width 300, x in [16, 316) counts as inside.
        float rectLeft = (float) (insetLeft + decor.getLeft());
        float rectTop = (float) (insetTop + decor.getTop());
        float rectRight = rectLeft + ((float) decor.getWidth());
        float rectBottom = rectTop + ((float) decor.getHeight());
        if (new RectF(rectLeft, rectTop, rectRight, rectBottom).contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent eventCopy = MotionEvent.obtain(event);
        // ACTION_UP becomes ACTION_OUTSIDE, so the dialog treats the release as an outside
        // touch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            eventCopy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 the copy becomes a down event placed just outside the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            eventCopy.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 8 the copy lands at (-9, -9), one pixel past the slop on both axes.
            eventCopy.setLocation((float) ((-this.touchSlop) - 1), (float) ((-this.touchSlop) - 1));
        }
        v.performClick();
        return this.dialog.onTouchEvent(eventCopy);
    }
}
