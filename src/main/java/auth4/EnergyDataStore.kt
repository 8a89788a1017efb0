/*
 * Persists a ConsumptionStatesEntity in SharedPreferences field by field and rebuilds it on every
 * read. Reads go through the storedConfig getter, which creates a new entity and fills its nested
 * states from the companion keys, using defaults for missing keys. Writes go through the setter,
 * which puts every field in one editor. currentSession replaces the stored data with a new entity
 * that carries over only the two tariff states. isActive separately tracks the device locale under
 * its own key.
 */
package auth4

import android.content.SharedPreferences
import androidx.core.content.edit
import de.telnevio.apps.android.core.Success
import app.model.ConsumptionStatesEntity
import app.session2.SessionSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.telnevio.domain.customer.entity.YearlyConsumption
import java.util.LinkedHashSet
import java.util.Locale

class EnergyDataStore(val prefs: SharedPreferences) : SessionSource {

    // Resets the stored data, keeping only the electricity and feed-in tariffs
    override fun currentSession(): Success<Boolean> {
        val consumptionStatesEntity = ConsumptionStatesEntity()
        consumptionStatesEntity.electricityState = config.electricityState
        consumptionStatesEntity.feedInState = config.feedInState
        // The setter writes every field. Everything except the two tariff states therefore goes
        // back to the values a new ConsumptionStatesEntity starts with.
        config = consumptionStatesEntity
        return Success(true)
    }

    // True when no locale was stored yet or it differs from the current one; the current locale is stored then
    override fun isActive(): Boolean {
        val lastLocale = prefs.getString(LAST_LOCALE, "")
        // When nothing is stored yet, lastLocale is empty and the call reports a change. A stored
        // "en_US" while the default locale is "de_DE" also gives true.
        val isLanguageChanged = lastLocale.isNullOrEmpty() || Locale.getDefault().toString() != prefs.getString(LAST_LOCALE, "")
        if (isLanguageChanged) {
            // apply() updates the in-memory preferences at once, so an immediate second call sees
            // the new locale and returns false.
            prefs.edit().putString(LAST_LOCALE, Locale.getDefault().toString()).apply()
        }
        return isLanguageChanged
    }

    /**
     * Each call returns a new entity read from preferences. Changes to it persist only after it is
     * passed to setConfig.
     */
    override fun getConfig(): ConsumptionStatesEntity = storedConfig

    override fun setConfig(config: ConsumptionStatesEntity) { storedConfig = config }

    // SessionSource is a Java interface: its getConfig/setConfig are implemented above, over this property.
    private var storedConfig: ConsumptionStatesEntity
        get() {
            val dailyProfileId: String? = prefs.getString(DAILY_PROFILE_ID, null)
            val selectedResidents: Int = prefs.getInt(SELECTED_RESIDENTS, 0)
            // A missing key parses as "[]", which gives an empty set. If Gson yields null, an
            // empty LinkedHashSet is used instead. StringSetToken keeps the Set<String> element
            // type that erasure would drop.
            val additionalConsumers: Set<String> =
                Gson().fromJson<Set<String>>(prefs.getString(ADDITIONAL_CONSUMERS, "[]"), StringSetToken().type) ?: LinkedHashSet()
            // Tariffs are stored as the raw bits of the double, so they round-trip exactly. A
            // missing key decodes to NaN.
            val electricityTariff: Double = java.lang.Double.longBitsToDouble(prefs.getLong(ELECTRICITY_TARIFF, java.lang.Double.doubleToRawLongBits(Double.NaN)))
            val feedInTariff: Double = java.lang.Double.longBitsToDouble(prefs.getLong(FEED_IN_TARIFF, java.lang.Double.doubleToRawLongBits(Double.NaN)))
            val yearlyConsumptionKwh: Int = prefs.getInt(YEARLY_CONSUMPTION_KWH, 0)
            return ConsumptionStatesEntity().apply {
                dailyProfileState.apply {
                    this.dailyProfileHint = prefs.getString(DAILY_PROFILE_HINT, "") ?: ""
                    this.dailyProfileId = dailyProfileId
                    this.profileResidentsCount = prefs.getInt(DAILY_PROFILE_RESIDENTS_COUNT, 0)
                }
                yearlyConsumptionState.apply {
                    this.selectedResidents = selectedResidents
                    this.yearlyConsumptionHint = prefs.getString(YEARLY_CONSUMPTION_HINT, "") ?: ""
                    this.yearlyConsumptionKwh = yearlyConsumptionKwh
                }
                additionalConsumersState.apply {
                    this.additionalConsumersHint = prefs.getString(ADDITIONAL_CONSUMERS_HINT, "") ?: ""
                    this.additionalConsumers = additionalConsumers.toMutableSet()
                }
                // Only a stored 1 reads as KWH. A 0, a missing key or any other number reads as
                // PERSONS. The setter writes PERSONS as 0 and every other value as 1.
                this.yearlyConsumptionState.yearlyConsumption =
                    if (prefs.getInt(YEARLY_CONSUMPTION, 0) == 1) YearlyConsumption.KWH else YearlyConsumption.PERSONS
                this.electricityState.apply {
                    this.electricityHint = prefs.getString(ELECTRICITY_TARIFF_HINT, "") ?: ""
                    this.electricityTariff = electricityTariff
                }
                this.feedInState.apply {
                    this.feedInHint = prefs.getString(FEED_IN_TARIFF_HINT, "") ?: ""
                    this.feedInTariff = feedInTariff
                }
            }
        }
        set(data) {
            // edit {} puts all fields in one editor and finishes with apply(), so they are written
            // together and asynchronously.
            prefs.edit {
                putString(DAILY_PROFILE_HINT, data.dailyProfileState.dailyProfileHint)
                // Putting a null id removes the key, so the getter reads it back as null.
                putString(DAILY_PROFILE_ID, data.dailyProfileState.dailyProfileId)
                putInt(DAILY_PROFILE_RESIDENTS_COUNT, data.dailyProfileState.profileResidentsCount)
                putInt(SELECTED_RESIDENTS, data.yearlyConsumptionState.selectedResidents)
                putString(YEARLY_CONSUMPTION_HINT, data.yearlyConsumptionState.yearlyConsumptionHint)
                putInt(YEARLY_CONSUMPTION_KWH, data.yearlyConsumptionState.yearlyConsumptionKwh)
                putString(ADDITIONAL_CONSUMERS_HINT, data.additionalConsumersState.additionalConsumersHint)
                putString(ADDITIONAL_CONSUMERS, Gson().toJson(data.additionalConsumersState.additionalConsumers))
                putInt(
                    YEARLY_CONSUMPTION,
                    (if (data.yearlyConsumptionState.yearlyConsumption ==
                        YearlyConsumption.PERSONS
                    ) {
                        0
                    } else {
                        1
                    })
                )
                putString(ELECTRICITY_TARIFF_HINT, data.electricityState.electricityHint)
                putLong(ELECTRICITY_TARIFF, java.lang.Double.doubleToRawLongBits(data.electricityState.electricityTariff))
                putString(FEED_IN_TARIFF_HINT, data.feedInState.feedInHint)
                putLong(FEED_IN_TARIFF, java.lang.Double.doubleToRawLongBits(data.feedInState.feedInTariff))
            }
        }

    /**
     * Changing any key string leaves the values saved under the old key unread.
     */
    companion object {
        const val DAILY_PROFILE_ID: String = "daily_id"
        const val DAILY_PROFILE_HINT: String = "daily_hint"
        const val DAILY_PROFILE_RESIDENTS_COUNT: String = "daily_res_count"
        const val YEARLY_CONSUMPTION: String = "yearly_consum"
        const val YEARLY_CONSUMPTION_HINT: String = "yearly_consum_hint"
        const val SELECTED_RESIDENTS: String = "selected_residents"
        const val ADDITIONAL_CONSUMERS_HINT: String = "additional_consumer_hint"
        const val ADDITIONAL_CONSUMERS: String = "additional_consumer_list"
        const val YEARLY_CONSUMPTION_KWH: String = "yearly_consum_kwh"
        const val ELECTRICITY_TARIFF: String = "electricity_tariff_kwh"
        const val ELECTRICITY_TARIFF_HINT: String = "electricity_tariff_hint"
        const val FEED_IN_TARIFF: String = "feed_in_tariff_kwh"
        const val FEED_IN_TARIFF_HINT: String = "feed_in_tariff_hint"
        /**
         * LAST_LOCALE is written only by isActive; the storedConfig setter never touches it, so a
         * reset through currentSession keeps it.
         */
        const val LAST_LOCALE = "last_locale"
    }

    internal class StringSetToken : TypeToken<Set<String>>()
}
