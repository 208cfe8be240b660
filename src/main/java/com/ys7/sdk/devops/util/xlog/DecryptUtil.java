package com.ys7.sdk.devops.util.xlog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns an xlog file into readable text. The app's xlog (the mars xlog stand-in) writes plain
 * text lines, which are copied as they are; a file holding binary (encrypted) blocks can't be read
 * without its key and gives a DecryptException, on which the viewer asks for the private key.
 */
public class DecryptUtil {

    public static void decrypt(File source, File target) throws IOException, DecryptException {
        byte[] content = readAll(source);
        for (byte b : content) {
            if (b == 0) {
                throw new DecryptException("encrypted xlog: " + source.getName());
            }
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(content);
        }
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] content = new byte[(int) file.length()];
            int offset = 0;
            while (offset < content.length) {
                int read = in.read(content, offset, content.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return content;
        }
    }
}
