/*
 * Saves consumption settings (daily profile, yearly consumption, additional consumers, electricity
 * and feed-in tariffs) to SharedPreferences under fixed keys, and rebuilds a
 * ConsumptionStatesEntity from them. saveConsData writes every field through one editor, and
 * getConsData reads each back with a default for missing keys. The yearly consumption mode is
 * stored as an enum ordinal and the additional consumers as a Gson JSON string. deleteConsData
 * resets every section except the two tariff states. The class also remembers the last default
 * locale it saw.
 */
package de.telnevio.data.preference

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.telnevio.data.customer.source.local.pref.ConsumptionUiPreferences
import de.telnevio.data.extentions.getDouble
import de.telnevio.data.extentions.putDouble
import de.telnevio.domain.customer.entity.ConsumptionStatesEntity
import de.telnevio.domain.customer.entity.YearlyConsumption
import io.reactivex.Single
import java.util.Locale

class ConsumptionDataServicePreference(private val sharedPreferences: SharedPreferences) : ConsumptionUiPreferences {

    companion object {
        private const val DAILY_PROFILE_HINT: String = "daily_hint"
        private const val DAILY_PROFILE_ID: String = "daily_id"
        private const val DAILY_RESIDENT_COUNT: String = "daily_res_count"
        private const val SELECTED_RESIDENTS: String = "selected_residents"
        private const val YEARLY_CONSUMPTION_HINT: String = "yearly_consum_hint"
        private const val YEARLY_CONSUMPTION_KWH: String = "yearly_consum_kwh"
        private const val YEARLY_CONSUMPTION: String = "yearly_consum"
        private const val ADDITIONAL_CONSUMERS_HINT: String = "additional_consumer_hint"
        private const val ADDITIONAL_CONSUMERS_LIST: String = "additional_consumer_list"
        private const val ELECTRICITY_TARIFF_HINT: String = "electricity_tariff_hint"
        private const val ELECTRICITY_TARIFF_KWH: String = "electricity_tariff_kwh"
        private const val FEED_IN_TARIFF_HINT: String = "feed_in_tariff_hint"
        private const val FEED_IN_TARIFF_KWH: String = "feed_in_tariff_kwh"
        private const val LAST_LOCALE: String = "last_locale"
    }

    /**
     * All keys go through one editor and one apply, so the batch lands together in memory and
     * apply does not wait for the disk write.
     */
    override fun saveConsData(data: ConsumptionStatesEntity) {
        val edit = sharedPreferences.edit()

        edit.putString(DAILY_PROFILE_HINT, data.dailyProfileState.dailyProfileHint)
        edit.putString(DAILY_PROFILE_ID, data.dailyProfileState.dailyProfileId)
        edit.putInt(DAILY_RESIDENT_COUNT, data.dailyProfileState.profileResidentsCount)

        edit.putInt(SELECTED_RESIDENTS, data.yearlyConsumptionState.selectedResidents)
        edit.putString(YEARLY_CONSUMPTION_HINT, data.yearlyConsumptionState.yearlyConsumptionHint)
        edit.putInt(YEARLY_CONSUMPTION_KWH, data.yearlyConsumptionState.yearlyConsumptionKwh)

        edit.putString(
            ADDITIONAL_CONSUMERS_HINT,
            data.additionalConsumersState.additionalConsumersHint
        )
        // Serialized as a JSON array string, which getConsData reads back as a MutableSet<String>.
        val stringAdditionalConsumers =
            Gson().toJson(data.additionalConsumersState.additionalConsumers)
        edit.putString(ADDITIONAL_CONSUMERS_LIST, stringAdditionalConsumers)

        // Any mode other than PERSONS is saved as KWH. Because the ordinal is stored, reordering
        // the enum constants would change what saved values mean.
        if (data.yearlyConsumptionState.yearlyConsumption == YearlyConsumption.PERSONS) {
            edit.putInt(YEARLY_CONSUMPTION, YearlyConsumption.PERSONS.ordinal)
        } else {
            edit.putInt(YEARLY_CONSUMPTION, YearlyConsumption.KWH.ordinal)
        }

        edit.putString(ELECTRICITY_TARIFF_HINT, data.electricityState.electricityHint)
        // putDouble is the extension from data.extentions and pairs with getDouble when reading.
        edit.putDouble(ELECTRICITY_TARIFF_KWH, data.electricityState.electricityTariff)

        edit.putString(FEED_IN_TARIFF_HINT, data.feedInState.feedInHint)
        edit.putDouble(FEED_IN_TARIFF_KWH, data.feedInState.feedInTariff)

        edit.apply()
    }

    /**
     * Returns true and records the current locale when none is stored or the stored one differs,
     * so the call uses up the change. For example, with "de_DE" stored and "en_US" as the default,
     * it saves "en_US" and returns true, and the next call returns false.
     */
    override fun isLocaleChanged(): Boolean {
        if (sharedPreferences.getString(LAST_LOCALE, "").isNullOrEmpty() ||
            Locale.getDefault().toString() != sharedPreferences.getString(LAST_LOCALE, "")
        ) {
            saveCurrentLocale()
            return true
        } else {
            return false
        }
    }

    private fun saveCurrentLocale() {
        val edit = sharedPreferences.edit()
        edit.putString(LAST_LOCALE, Locale.getDefault().toString())
        edit.apply()
    }

    override fun getConsData(): ConsumptionStatesEntity {
        val data = ConsumptionStatesEntity()
        // Missing string keys, and a null from getString, become "", and missing ints become 0.
        data.dailyProfileState.dailyProfileHint =
            sharedPreferences.getString(DAILY_PROFILE_HINT, "") ?: ""
        // The profile id stays null when it was never saved.
        data.dailyProfileState.dailyProfileId = sharedPreferences.getString(DAILY_PROFILE_ID, null)
        data.dailyProfileState.profileResidentsCount =
            sharedPreferences.getInt(DAILY_RESIDENT_COUNT, 0)

        data.yearlyConsumptionState.selectedResidents =
            sharedPreferences.getInt(SELECTED_RESIDENTS, 0)
        data.yearlyConsumptionState.yearlyConsumptionHint =
            sharedPreferences.getString(YEARLY_CONSUMPTION_HINT, "") ?: ""
        data.yearlyConsumptionState.yearlyConsumptionKwh =
            sharedPreferences.getInt(YEARLY_CONSUMPTION_KWH, 0)

        data.additionalConsumersState.additionalConsumersHint =
            sharedPreferences.getString(ADDITIONAL_CONSUMERS_HINT, "") ?: ""
        // Only the exact KWH ordinal gives KWH; any other stored value, or the default 0 when that
        // is not KWH's ordinal, gives PERSONS.
        val yearlyCons = sharedPreferences.getInt(YEARLY_CONSUMPTION, 0)
        if (yearlyCons == YearlyConsumption.KWH.ordinal) {
            data.yearlyConsumptionState.yearlyConsumption = YearlyConsumption.KWH
        } else {
            data.yearlyConsumptionState.yearlyConsumption = YearlyConsumption.PERSONS
        }

        // The TypeToken keeps the generic set type for Gson. A missing key reads as "[]" and gives
        // an empty set, and a stored "null" makes fromJson return null, which falls back to an
        // empty set.
        val listType = object : TypeToken<MutableSet<String>>() {}.type
        data.additionalConsumersState.additionalConsumers = Gson().fromJson(
            sharedPreferences.getString(ADDITIONAL_CONSUMERS_LIST, "[]"),
            listType
        ) ?: mutableSetOf()

        data.electricityState.electricityHint =
            sharedPreferences.getString(ELECTRICITY_TARIFF_HINT, "") ?: ""
        // NaN marks a tariff that was never saved, so callers must test isNaN rather than compare
        // to zero.
        data.electricityState.electricityTariff = sharedPreferences.getDouble(
            ELECTRICITY_TARIFF_KWH,
            Double.NaN
        )

        data.feedInState.feedInHint =
            sharedPreferences.getString(FEED_IN_TARIFF_HINT, "") ?: ""
        data.feedInState.feedInTariff = sharedPreferences.getDouble(FEED_IN_TARIFF_KWH, Double.NaN)

        return data

    }

    /**
     * Nothing happens until the Single is subscribed. A fresh entity keeps only the stored
     * electricity and feed-in states, and saving it overwrites every other key with the entity's
     * defaults. It always emits true, and the locale key is left alone.
     */
    override fun deleteConsData(): Single<Boolean> {
        return Single.fromCallable {
            val newData = ConsumptionStatesEntity().also {
                it.electricityState = getConsData().electricityState
                it.feedInState = getConsData().feedInState
            }
            saveConsData(newData)
            true
        }
    }
}
