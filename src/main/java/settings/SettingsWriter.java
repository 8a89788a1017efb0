/*
 * Writes one keyed string value with extras and a source, identified by id.
 */
package settings;

import java.util.Map;

public interface SettingsWriter {
    void write(String id, String key, String value, Map<String, String> extras, String source);
}
