package jsonpatch

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation

/**
 * One operation of a JSON Patch (RFC 6902) request body, as the digital-twin PATCH endpoints take it:
 * `{"op": "replace", "path": "/x", "value": …}`; `copy`/`move` name their source in `from`.
 */
data class JsonPatchItem(
    @SerializedName("op") val operation: ApiJsonPatchOperation,
    @SerializedName("path") val path: String,
    @SerializedName("value") val value: Any? = null,
    @SerializedName("from") val fromPath: String? = null,
)

/** The same operation, for callers that name the operation `op`. */
fun JsonPatchItem(op: ApiJsonPatchOperation, path: String, value: Any?): JsonPatchItem =
    JsonPatchItem(operation = op, path = path, value = value, fromPath = null)
