/*
 * Kind 0 acts as a Koin definition returning the SettingsLoader held in
 * Universe.settingsLoaderLazy; any other kind expects an Int and a Pair whose first element is an
 * ActivePowerFallbackRequestType.ComponentId, and returns its wire name.
 */
package app.di2

import app.settings.SettingsLoader
import connectionmode.toWireName
import de.telnevio.apps.android.universe.Universe
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class MappingSingleton(
   val kind: Int
) : Function2<Any?, Any?, Any?> {
   override fun invoke(p0: Any?, p1: Any?): Any? {
      when (kind) {
      0 -> {
      p0 as Scope
      p1 as ParametersHolder
        return Universe.settingsLoaderLazy.value as SettingsLoader
      }
      else -> {
      p0 as Int
      p1 as Pair<*, *>
               return (p1.first as ActivePowerFallbackRequestType.ComponentId).toWireName()
      }
   }
   }
}
