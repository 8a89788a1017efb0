package app.installer.wiring

/**
 * The dependencies of the local administrator creation use case (its settings, devices and
 * connections sources). The view model takes it but calls nothing on it; the creation runs in
 * LocalAdminRepository.
 */
class ServiceBundle
