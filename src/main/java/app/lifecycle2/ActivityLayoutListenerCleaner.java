/*
 * Lifecycle callback that waits for one specific activity to be destroyed, then unregisters itself
 * and detaches a global layout listener from the first child of that activity's content view.
 * Every other lifecycle callback is final and does nothing. The weak references it reads live in
 * the ListenerReferences held by the FragmentLayoutListenerCleaner subclass, and they are cleared
 * after use so neither object stays reachable through them.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

/**
 * Removes the tracked layout listener once the observed activity is destroyed.
 */
public abstract class ActivityLayoutListenerCleaner implements Application.ActivityLifecycleCallbacks {
    public final FragmentActivity activity;

    public ActivityLayoutListenerCleaner(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Activity trackedActivity = this.activity;
        // Compared by identity, so destroy events for any other activity are ignored.
        if (activity == trackedActivity) {
            // Unregistering first means this cleanup runs at most once for the tracked activity.
            trackedActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            FragmentLayoutListenerCleaner cleaner = (FragmentLayoutListenerCleaner) this;
            ListenerReferences references = cleaner.references;
            Activity referencedActivity = (Activity) references.activity.get();
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener) references.layoutListener.get();
            // Either reference may already have been collected, and then there is nothing to
            // detach.
            if (!(referencedActivity == null || onGlobalLayoutListener == null)) {
                // 16908290 is android.R.id.content
                ((ViewGroup) referencedActivity.findViewById(16908290)).getChildAt(0).getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
            references.activity.clear();
            references.layoutListener.clear();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
