package app.installer.wiring

/**
 * The first commit's dependencies of the local administrator creation use case (its settings,
 * devices and connections sources, in the pending CreateLocalAdmin*Transform chain). The view model
 * takes it but calls nothing on it; the creation runs in LocalAdminRepository. Written from its callers.
 */
class ServiceBundle
