package repair;

import de.telnevio.apps.android.core.ApiResult;

import java.util.List;

import download.DownloadDocument;

import download.DownloadEvent;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The offline documents of the service documentation: download, delete and list them.
 */
public interface RepairStateSource {
	/** Downloads the document into the app's files and stores it as an offline document; the flow reports the download's progress. */
	StateFlow<DownloadEvent> downloadDocument(DownloadDocument document);

	/** Removes the offline document and its file. */
	ApiResult<Boolean> delete(DownloadDocument document);

	/** The offline documents stored so far. */
	ApiResult<List<DownloadDocument>> getDownloads();
}
