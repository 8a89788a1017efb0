package de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra

/** The portal role the plant's owner gets on the plant (the owner step's role choice). */
enum class PlantOwnerRole { User, Installer, Administrator }
