/*
 * Groups small connection types: a Listener with error and success callbacks, a Network connected
 * flag, a NetworkEnvironment wrapping a Network, and a ConnectionController holding an environment
 * and a listener. Each value is fixed at construction, except the controller's listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class SdkCore {
    public interface Listener {
        void onError();

        void onSuccess();
    }

    public static class Network {
        private final boolean connected;

        public Network(boolean connected) {
            this.connected = connected;
        }

        public boolean isConnected() {
            return connected;
        }
    }

    public static class NetworkEnvironment {
        private final Network network;

        public NetworkEnvironment(Network network) {
            this.network = network;
        }

        public Network getNetwork() {
            return network;
        }
    }

    public static class ConnectionController {
        /**
         * Public and non-final, so callers can swap the listener after the controller is built.
         */
        public Listener listener;
        private final NetworkEnvironment environment;
        private boolean cancelled;

        public ConnectionController(NetworkEnvironment environment, Listener listener) {
            this.environment = environment;
            this.listener = listener;
        }

        public NetworkEnvironment getEnvironment() {
            return environment;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }
}
