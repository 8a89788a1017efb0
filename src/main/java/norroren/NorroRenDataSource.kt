package norroren

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import provider.Provider

/** Reads a component's rapid shutdown configuration from the device. */
interface NorroRenDataSource {
    fun getNorroRenConfiguration(componentId: ComponentId): Provider<NorroRenConfiguration>
}
