package de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra

/** Who creates the plant at the portal: its owner (the installer registers the plant as their own) or an installer for another owner. */
enum class PlantCreatorRole { Owner, Installer }
