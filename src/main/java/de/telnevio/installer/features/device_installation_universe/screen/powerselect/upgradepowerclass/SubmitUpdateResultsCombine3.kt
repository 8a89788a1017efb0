/*
 * Emits the combined values as a Map built from their Pair elements, and the later pair wins for
 * duplicate keys.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import kotlinx.coroutines.flow.FlowCollector

class SubmitUpdateResultsCombine3 {
	suspend operator fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
		@Suppress("UNCHECKED_CAST")
		val emission = values.map { it as Pair<Any?, Any?> }.toMap()
		collector.emit(emission)
	}
}
