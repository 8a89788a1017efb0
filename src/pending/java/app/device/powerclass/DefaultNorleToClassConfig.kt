/*
 * Open subclass of BaseNorleToClassConfig that adds nothing and may be extended further.
 */
package app.device.powerclass

open class DefaultNorleToClassConfig : BaseNorleToClassConfig()
