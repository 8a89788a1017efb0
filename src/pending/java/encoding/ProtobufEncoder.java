/*
 * Encodes a PlantModel to a byte stream: it creates a proto encoder context over the stream and
 * the held encoder maps, looks up the encoder registered for PlantModel, and runs it. The nested
 * Builder declares a shared static UnknownTypeEncoder fallback.
 */
package encoding;

import app.model3.PlantModel;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class ProtobufEncoder {

  public static final class Builder implements k6.a_2<Builder> {
    public static final UnknownTypeEncoder fallback = new UnknownTypeEncoder();

  }
  public final HashMap objectEncoders;
    public final UnknownTypeEncoder fallbackEncoder;
    public final HashMap valueEncoders;

    public ProtobufEncoder(HashMap map, HashMap map2, UnknownTypeEncoder objectEncoder) {
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = objectEncoder;
    }

    public void encode(PlantModel obj, ByteArrayOutputStream outputStream) throws IOException {
        com.google.firebase.encoders.proto.b_2 context = new com.google.firebase.encoders.proto.b_2(outputStream, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
        j6.a_2 encoder = (j6.c_2) this.objectEncoders.get(PlantModel.class);
        // Without a PlantModel entry in objectEncoders this throws EncodingException before any
        // encoder runs.
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(PlantModel.class));
        }
        encoder.a(obj, context);
    }
}
