package repair;

import de.telnevio.apps.android.core.Success;

import download.DownloadDocument;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Loads and exposes the repair state of a downloaded document.
 */
public interface RepairStateSource {
	MutableStateFlow loadState(DownloadDocument document);

	Success getCurrentState();

	Success getState(DownloadDocument document);
}
