package permissioncontract

/** The service permissions screen's top bar (PortalServicePermissionsActions). */
interface PortalServicePermissionsNavigation {
    fun onBackClick()
    fun onCloseClick()
}

/** The service permissions screen's failure sheet (PortalServicePermissionsViewModelActions). */
interface PortalServicePermissionsViewModelCallbacks {
    fun onDismissSheet()
    fun onRetry()
}
