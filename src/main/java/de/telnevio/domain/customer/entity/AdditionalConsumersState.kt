/*
 * Mutable holder for a hint text and additional consumers; the set drops duplicate entries.
 */
package de.telnevio.domain.customer.entity

class AdditionalConsumersState() {
    @JvmField var additionalConsumersHint = ""
    @JvmField var additionalConsumers = mutableSetOf<String>()
}
