package locationsource

import repository.InstallationLocationRepository

/** The installation's location (the phone's, once looked up), as the system name step reads it. */
class BottomSheetStateSource(val source: Source) {
    class Source(private val repository: InstallationLocationRepository) {
        fun observeLocationSource() = repository.locationState
    }
}
