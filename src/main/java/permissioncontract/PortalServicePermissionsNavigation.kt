package permissioncontract

/** The service permissions screen's top bar (PortalServicePermissionsActions). Written from its callers. */
interface PortalServicePermissionsNavigation {
    fun onBackClick()
    fun onCloseClick()
}

/** The service permissions screen's failure sheet (PortalServicePermissionsViewModelActions). Written from its callers. */
interface PortalServicePermissionsViewModelCallbacks {
    fun onDismissSheet()
    fun onRetry()
}
