/*
 * Mutable hint text plus a string set, both empty by default.
 */
package app.model

data class AdditionalConsumersState(
    var additionalConsumersHint: String = "",
    var additionalConsumers: MutableSet<String> = mutableSetOf()
)
