package app.api4;

import de.telnevio.apps.android.core.AppResult;
import de.telnevio.apps.android.core.entity.Template;

import java.io.InputStream;
import java.util.List;

public interface TemplateApi {
  /**
   * Lists the available templates.
   */
  AppResult<List<Template>> getTemplates();

  /**
   * Streams one template's content by id; the caller must close the stream.
   */
  AppResult<InputStream> downloadTemplate(String templateId);
}
