/*
 * Drives a documentation screen: it loads a product's document list into documentsState, downloads
 * single documents and patches the matching list items in place, and lists or deletes locally
 * stored downloads through downloadsState. onProduct must succeed first, because it sets
 * selectedProduct, and onDocumentDownload does nothing while that is null. Each loader sets a
 * loading state on the caller's thread, does its I/O on dispatcherProvider.dispatcher, then writes
 * the outcome back in viewModelScope. Download events mutate existing DocumentItem objects instead
 * of emitting a new list, so the UI learns of them through changedIndex rather than
 * documentsState.
 */
package de.telnevio.installer.features.service.document.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.Success
import documentstate.DocumentsError
import documentstate.DocumentsLoading
import app.documentation.ui.DocumentsReadyState
import documentstate.DocumentsState
import documentstate.DownloadsError
import documentstate.DownloadsLoading
import documentstate.DownloadsState
import app.documentation.ui.OfflineDocumentsReadyState
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.apps.android.core.entity.Product
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import de.telnevio.installer.features.service.viewmodel.SelectDeviceViewModel
import download.DownloadDocument
import download.DownloadError
import download.DownloadFinished
import download.DownloadIdle
import download.DownloadProgress
import download.DownloadStarted
import language.LanguageProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import documentitem.DocumentItem
import ui.state.holders.DeviceFlowHolder
import ui.state.holders.DeviceSourceHolder
import ui.state.holders.DeviceStateHolder
import ui.state.holders.DeviceStateSource
import ui.state.holders.PlantSourceHolder
import java.util.Locale
import app.di.factory.LoggingContext

/**
 * [DocumentationViewModel][DocumentationViewModel]
 *
 * View model for the documentation screen.
 *
 * @property documentRepository loads the documentation of a product
 * @property downloadManager downloads documents and reports their progress
 * @property localDocuments provides the locally stored downloads
 * @property documentStore deletes stored downloads
 */
@Suppress("LongParameterList")
class DocumentationViewModel(
    plantSource: PlantSourceHolder,
    private val documentRepository: DeviceFlowHolder,
    private val downloadManager: DeviceStateSource,
    private val localDocuments: DeviceSourceHolder,
    private val documentStore: DeviceStateHolder
) : SelectDeviceViewModel(plantSource) {

    /**
     * Set only by a successful onProduct and never cleared, so after a later failed load it still
     * names the previous product.
     */
    var selectedProduct: Product? = null

    /**
     * Holds the list whose DocumentItem objects download events mutate in place; a new value is
     * set only when a product is loaded.
     */
    val documentsState: MutableLiveData<DocumentsState> = MutableLiveData()
    /**
     * Index of a row in the current DocumentsReadyState whose download or localPath just changed.
     * It is posted from a background dispatcher, so quick successive posts may reach observers as
     * only the last index.
     */
    val changedIndex: MutableLiveData<Int> = MutableLiveData()

    /**
     * Offline list state: DownloadsLoading while reading, then OfflineDocumentsReadyState or
     * DownloadsError. Deleting a download refreshes it.
     */
    val downloadsState: MutableLiveData<DownloadsState> = MutableLiveData()

    override val model: String
        get() = "Documentation"

    /**
     * [onDocumentDownload][onDocumentDownload]
     *
     * Download a document of the selected product and update the matching item on each download event.
     *
     * @param document document to download
     */
    fun onDocumentDownload(document: DocumentItem) {
        // Without a selected product the call is ignored. The product id and name come from
        // selectedProduct, and the name, URL and version come from the item. localPath starts null
        // because the file does not exist yet.
        selectedProduct?.let { product ->
            val downloadDocument =
                DownloadDocument(
                    productId = product.productId,
                    productName = product.name,
                    documentName = document.name,
                    localPath = null,
                    url = document.url,
                    version = document.version
                )

            // Exceptions from the flow reach the catch below, which logs them and ends collection,
            // so a failed download leaves the item in whatever state the last event set.
            @Suppress("TooGenericExceptionCaught")
            viewModelScope.launch {
                // The flow is collected off the main thread, which is why the branches use
                // postValue for changedIndex instead of setting value.
                withContext(dispatcherProvider.dispatcher) {
                    // The trailing collect() is what starts the flow; each event is handled by
                    // type in onEach.
                    downloadManager.state.downloadDocument(downloadDocument)
                        .onEach { event ->
                            when (event) {
                                is DownloadFinished -> {
                                    // Events are applied only while a DocumentsReadyState is
                                    // shown; if onProduct has since set DocumentsLoading or
                                    // DocumentsError, the event is dropped.
                                    val documents = documentsState.value
                                    if (documents is DocumentsReadyState) {
                                        for ((i, doc) in documents.documents.withIndex()) {
                                            // Every item with the finished URL is updated, not
                                            // just the first. For example, if two items share a
                                            // URL at indexes 1 and 4, both get the event and path,
                                            // and both indexes are posted.
                                            if (doc.url == event.url) {
                                                doc.download = event
                                                doc.localPath = event.path
                                                changedIndex.postValue(i)
                                            }
                                        }
                                    }
                                }
                                is DownloadProgress -> {
                                    val documents = documentsState.value
                                    if (documents is DocumentsReadyState) {
                                        for ((i, doc) in documents.documents.withIndex()) {
                                            // Progress rows are matched by the URL of the document
                                            // passed to onDocumentDownload, while the finished and
                                            // error branches match the URL carried by the event.
                                            if (doc.url == document.url) {
                                                doc.download = event
                                                changedIndex.postValue(i)
                                            }
                                        }
                                    }
                                }
                                is DownloadError -> {
                                    val documents = documentsState.value
                                    if (documents is DocumentsReadyState) {
                                        for ((i, doc) in documents.documents.withIndex()) {
                                            // Only the download state is replaced; localPath keeps
                                            // its earlier value.
                                            if (doc.url == event.url) {
                                                doc.download = event
                                                changedIndex.postValue(i)
                                            }
                                        }
                                    }
                                }
                                is DownloadStarted -> {
                                    // Nothing to update
                                }
                                is DownloadIdle -> {
                                    // Nothing to update
                                }
                            }
                        }.catch { ex ->
                            // Log error
                            LoggingContext.logger.log(LogMessage.ErrorMessage(ex))

                        }.collect()
                }
            }
        }
    }

    /**
     * [onDownloadDelete][onDownloadDelete]
     *
     * Delete a downloaded document. This function will delete the given [DownloadDocument] from the store.
     * If the document has been deleted the downloads are reloaded and a new [OfflineDocumentsReadyState] is emitted.
     *
     * @param document [DownloadDocument] to be deleted.
     */
    fun onDownloadDelete(document: DownloadDocument) {
        // Deletion runs on the background dispatcher; the coroutine then resumes in viewModelScope
        // to act on the result.
        viewModelScope.launch {
            val result =
                withLoggingContext(dispatcherProvider.dispatcher) {
                    documentStore.state.delete(document)
                }
            // On Error neither state is touched, so the list keeps showing the document that could
            // not be deleted.
            when (result) {
                is Success -> {
                    // Reloading the whole list, rather than removing one entry, makes
                    // downloadsState reflect the store after the delete.
                    onGetDownloads()
                }
                is Error -> {
                    // Nothing to update
                }
            }
        }
    }

    /**
     * [onGetDownloads][onGetDownloads]
     *
     * Load the locally stored downloads into [downloadsState].
     *
     */
    fun onGetDownloads() {
        // Set synchronously before the coroutine starts, so observers see loading at once.
        // LiveData's value setter requires the main thread, so this must be called from there.
        downloadsState.value = DownloadsLoading
        viewModelScope.launch {
            val local =
                withLoggingContext(dispatcherProvider.dispatcher) {
                    // Read on the dispatcher; the result is assigned to downloadsState after
                    // resuming in viewModelScope.
                    localDocuments.source.getDownloads()
                }
            when (local) {
                is Success -> {
                    downloadsState.value = OfflineDocumentsReadyState(local.value)
                }
                is Error -> {
                    downloadsState.value = DownloadsError
                }
            }
        }
    }

    /**
     * [onProduct][onProduct]
     *
     * Load the documentation of a product in the current language, falling back to English on failure.
     *
     * @param productId id of the product
     * @param productName name of the product
     */
    fun onProduct(
        productId: Int,
        productName: String
    ) {
        // Concurrent calls each launch their own fetch, and whichever finishes last decides
        // documentsState and selectedProduct.
        documentsState.value = DocumentsLoading
        viewModelScope.launch {
            val current =
                withLoggingContext(dispatcherProvider.dispatcher) {
                    documentRepository.flow.fetchDocumentation(
                        productName,
                        productId,
                        LanguageProvider.currentLanguage()
                    )
                }
            when (current) {
                is Success -> {
                    val api = current.value
                    // Product is built from the response's name and id; the other two arguments
                    // are passed as an empty string and 0.
                    selectedProduct = Product(api.productName, "", api.productId, 0)
                    documentsState.value = DocumentsReadyState(
                        api.documents.map {
                            // An item that already has a localPath is given a DownloadFinished for
                            // its URL, so it shows as downloaded before any new download event
                            // arrives.
                            DocumentItem(it.name, it.url, it.version, it.downlodable, it.localPath).also { item ->
                                it.localPath?.let { path ->
                                    item.download = DownloadFinished(it.url, path)
                                }
                            }
                        }
                    )
                }
                is Error -> {
                    // Locale.ENGLISH.language is "en"; if the current language was already that,
                    // the retry repeats the same request.
                    val fallbackLanguage = Locale.ENGLISH.language
                    // documentsState is already DocumentsLoading here; the fallback runs as a
                    // second coroutine launched from the first.
                    documentsState.value = DocumentsLoading
                    viewModelScope.launch {
                        val fallback =
                            withLoggingContext(dispatcherProvider.dispatcher) {
                                documentRepository.flow.fetchDocumentation(
                                    productName,
                                    productId,
                                    fallbackLanguage
                                )
                            }
                        when (fallback) {
                            is Success -> {
                                val api = fallback.value
                                // Unlike the first branch, this Product takes its name and id from
                                // the onProduct arguments, not from the response.
                                selectedProduct = Product(productName, "", productId, 0)
                                documentsState.value = DocumentsReadyState(
                                    api.documents.map {
                                        DocumentItem(
                                            it.name,
                                            it.url,
                                            it.version,
                                            it.downlodable,
                                            it.localPath
                                        )
                                            .also { item ->
                                                it.localPath?.let { path ->
                                                    item.download = DownloadFinished(it.url, path)
                                                }
                                            }
                                    }
                                )
                            }
                            is Error -> {
                                // Reached only when both languages fail; selectedProduct is left
                                // unchanged.
                                documentsState.value = DocumentsError
                            }
                        }
                    }
                }
            }
        }
    }
}
