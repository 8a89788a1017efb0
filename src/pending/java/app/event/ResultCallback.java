/*
 * Callback with one method that receives a FirmwareUpdateComposablesKt value and
 * ConfigurationDependencies together.
 */
package app.event;

import app.result.ConfigurationDependencies;
import app.result.FirmwareUpdateComposablesKt;

public interface ResultCallback {
  void onResult(FirmwareUpdateComposablesKt firmwareUpdateComposablesKt,
      ConfigurationDependencies configurationDependencies);
}
