package session

/** The running installation's [session], shared by the installation screens. */
class InstallationInteractor(val session: InstallationSession)
