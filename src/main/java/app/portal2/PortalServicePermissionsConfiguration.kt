/*
 * Groups the states of three portal permission items, and the data class gives it value equality.
 */
package app.portal2

data class PortalServicePermissionsConfiguration(
    val portalSync: PortalServicePermissionsItemState,
    val automaticUpdateDevices: PortalServicePermissionsItemState,
    val automaticUpdateLocal: PortalServicePermissionsItemState
)
