package de.telnevio.installer.base.presentation.view.extension

/** A power in W given as Float (a plant's peak power) in the live tab's unit, as for a Double. */
fun Float.toWattUnitLiveEnergy(): Pair<String, String> = toDouble().toWattUnitLiveEnergy()
