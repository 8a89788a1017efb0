package de.telnevio.domain.resources.entity

/**
 * Top-level menu sections.
 */
enum class MenuEntity {
    PLANNING_NEW_CUSTOMER,
    OPERATE_SYSTEM_REGISTRATION,
    SERVICE_REPAIR
}
