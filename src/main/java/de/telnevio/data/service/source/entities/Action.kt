/*
 * Gson-mapped action holding an optional message and an optional ordered list of steps.
 */
package de.telnevio.data.service.source.entities

import com.google.gson.annotations.SerializedName

data class Action(@SerializedName("message") val message: String? = null,
                  @SerializedName("steps") val steps: List<Step>? = null)
