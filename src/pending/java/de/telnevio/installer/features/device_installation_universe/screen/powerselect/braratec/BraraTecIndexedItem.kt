/*
 * Key lambda for a lazy items block: it looks up the pair at an index and hands both to key.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import state.BraraTecItem

class BraraTecIndexedItem(
        private val key: (Int, Pair<ComponentIdConfig, BraraTecItem?>) -> Any,
        private val items: List<Pair<ComponentIdConfig, BraraTecItem?>>
    ) : (Int) -> Any {
        override fun invoke(index: Int): Any {
            // An index outside items throws from the list lookup.
            return key(index, items[index])
        }
    }
