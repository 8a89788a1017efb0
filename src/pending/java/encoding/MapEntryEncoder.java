package encoding;

import java.io.IOException;
import java.util.Map;

/** Encodes a map entry as its key field followed by its value field. */
public final class MapEntryEncoder implements j6.c_2 {

    @Override
    public void a(Object obj, Object ctx2) throws IOException {
        // Throws ClassCastException if obj is not a Map.Entry.
        Map.Entry entry = (Map.Entry) obj;
        j6.d_2 context = (j6.d_2) ctx2;
        // The key is written before the value, under fields g and h.
        context.a(com.google.firebase.encoders.proto.b_2.g, entry.getKey());
        context.a(com.google.firebase.encoders.proto.b_2.h, entry.getValue());
    }
}
