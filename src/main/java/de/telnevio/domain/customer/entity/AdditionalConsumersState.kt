package de.telnevio.domain.customer.entity

/**
 * Mutable UI state; the set drops duplicate consumer entries.
 */
class AdditionalConsumersState() {
    var additionalConsumersHint = ""
    var additionalConsumers = mutableSetOf<String>()
}
