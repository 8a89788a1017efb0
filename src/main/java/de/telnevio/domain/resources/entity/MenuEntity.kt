package de.telnevio.domain.resources.entity

/**
 * Top-level menu sections.
 */
enum class MenuEntity {
    PLANNING_NEW_CUSTOMER,
    OPERATE_SYSTEM_REGISTRATION,
    SERVICE_REPAIR,
    // The device installation entries the newer home menu marks active or inactive.
    SETUP_COMMISSIONING_UNIVERSE,
    SETUP_NETWORK_CONFIGURATION_UNIVERSE,
    SETUP_FIRMWARE_UPDATE_UNIVERSE,
    SETUP_SELFTEST_UNIVERSE
}
