/*
 * Signs a parameter map: getVivoSign builds the text to sign, and md5 turns UTF-8 text into
 * lowercase hex. It keeps no state.
 */
package com.melranor.addmodule.vivo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class VivoSignUtils {
    /**
     * vivo's payment signature: the non-empty entries (signature and signMethod left out), sorted
     * by key and joined as key=value with &, then &, the MD5 of appKey, and the MD5 of it all.
     */
    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder content = new StringBuilder();
        // TreeMap orders keys by String.compareTo, so uppercase sorts before lowercase (B before
        // a); the copy leaves the caller's map as it was, and a null key throws
        // NullPointerException.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value == null || value.isEmpty() || key.equals("signature") || key.equals("signMethod")) {
                continue;
            }
            content.append(key).append('=').append(value).append('&');
        }
        // Each kept pair ends with &, so the key's hash follows straight on; with no pairs,
        // md5(appKey) alone is signed.
        content.append(md5(appKey));
        return md5(content.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x gives two digits per byte, so every result has 32 characters; a byte of -1
                // prints as ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
