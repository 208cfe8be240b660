package com.ys7.sdk.devops.util.xlog;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.Provider;
import java.security.Security;

/**
 * Key agreement (ECDH) of the xlog encryption, which needs the Bouncy Castle provider.
 */
public class ECDHUtils {

    /**
     * Puts Bouncy Castle first among the security providers (replacing a platform copy of it).
     * Throws NoClassDefFoundError when the library is not loaded.
     */
    public static synchronized void setupBouncyCastle() {
        Provider provider = Security.getProvider(BouncyCastleProvider.PROVIDER_NAME);
        if (provider instanceof BouncyCastleProvider) {
            return;
        }
        if (provider != null) {
            Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
        }
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }
}
