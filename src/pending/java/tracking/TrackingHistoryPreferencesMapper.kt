/*
 * Adapts a Preferences snapshot into tracking history by passing each call to the data source's
 * toHistory.
 */
package tracking

import androidx.datastore.preferences.core.Preferences
import de.telnevio.data.tracking.datasource.history.TrackingHistoryDataSourceImpl

class TrackingHistoryPreferencesMapper(val trackingHistoryDataSource: TrackingHistoryDataSourceImpl) :
    Function1<Preferences, Any?> {
    override fun invoke(it: Preferences): Any? =
        trackingHistoryDataSource.toHistory(it)
}
