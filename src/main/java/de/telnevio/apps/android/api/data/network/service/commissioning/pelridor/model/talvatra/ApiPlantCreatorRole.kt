package de.telnevio.apps.android.api.data.network.service.commissioning.pelridor.model.talvatra

import com.google.gson.annotations.SerializedName

/** Who creates the plant, as the portal's plant creation takes it. */
enum class ApiPlantCreatorRole {
    @SerializedName("Owner") Owner,
    @SerializedName("Installer") Installer,
}
