package parsing

import De.DataMerger

/** Merges a localized name file with the English one: each id keeps its localized name, ids the localized file lacks keep the English one. */
class LocalizedGson : DataMerger<Map<String, String>> {
    override fun merge(data: Map<String, String>, defaultData: Map<String, String>): Map<String, String> = defaultData + data
}
