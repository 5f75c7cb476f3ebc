/*
 * Opens a connection to a service at most once, sends one request built from the settings' payload
 * when the connection comes up, then disconnects. One lock guards both flags. As a result, connect
 * starts the client only on its first call, and onConnected sends only on its first callback.
 * Suspension and failure callbacks do nothing, so a failed connection sends no request.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

/**
 * Connects to a service once, sends a single request on connection and then disconnects.
 */
public final class ConnectionHelper implements ServiceClient.ConnectionCallbacks, ServiceClient.ConnectionFailedListener {
  public final RequestSettings clientSettings;
  public final ServiceConnectionClient client;
  public final Object lock = new Object();
  /**
   * Set by the first connect call; every later call returns without touching the client.
   */
  public boolean connectStarted = false;
  public boolean connected = false;

  public ConnectionHelper(Context context, Looper looper, RequestSettings settings) {
    this.clientSettings = settings;
    this.client =
        new ServiceConnectionClient(
            context,
            looper,
            this,
            this,
            12800000);
  }

  public final void disconnect() {
    synchronized (lock) {
      if (client.isConnected() || client.isConnecting()) {
        client.disconnect();
      }

      // Runs even when the client was neither connected nor connecting.
      Binder.flushPendingCommands();
    }
  }

  public final void connect() {
    synchronized (lock) {
      if (!connectStarted) {
        connectStarted = true;
        client.connect();
      }
    }
  }

  @Override
  public final void onConnectionSuspended(int cause) {
    // No op
  }

  @Override
  public final void onConnectionFailed(ConnectionOutcome connectionResult) {
    // No op
  }

  @Override
  public final void onConnected(Bundle bundle) {
    synchronized (lock) {
      if (connected) {
        return;
      }

      connected = true;

      // Any exception from getService or send is swallowed. The finally block still disconnects,
      // so the connection is released whether or not the send succeeds.
      try {
        client.getService().send(new ServiceRequest(clientSettings.getPayload()));
      } catch (Exception e) {
      } finally {
        // Clean up resources now that the request is made.
        disconnect();
      }
    }
  }
}
