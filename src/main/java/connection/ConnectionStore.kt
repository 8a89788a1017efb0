package connection

/**
 * The device connection's stored details as the view models read them: the name a device gets
 * when it reports none.
 */
interface ConnectionStore {
    fun defaultDeviceName(): String
}
