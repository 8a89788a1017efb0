/*
 * Supplies Koin injection parameters built from a fragment's navigation arguments. The enriched
 * reactive power meta configuration is passed as the single parameter.
 */
package app.reactivepower3;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsFragment;

import kotlin.jvm.functions.Function0;

public final class ReactivePowerStateProvider implements Function0<org.koin.core.parameter.ParametersHolder> {
   public final ReactivePowerMetaSettingsFragment fragment;

   public ReactivePowerStateProvider(ReactivePowerMetaSettingsFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Reads the nav args at each invocation, so the parameters reflect the fragment's arguments
    * when Koin resolves, not at construction.
    */
   @Override
   public final org.koin.core.parameter.ParametersHolder invoke() {
      return org.koin.core.parameter.ParametersHolderKt.parametersOf(
         this.fragment.getNavArgs().getEnrichedReactivePowerMetaConfiguration()
      );
   }
}
