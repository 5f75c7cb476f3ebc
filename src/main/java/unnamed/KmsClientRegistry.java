package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

/** Maintains a global list of KMS clients. */
public final class KmsClientRegistry {
  /**
   * Copy-on-write list, so a lookup iterates over a snapshot and is not disturbed by registrations
   * made meanwhile.
   */
  public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList<>();

  /**
   * Returns the first registered client that reports support.
   *
   * @throws GeneralSecurityException if no client reports support.
   */
  public static KeyManagementClient getClient(String uri) throws GeneralSecurityException {
    // Registration order decides which client wins. The uri is used only in the error message.
    for (KeyManagementClient client : (CopyOnWriteArrayList<KeyManagementClient>) clients) {
      if (client.isSupported()) {
        return client;
      }
    }
    throw new GeneralSecurityException("No KMS client does support: " + uri);
  }
}
