/*
 * Bundles additional consumers, consumption profiles and tariffs into one settings value;
 * equality, hashing and text form use all three fields.
 */
package app.model

import app.model.TariffsEntity

/**
 * Represents the planning settings (tariffs and consumption).
 */
class SettingsEntity(
    val additionalConsumers: List<AdditionalConsumerEntity>,
    val consumptionProfiles: List<ConsumptionProfileEntity>,
    val tariffs: TariffsEntity
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsEntity) return false

        if (additionalConsumers != other.additionalConsumers) return false
        if (consumptionProfiles != other.consumptionProfiles) return false
        if (tariffs != other.tariffs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = additionalConsumers.hashCode()
        result = 31 * result + consumptionProfiles.hashCode()
        result = 31 * result + tariffs.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingsEntity(additionalConsumers=$additionalConsumers, consumptionProfiles=$consumptionProfiles, tariffs=$tariffs)"
    }

    companion object {
        /**
         * Shared placeholder with no consumers, no profiles and TariffsEntity.ZERO. Any instance
         * built from two empty lists and that same ZERO object equals EMPTY.
         */
        val EMPTY = SettingsEntity(emptyList(), emptyList(), TariffsEntity.ZERO)
    }
}
