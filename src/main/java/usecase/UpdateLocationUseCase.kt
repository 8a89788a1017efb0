package usecase

import repository.InstallationLocationRepository

/** Updates the installation's location from the phone (the location assistance after the guide). */
class UpdateLocationUseCase(val repository: InstallationLocationRepository)
