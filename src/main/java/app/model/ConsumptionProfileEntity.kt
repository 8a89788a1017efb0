/*
 * Value object that links a profile id and name to a list of per-resident consumption entries.
 * Every field defaults to empty, so a no-argument instance is a blank profile.
 */
package app.model

/**
 * Represents a consumption profile that maps an amount of residents to its consumption value.
 */
class ConsumptionProfileEntity(
    val consumptionByResidents: List<ConsumptionByResidentEntity> = emptyList(),
    val consumptionProfileId: String = "",
    val name: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumptionProfileEntity) return false

        // List equality depends on order, so the same entries in a different order make two
        // profiles unequal.
        if (consumptionByResidents != other.consumptionByResidents) return false
        if (consumptionProfileId != other.consumptionProfileId) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = consumptionByResidents.hashCode()
        result = 31 * result + consumptionProfileId.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConsumptionProfileEntity(consumptionByResidents=$consumptionByResidents, consumptionProfileId=$consumptionProfileId, name=$name)"
    }
}
