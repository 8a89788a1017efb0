/*
 * Data access contract for OfflineDocument rows: insert one, delete one, or read all into an
 * ArrayList.
 */
package app.offline;

import de.telnevio.data.service.source.entities.OfflineDocument;

import java.util.ArrayList;

public interface OfflineDocumentDao {
    void insert(OfflineDocument document);
    void delete(OfflineDocument document);
    ArrayList getAll();
}
