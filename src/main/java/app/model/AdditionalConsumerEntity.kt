/*
 * Immutable value describing an extra consumer by id, consumption, name and type. Equality,
 * hashing and text form use all four fields, so two instances built from the same values act the
 * same in sets and as map keys.
 */
package app.model

/**
 * Represents an additional consumer that can be added to the consumption of a household.
 */
class AdditionalConsumerEntity(
    val consumerId: String,
    val consumption: Int,
    val name: String,
    val type: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalConsumerEntity) return false

        if (consumerId != other.consumerId) return false
        if (consumption != other.consumption) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = consumerId.hashCode()
        // consumption is an Int, so it is added directly instead of through hashCode().
        result = 31 * result + consumption
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdditionalConsumerEntity(consumerId=$consumerId, consumption=$consumption, name=$name, type=$type)"
    }
}
