/*
 * Maps welcome-page data to AssistantWelcomePageData, returning null when the firmware version is
 * missing.
 */
package ad.mapping

import norrelin.welcome.NorreLinWelcomePageData
import app.data.assistant.AssistantWelcomePageData

fun NorreLinWelcomePageData.toAdModel(): AssistantWelcomePageData?
{
	val version: String = this.firmwareVersion ?: return null

	return AssistantWelcomePageData(version)
}
