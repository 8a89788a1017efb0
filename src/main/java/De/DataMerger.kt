package De

/**
 * Merges a data file read for the user's language with the English one (FileLocalizationLoaderImpl):
 * what the localized file lacks is taken from the English file.
 */
fun interface DataMerger<T> {
    fun merge(data: T, defaultData: T): T
}
