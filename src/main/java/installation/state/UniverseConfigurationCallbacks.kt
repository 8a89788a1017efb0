package installation.state

/**
 * The system overview's item actions, by number (implemented by
 * ConfigurationActionHandler): each opens one settings screen.
 */
interface UniverseConfigurationCallbacks {
    fun onFirstActionTapped()
    fun onSecondActionTapped()
    fun onThirdActionTapped()
    fun onFourthActionTapped()
    fun onFifthActionTapped()
    fun onSixthActionTapped()
    fun onSeventhActionTapped()
}
