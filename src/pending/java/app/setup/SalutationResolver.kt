package app.setup

import android.content.Context

import stores.PlantSettingsStore

class SalutationResolver(private val context: Context) : PlantSettingsStore {
    private val salutations = arrayOf("Mister", "Miss")

    // Maps a localized salutation to its fixed key by position; unknown or null values fall back to the first key
    override fun resolveSalutation(salutation: String?): String {
        // A null input skips the resource lookup and maps straight to the first key.
        if (salutation == null) return salutations[0]
        val array = context.resources.getStringArray(R.array.salutationList)
        var pos = -1
        // Only the first exact, case-sensitive match counts, so entries in the string array must
        // line up with the key order.
        for (i in array.indices) {
            if (array[i] == salutation) {
                pos = i
                break
            }
        }
        // A missing match leaves pos at -1, which max turns into 0, for example "unknown" gives
        // "Mister".
        return salutations[Math.max(pos, 0)]
    }
}
