/*
 * Reads JSON and string values from Firebase Remote Config and maps them into app models for
 * firmware exclusions, supported device types and firmware update URLs. The Remote Config instance
 * is set up once during construction, with a minimum fetch interval and bundled XML defaults.
 * fetchAndActivate turns one fetch into a Flow of Resource states and registers a real-time
 * listener that activates new values as they arrive. Each getter reads its key's JSON with Gson at
 * call time, so it returns whatever values are active at that moment. A JsonSyntaxException is
 * logged and replaced by an empty model.
 */
package de.telnevio.data.remoteconfig.datasource.firebase

import android.content.Context
import android.util.Log

import firmware.ApiFirmwareExclusions
import firmware.update3.ApiFirmwareUpdateUrls
import app.commissioning.model.ApiCommissioningSupportedDevices
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import config.LanguageProvider
import de.telnevio.data.remoteconfig.datasource.model.firmwareupdateurls.ApiImageId
import de.telnevio.domain.device_installation_universe.entity.commissioningsupport.DeviceType
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import app.firmware.exclusions.FirmwareExclusions
import app.firmware.exclusions.GeneralBlockList
import app.firmware.exclusions.IndividualBlockList
import app.firmware.FirmwareUpdateUrl
import app.firmware.FirmwareUpdateUrls
import kotlin.time.Duration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.screen.ScreenDependencies
import app.apierror.Resource
import response.ModelTagsResponse

class RemoteConfigDataSourceImpl(
    private val context: Context,
) : ScreenDependencies {

    companion object {
        /**
         * Used as the log tag by this class and by its nested update listener.
         */
        private val TAG = RemoteConfigDataSourceImpl::class.simpleName ?: "RemoteConfigTag"
    }

    private val gson = GsonBuilder().create()
    /**
     * Null until the first fetchAndActivate call. It keeps the current real-time listener
     * registration so the next call can remove it first.
     */
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null
    /**
     * Every getter reads from this instance, so a getter called before any activation returns the
     * bundled defaults.
     */
    private val firebaseRemoteConfig = initializeConfig()

    override fun getName(): String? {
        val appNameKey = context.getString(R.string.firebase_remote_config_name_key)
        // Remote Config gives an empty string for a missing key or an empty value, and that is
        // mapped to null.
        return firebaseRemoteConfig.getString(appNameKey).ifEmpty { null }
    }

    override fun getConfig(): FirmwareExclusions {
        val jsonString =
            firebaseRemoteConfig.getString(context.getString(R.string.firebase_remote_config_firmware_exclusions_key))
        // Malformed JSON is caught and replaced by an empty model. An empty string makes Gson
        // return null, which is replaced by an empty model as well.
        val firmwareExclusions: ApiFirmwareExclusions = try {
            gson.fromJson(jsonString, ApiFirmwareExclusions::class.java) ?: ApiFirmwareExclusions()
        } catch (exception: JsonSyntaxException) {
            Log.e(TAG, "Parse Firmware exclusions from json failed with:", exception)
            ApiFirmwareExclusions()
        }

        // Null lists in the parsed model become empty lists. For example, an entry with null
        // tagIds and versions ["1.0"] becomes IndividualBlockList(emptyList(), ["1.0"]).
        return FirmwareExclusions(
            GeneralBlockList(firmwareExclusions.generalBlockList?.versions.orEmpty()),
            firmwareExclusions.individualBlockLists
                ?.map { individualBlockList ->
                    IndividualBlockList(
                        individualBlockList.tagIds.orEmpty(),
                        individualBlockList.versions.orEmpty(),
                    )
                }
                .orEmpty(),
        )
    }

    override fun getSettings(): ModelTagsResponse {
        val jsonString =
            firebaseRemoteConfig.getString(context.getString(R.string.firebase_remote_config_supported_devices_key))
        val supportedDevices: ApiCommissioningSupportedDevices = try {
            gson.fromJson(jsonString, ApiCommissioningSupportedDevices::class.java)
                ?: ApiCommissioningSupportedDevices()
        } catch (exception: JsonSyntaxException) {
            Log.e(TAG, "Parse supported devices from json failed with:", exception)
            ApiCommissioningSupportedDevices()
        }

        // The map always has exactly the three keys BattleCat, Lynx and Duncan. A value is null
        // when the JSON lacks that type or the whole supportedDevicesByType object, so the key
        // stays in the map with a null value.
        return ModelTagsResponse(
            buildMap {
                put(
                    DeviceType.BattleCat,
                    supportedDevices.supportedDevicesByType?.battleCat,
                )
                put(DeviceType.Lynx, supportedDevices.supportedDevicesByType?.lynx)
                put(
                    DeviceType.Duncan,
                    supportedDevices.supportedDevicesByType?.duncan,
                )
            },
        )
    }

    /**
     * Initializes the [FirebaseRemoteConfig] instance with the minimum fetch interval
     * and the defaults from the bundled XML resource.
     */
    private fun initializeConfig(): FirebaseRemoteConfig {
        // getInstance returns the shared instance of the default Firebase app, so the settings and
        // defaults applied here reach every user of that instance.
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val fetchIntervalDuration: Duration = LanguageProvider.RemoteConfig.minimumFetchInterval

        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            // Fetch frequency as seconds
            setMinimumFetchIntervalInSeconds(fetchIntervalDuration.inWholeSeconds)
        }.build()

        Log.d(TAG, "Enable Remote Config!")

        // The Tasks returned here and by setDefaultsAsync are not awaited, so construction does
        // not wait for either to finish.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // Defaults from the bundled XML resource
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        return firebaseRemoteConfig
    }

    override fun fetchAndActivate(): Flow<Resource<Any?>> = callbackFlow {
        // Loading is sent first, so collectors see a state before the fetch result arrives.
        trySend(Resource.Loading(null))

        val configUpdateListener = RemoteConfigUpdateListener(this@RemoteConfigDataSourceImpl)
        // Removing the earlier registration keeps at most one listener from this object across
        // repeated calls.
        configUpdateRegistration?.remove()
        configUpdateRegistration =
            firebaseRemoteConfig.addOnConfigUpdateListener(
                configUpdateListener,
            )

        // isFetched is only logged. On success a placeholder Any is sent, so collectors learn that
        // the fetch finished and then read the values through the getters.
        firebaseRemoteConfig.fetchAndActivate().addOnSuccessListener { isFetched ->
            Log.d(TAG, "Config params was fetched: $isFetched")
            trySend(Resource.Success(Any()))
        }.addOnFailureListener { exception ->
            Log.w(TAG, "Config params fetch failed: ", exception)
            // A failure sends Resource.Error but does not close the channel.
            trySend(Resource.Error(RemoteConfigDataSourceException(), null))
        }

        // Keeps the flow open after the single result until the collector cancels. The flow never
        // completes on its own.
        awaitClose()
    }

    override fun getRepository(): FirmwareUpdateUrls {
        val jsonString =
            firebaseRemoteConfig.getString(context.getString(R.string.firebase_remote_config_firmware_urls_key))
        val apiFirmwareUpdateUrls: ApiFirmwareUpdateUrls = try {
            gson.fromJson(jsonString, ApiFirmwareUpdateUrls::class.java) ?: ApiFirmwareUpdateUrls()
        } catch (exception: JsonSyntaxException) {
            Log.e(TAG, "Parse firmware update urls from json failed with:", exception)
            ApiFirmwareUpdateUrls()
        }

        return FirmwareUpdateUrls(
            linkList = apiFirmwareUpdateUrls.urls
                ?.mapNotNull { apiFirmwareUpdateUrl ->
                    FirmwareUpdateUrl(
                        imageId = when (apiFirmwareUpdateUrl.imageId) {
                            null -> ImageIdentifier.Unknown
                            ApiImageId.BattleCat -> ImageIdentifier.DeviceBattleCat
                            ApiImageId.Lynx -> ImageIdentifier.DeviceLynx
                            ApiImageId.Duncan -> ImageIdentifier.DeviceDuncan
                        },
                        name = apiFirmwareUpdateUrl.name ?: return@mapNotNull null,
                        url = apiFirmwareUpdateUrl.url?.takeIf { it.isNotBlank() }
                            ?: return@mapNotNull null,
                    )
                }
                .orEmpty(),
        )
    }

    /**
     * Holds the data source so it can reach its private firebaseRemoteConfig.
     */
    private class RemoteConfigUpdateListener(
        private val dataSource: RemoteConfigDataSourceImpl,
    ) : ConfigUpdateListener {
        override fun onUpdate(configUpdate: ConfigUpdate) {
            Log.d(TAG, "Updated keys: ${configUpdate.updatedKeys}")
            // Activating right away lets later getter calls see the updated keys. Nothing is sent
            // on the fetchAndActivate flow.
            dataSource.firebaseRemoteConfig.activate()
        }

        override fun onError(error: FirebaseRemoteConfigException) {
            // Errors are only logged. No state changes here.
            Log.e(TAG, "Config update error with code: ${error.code}", error)
        }
    }
}
