package com.videogo.http.core.client;

import java.io.File;
import java.io.FileFilter;

/**
 * Certificates the app received after its release, kept as .pem files in its files directory
 * ("cert"); the HTTPS clients trust them next to the ones in assets/cacert.pem.
 */
public class CertUpdateHelper {
    public static final String CERT_DIR = "cert";

    private static final CertUpdateHelper INSTANCE = new CertUpdateHelper();

    public static CertUpdateHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @return the local certificate files, or null when there are none
     */
    public File[] getLocalCert() {
        if (OblatixHttpClient.context == null) {
            return null;
        }
        File dir = new File(OblatixHttpClient.context.getFilesDir(), CERT_DIR);
        File[] certs = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && file.getName().endsWith(".pem");
            }
        });
        return certs == null || certs.length == 0 ? null : certs;
    }
}
