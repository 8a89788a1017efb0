package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * A view animation listener which delegates start and end reveal calls to the {@link CircularReveal} implementation.
 */
public final class RevealListener extends AnimatorListenerAdapter {
    /** The circular reveal object to delegate to. */
    public final CircularReveal reveal;

    public RevealListener(CircularReveal reveal) {
        super();
        this.reveal = reveal;
    }

    /**
     * Delegates to endReveal.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        reveal.endReveal();
    }

    /**
     * Delegates to startReveal.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        reveal.startReveal();
    }
}
