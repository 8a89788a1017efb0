package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import de.telnevio.apps.android.digitaltwin.entity.common.ComponentIdConfig
import state.BraraTecItem

/**
 * Content type provider that gives every row the same type, so all rows share one recycling pool.
 */
class BraraTecItemContentType(
        private val items: List<Pair<ComponentIdConfig.Device, BraraTecItem?>>
    ) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            // The lookup keeps the bounds check; all items share the default content type.
            items[index]
            return null
        }
    }
