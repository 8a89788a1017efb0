/*
 * Records one event with its index, extras, source, timestamp and async flag.
 */
package settings;

import java.util.Map;

public interface EventWriter {
    void write(String id, String key, String type, int index, Map<String, String> extras, String source, long timestamp, boolean async);
}
