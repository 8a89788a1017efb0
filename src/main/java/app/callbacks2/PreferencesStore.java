/*
 * Declares start and stop lifecycle callbacks plus a handler that receives analytics events.
 */
package app.callbacks2;

import analytics.event.AnalyticsEvent;

import kotlin.Unit;

public interface PreferencesStore<E> {
    Unit onStart();

    Unit onStop();

    Unit onEvent(AnalyticsEvent event);
}
