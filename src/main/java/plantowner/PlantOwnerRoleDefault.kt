package plantowner

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantOwnerRole

/** The role an owner gets until another is chosen: the owner administers their plant. */
val PlantOwnerRoleDefault = PlantOwnerRole.Administrator
