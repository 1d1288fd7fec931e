/*
 * Wraps the first X509 trust manager from the default TrustManagerFactory and forwards each check
 * to it. The factory is initialised with a null KeyStore, so it uses the platform's trust store.
 */
package unnamed;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of the app's HTTP clients: it checks certificates against the system's trusted
 * authorities, as the platform's default trust manager does.
 */
public final class AppTrustManager implements X509TrustManager {
    public final X509TrustManager platform;

    /**
     * Throws if the factory cannot be created or initialised, or if it yields no X509TrustManager,
     * so no instance exists without a delegate.
     */
    public AppTrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // Only the first matching manager is kept; any later ones are ignored.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        if (found == null) {
            throw new IllegalStateException("No X509TrustManager");
        }
        this.platform = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Each check throws CertificateException when the platform rejects the chain.
        this.platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return this.platform.getAcceptedIssuers();
    }
}
