package repair;

import de.telnevio.apps.android.core.Success;

import download.DownloadDocument;

import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Loads and exposes the repair state of a downloaded document.
 */
public interface RepairStateSource {
	StateFlowImpl loadState(DownloadDocument document);

	Success getCurrentState();

	Success getState(DownloadDocument document);
}
