package de.telnevio.domain.device_installation_universe.entity.image

/**
 * Which picture stands for a plant or a device: the plant, one of the known device families, or
 * Unknown when the model has no picture of its own.
 */
enum class ImageIdentifier {
    Unknown,
    Plant,
    DeviceBattleCat,
    DeviceLynx,
    DeviceDuncan,
}
