/*
 * View built on BaseView that implements the CircularReveal contract. Each member is written as
 * throw null, which raises a NullPointerException on any call.
 */
package app.reveal;

import android.graphics.drawable.Drawable;

import ui.reveal.CircularReveal;
import ui.widget.BaseView;

public class CircularRevealView extends BaseView implements CircularReveal {

    /**
     * startReveal and cancelReveal are final, so subclasses cannot override them. The overlay,
     * scrim and reveal info accessors stay open.
     */
    @Override
    public final void startReveal() {
        throw null;
    }

    @Override
    public final void cancelReveal() {
        throw null;
    }

    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        throw null;
    }

    @Override
    public ui.reveal.CircularReveal.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setRevealInfo(ui.reveal.CircularReveal.RevealInfo revealInfo) {
        throw null;
    }

}
