package encoding;

import com.google.firebase.encoders.EncodingException;

/**
 * An encoder that throws an exception for any value it is given.
 */
public final class UnknownTypeEncoder implements j6.c_2 {

  @Override
  public void a(Object obj, Object ctx2) {
    // For anonymous or local classes getCanonicalName returns null, so the message reads "null".
    throw new EncodingException(
        "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
