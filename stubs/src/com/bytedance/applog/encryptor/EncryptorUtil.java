// Stand-in for the AppLog analytics SDK (not served): nothing is uploaded, so the payload is returned as given.
package com.bytedance.applog.encryptor;

import java.util.Arrays;

public final class EncryptorUtil {
    private EncryptorUtil() {
    }

    public static byte[] encrypt(byte[] data, int length) {
        return data == null ? null : Arrays.copyOf(data, length);
    }
}
