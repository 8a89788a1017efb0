package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import state.BraraTecItem

/**
 * Content type provider that gives every row the same type, so all rows share one recycling pool.
 */
class BraraTecItemContentType(
        private val items: List<Pair<ComponentIdConfig, BraraTecItem?>>
    ) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            // The lookup keeps the bounds check; all items share the default content type.
            items[index]
            return null
        }
    }
