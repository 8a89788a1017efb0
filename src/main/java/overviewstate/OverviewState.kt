package overviewstate

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantCreatorRole
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantOwnerRole
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import portal.owner.PortalSystemConfigOwnerDetails
import portal.owner.PortalSystemOwnerConfiguration

/**
 * The owner overview's form: the owner's e-mail and role, the culture of
 * the signed-in installer (its `displayDateFormat`), and whether the typed e-mail may be submitted.
 */
data class OverviewModel(
    val email: String = "",
    val plantOwnerRole: PlantOwnerRole = defaultPlantOwnerRole,
    val displayDateFormat: String = "en-US",
    val submittable: Boolean = true,
) {
    val role get() = plantOwnerRole
    val isEmailValid get() = submittable
}

val defaultPlantOwnerRole = plantowner.PlantOwnerRoleDefault

/** The label of a role in the role choice. */
val PlantOwnerRole.labelRes
    get() = when (this) {
        PlantOwnerRole.User -> R.string.portal_owner_role_user
        PlantOwnerRole.Installer -> R.string.portal_owner_role_installer
        PlantOwnerRole.Administrator -> R.string.portal_owner_role_administrator
    }

/** The overview's content: the form, shown while it is edited ([Content]) or checked ([Loading]). */
sealed class OverviewScreenState(val contentState: OverviewModel) {
    val model get() = contentState
    val selectedOwner get() = contentState

    sealed class OwnerData(contentState: OverviewModel) : OverviewScreenState(contentState)
    class Content(contentState: OverviewModel) : OwnerData(contentState)
    class Loading(contentState: OverviewModel) : OwnerData(contentState)
}

/** The overview's UI state: its content and the sheet shown over it. */
data class OverviewScreenState2(val activeScreen: OverviewScreenState, val bottomSheetState: SheetState) {
    val contentUiState get() = activeScreen
    val sheetState get() = bottomSheetState
}

typealias SystemOwnerOverviewUiState = OverviewScreenState2

/** The owner configurations the overview keeps for the later steps (through ActionDispatcher). */
object PlantOwnerRoleDefault {
    /** The installer owns the plant ([PlantCreatorRole.Owner], no other owner); or an owner the portal does not know yet, to be invited. */
    fun createConfig(model: OverviewModel, plantRole: PlantCreatorRole, isNewUser: Boolean = false, installerEmail: String? = null) =
        PortalSystemOwnerConfiguration(plantRole, if (plantRole == PlantCreatorRole.Owner) null else
            PortalSystemConfigOwnerDetails(installerEmail, isNewUser, model.plantOwnerRole, null, null, model.displayDateFormat))

    /** An owner the portal knows: their e-mail, names and culture as the portal has them. */
    fun createInstallerConfig(
        model: OverviewModel, plantRole: PlantCreatorRole, isNewUser: Boolean, installerEmail: String,
        installerFirstname: String, installerLName: String, installerCulture: String,
    ) = PortalSystemOwnerConfiguration(plantRole,
        PortalSystemConfigOwnerDetails(installerEmail, isNewUser, model.plantOwnerRole, installerFirstname, installerLName, installerCulture))
}
