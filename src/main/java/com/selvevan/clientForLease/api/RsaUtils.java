/*
 * Turns a plain string into RSA ciphertext for sending. Both public methods hand the same embedded
 * key to one private encrypt helper, which decodes the key, runs the cipher over the UTF-8 bytes
 * and returns Base64 text. Nothing is cached, so every call rebuilds the key and the cipher.
 */
package com.selvevan.clientForLease.api;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of login and password fields before they are sent.
 * The public key below is this build's own (generated for it); the server's key is not in the
 * source, so only a backend holding the matching private key could read these values.
 */
public class RsaUtils {

    // 本构建自带的 RSA 1024 公钥 (X.509, Base64)
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDtAmPvBX79QJon+Psy+hDLqKjdConh2R6gdENGi0dsYtK8T3C6sOR+oYJC98HvAyJg/LmZT8MwRBJvRbbT0ZR1LXv4sXPzmW3CkFOx2TPww5J1Uukvao+TCl2rqgR2D3cimSfFw7FAHV5r08c3VynWRtIRmn0sZ2jt4s3LYy9/SwIDAQAB";

    /** Encrypts text (UTF-8) with the public key, RSA/ECB/PKCS1Padding, Base64 without wrapping. */
    public static String publicKeyEncrypt(String text) {
        return encrypt(PUBLIC_KEY, text);
    }

    /** Same as publicKeyEncrypt; used for the door-lock password fields. */
    public static String publicKeyEncrypt2(String text) {
        return encrypt(PUBLIC_KEY, text);
    }

    private static String encrypt(String key, String text) {
        try {
            // The Base64 key is decoded to bytes and parsed as an X.509 public key; a malformed
            // key fails here on every call.
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            // PKCS#1 v1.5 padding takes at least 11 bytes, so with a 1024-bit key the UTF-8 input
            // may be at most 128 - 11 = 117 bytes, or doFinal throws.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // NO_WRAP keeps the output on one line with no inserted newlines. The padding is
            // randomised, so the same text gives different ciphertext on each call.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure is rethrown unchecked, including a bad key, input that is too long or a
            // null text, so callers never get null back.
            throw new IllegalStateException("RSA encrypt failed", e);
        }
    }
}
