package de.telnevio.domain.resources.entity

/** The app features the resources service can switch on (the names as the service lists them). */
enum class FeatureEntity {
    UNIVERSE_COMMISSIONING_SHM_INFOBOX,
}
