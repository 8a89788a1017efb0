package de.telnevio.domain.resources.entity

/** App features of the resources service's feature list (its keys, any case) that the screens ask for. */
enum class FeatureEntity {
    UNIVERSE_COMMISSIONING_SHM_INFOBOX,
}
