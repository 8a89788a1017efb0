/*
 * Contract for templates: getTemplates lists them all, and downloadTemplate streams one of them by
 * id as an InputStream.
 */
package app.api4;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.Template;

import java.io.InputStream;
import java.util.List;

public interface TemplateApi {
  ApiResult<List<Template>> getTemplates();

  ApiResult<InputStream> downloadTemplate(String templateId);
}
