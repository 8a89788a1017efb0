/*
 * Builds a Koin parameter holder that contains the commissioning mode taken from the fragment's
 * navigation arguments. The arguments are read each time invoke runs, not when the object is
 * constructed.
 */
package app.installer.localadmin;

import de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminFragment;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * Reads the commissioning mode from the fragment's navigation arguments and converts it for the
 * caller.
 */
public final class CreateLocalAdminCaller implements Function0 {

  public final CreateLocalAdminFragment fragment;

  public CreateLocalAdminCaller(CreateLocalAdminFragment createLocalAdminFragment) {
    this.fragment = createLocalAdminFragment;
  }

  @Override
  public final Object invoke() {
    return ParametersHolderKt.parametersOf(
        ((CreateLocalAdminFragmentArgs)
                this.fragment.args$delegate.getValue())
            .universeCommissioningMode);
  }
}
