package app.offline;

import app.offline.entity.OfflineDocument;

import java.util.ArrayList;

/**
 * Local store of documents saved for offline use.
 */
public interface OfflineDocumentDao {
    void insert(OfflineDocument document);
    void delete(OfflineDocument document);
    ArrayList getAll();
}
