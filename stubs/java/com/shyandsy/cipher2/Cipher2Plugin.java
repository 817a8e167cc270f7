// Stand-in for the cipher2 plugin: AES-128-CBC with PKCS7 padding over javax.crypto, Base64 text
// on the encrypted side, UTF-8 text, key and IV.
package com.shyandsy.cipher2;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128-CBC helpers. The key and the IV are the UTF-8 bytes of the given strings and must be
 * 16 bytes each. PKCS5Padding in javax.crypto is PKCS7 padding for AES's 16-byte blocks.
 */
public class Cipher2Plugin {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public Cipher2Plugin() {
    }

    /** Encrypts the UTF-8 bytes of plain and returns them as Base64 text. */
    public String Encrypt_AesCbc128Padding7(String plain, String key, String iv) {
        byte[] out = run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8), key, iv);
        return Base64.getEncoder().encodeToString(out);
    }

    /** Decrypts Base64 text and returns the plain text read as UTF-8. */
    public String Decrypt_AesCbc128Padding7(String base64, String key, String iv) {
        byte[] in;
        try {
            in = Base64.getMimeDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("input is not Base64 text", e);
        }
        return new String(run(Cipher.DECRYPT_MODE, in, key, iv), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] input, String key, String iv) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] ivBytes = iv.getBytes(StandardCharsets.UTF_8);
        if (keyBytes.length != 16) {
            throw new IllegalArgumentException("AES-128 key must be 16 bytes, got " + keyBytes.length);
        }
        if (ivBytes.length != 16) {
            throw new IllegalArgumentException("CBC IV must be 16 bytes, got " + ivBytes.length);
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("AES-128-CBC "
                    + (mode == Cipher.ENCRYPT_MODE ? "encryption" : "decryption") + " failed", e);
        }
    }
}
