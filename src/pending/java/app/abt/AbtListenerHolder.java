/*
 * Keeps the given analytics connector handle and a raw listener map that is empty at construction;
 * the Context argument is not stored.
 */
package app.abt;

import android.content.Context;

import java.util.HashMap;

import analytics.AnalyticsConnector;
import providers.ModelHandle;

public final class AbtListenerHolder {
    public final ModelHandle<AnalyticsConnector> abtProvider;
    public final HashMap listeners = new HashMap<>();

    public AbtListenerHolder(Context context, ModelHandle<AnalyticsConnector> abtProvider) {
        this.abtProvider = abtProvider;
    }
}
