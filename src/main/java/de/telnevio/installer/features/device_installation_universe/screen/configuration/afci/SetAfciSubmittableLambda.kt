/*
 * Navigates to the overview screen through the view model's navigator only on a Success result;
 * any other result is ignored.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import app.apierror.Resource

class SetAfciSubmittableLambda(private val   model: AfciSettingsViewModel): suspend (Resource<*>) -> Unit {
  override suspend fun invoke(result: Resource<*>) {
    if (result is Resource.Success) {
      model.repository.showOverviewScreen()
    }
  }
}
