/*
 * Concrete cleaner that carries the weak references read and cleared by its parent's destroy
 * callback.
 */
package app.lifecycle2;

import androidx.fragment.app.FragmentActivity;

public final class FragmentLayoutListenerCleaner extends ActivityLayoutListenerCleaner {
    public final ListenerReferences references;

    public FragmentLayoutListenerCleaner(FragmentActivity activity, ListenerReferences listenerReferences) {
        super(activity);
        this.references = listenerReferences;
    }
}
