/*
 * One-shot value context: the first call to c or d writes its value through the proto encoder
 * context using the current pendingEncoder and inline settings. Any later call to either method
 * throws EncodingException.
 */
package encoding;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Accepts a single value and writes it through the wrapped proto encoder context.
 */
public final class ValueEncoderContext implements j6.f_2 {

    public j6.b_2 pendingEncoder;
    public final com.google.firebase.encoders.proto.b_2 objectEncoder;
    public boolean valueSet = false;
    public boolean inline = false;

    public ValueEncoderContext(com.google.firebase.encoders.proto.b_2 objectEncoderContext) {
        this.objectEncoder = objectEncoderContext;
    }

    @Override
    public j6.f_2 c(String str) throws IOException {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before the write, so a write that throws still leaves the context used
        // up.
        this.valueSet = true;
        this.objectEncoder.d(this.pendingEncoder, str, this.inline);
        return this;
    }

    @Override
    public j6.f_2 d(boolean z) throws IOException {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
        // Booleans go through the integer path, as 1 for true and 0 for false.
        this.objectEncoder.c(this.pendingEncoder, z ? 1 : 0, this.inline);
        return this;
    }
}
