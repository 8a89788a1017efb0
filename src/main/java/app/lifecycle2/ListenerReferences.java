/*
 * Holds weak references to an activity and its global layout listener, so neither is kept alive
 * here.
 */
package app.lifecycle2;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class ListenerReferences {
    public WeakReference<Activity> activity;
    public WeakReference<ViewTreeObserver.OnGlobalLayoutListener> layoutListener;
}
