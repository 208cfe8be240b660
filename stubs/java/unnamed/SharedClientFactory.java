// Stand-in for SharedClientFactory (a React Native OkHttpClientFactory, not served): hands React Native the app's own client.
package unnamed;

import com.facebook.react.modules.network.OkHttpClientFactory;

import okhttp3.OkHttpClient;

public class SharedClientFactory implements OkHttpClientFactory {

    private final OkHttpClient client;

    public SharedClientFactory(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public OkHttpClient createNewNetworkModuleClient() {
        return client;
    }
}
