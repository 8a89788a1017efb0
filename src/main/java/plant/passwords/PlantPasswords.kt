package plant.passwords

/**
 * The plant passwords the running installation has entered (the plant portal's, the sub-devices' and
 * the plant's), kept in memory; none at first ([PlantPasswordStore]).
 */
class PlantPasswords : PlantPasswordStore {
    private var plantPortalPassword: String? = null
    private var subDevicePassword: String? = null
    private var plantPassword: String? = null

    override fun getPlantPortalPassword(): String? = plantPortalPassword
    override fun getSubDevicePassword(): String? = subDevicePassword
    override fun getPlantPassword(): String? = plantPassword
    override fun setPlantPortalPassword(password: String) { plantPortalPassword = password }
    override fun setSubDevicePassword(password: String) { subDevicePassword = password }
    override fun setPlantPassword(password: String) { plantPassword = password }
    override fun clearPlantPortalPassword() { plantPortalPassword = null }
    override fun clear() { plantPortalPassword = null; subDevicePassword = null; plantPassword = null }
}
