package unnamed;

import com.google.android.datatransport.Encoding;

/** A factory that can create transports from backend names, encodings and transformers. */
public interface TransportFactory {
  /**
   * Creates a transport from the specified backend name, an explicitly specified encoding and a
   * transformer.
   */
  EventSink2 createTransport(
      String backendName, Encoding encoding, Transformer4 payloadTransformer);
}
