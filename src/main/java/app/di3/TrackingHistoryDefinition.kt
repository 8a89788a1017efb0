package app.di3

import de.telnevio.data.tracking.datasource.history.TrackingHistoryDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Mode 0 builds the tracking history data source; any other mode maps the first value of the given pair to its wire name.
class TrackingHistoryDefinition(val mode: Int) : Function2<Any?, Any?, Any?> {

  /**
   * The mode picks the branch; the casts throw ClassCastException if a caller passes arguments of
   * the wrong types for that mode.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (this.mode) {
      0 -> {
        val scope: Scope = p1 as Scope
        @Suppress("UNUSED_VARIABLE") val parameters: ParametersHolder = p2 as ParametersHolder
        // Uses the tracking history DataStore, kept apart from the universe DataStore.
        return TrackingHistoryDataSourceImpl((scope.androidContext().trackingHistoryDataStore))
      }
      else -> {
        // Only the first element of the pair is used; it must be a ConnectionMode or the cast
        // throws.
        val pair: Pair<*, *> = p2 as Pair<*, *>
        error("mode $mode: the connection-mode wire-name mapping (ConnectionModeSwitcher) is not in the build; no caller uses this mode: ${pair.first}")
      }
    }
  }
}
