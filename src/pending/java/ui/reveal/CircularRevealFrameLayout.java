/*
 * A FrameLayout subclass that fulfils the CircularReveal contract, so it can be handed to
 * RevealListener, whose animation start and end callbacks call its startReveal and endReveal. Its
 * constructor is protected, so instances come only from subclasses or code in this package.
 */
package ui.reveal;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/** FrameLayout implementation of circular reveals. */
public class CircularRevealFrameLayout extends FrameLayout implements CircularReveal {
    @Override
    public final void startReveal() {
        throw null;
    }

    @Override
    public final void endReveal() {
        throw null;
    }

    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public CircularReveal.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        throw null;
    }

    @Override
    public void setRevealInfo(CircularReveal.RevealInfo revealInfo) {
        throw null;
    }

    protected CircularRevealFrameLayout() {
        super(null);
    }
}
