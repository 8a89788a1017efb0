/*
 * Two-way function object switched by kind: kind 0 acts as a Koin definition returning the
 * NetworkRequestLogger held by LoggingContext, and any other kind renders DeviceOnlyNotification
 * with the given Composer. The file-level suppression lets this code call the compose runtime's
 * internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.di2

import androidx.compose.runtime.Composer
import app.di.factory.LoggingContext
import app.logging2.NetworkRequestLogger
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.DeviceOnlyNotification
import androidx.compose.runtime.updateChangedFlags
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ComposeScreenDefinition : Function2<Any?, Any?, Any?> {
   /**
    * 0 from the no-argument constructor, 1 from the Int constructor; it picks the invoke branch.
    */
   val kind: Int

   constructor() {
      kind = 0
   }

   override fun invoke(p0: Any?, p1: Any?): Any? {
      when (kind) {
      0 -> {
      p0 as Scope
      p1 as ParametersHolder
        return LoggingContext.userLogLazy.value as NetworkRequestLogger
      }
      else -> {
      p0 as Composer
       p1 as Int
        DeviceOnlyNotification(updateChangedFlags(1), p0)
        return Unit
      }
   }
   }

   // The argument is not read; this constructor always selects the composable variant.
   constructor(kind: Int) {
      this.kind = 1
   }
}
