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
 * AES-128-CBC helpers. The key and the IV are the UTF-8 bytes of the given strings, 16 bytes each.
 * PKCS5Padding in javax.crypto is PKCS7 padding for AES's 16-byte blocks.
 */
public class Cipher2Plugin {

    /** Encrypts the UTF-8 bytes of plain and returns them as Base64 text. */
    public String Encrypt_AesCbc128Padding7(String plain, String key, String iv) {
        byte[] out = run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8), key, iv);
        return Base64.getEncoder().encodeToString(out);
    }

    /** Decrypts Base64 text and returns the plain text read as UTF-8. */
    public String Decrypt_AesCbc128Padding7(String base64, String key, String iv) {
        byte[] in = Base64.getMimeDecoder().decode(base64.trim());
        return new String(run(Cipher.DECRYPT_MODE, in, key, iv), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] input, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            // Failures throw IllegalArgumentException here, whereas the cipher2 Flutter plugin
            // reports errors back to Dart over its method channel.
            throw new IllegalArgumentException("AES-128-CBC failed", e);
        }
    }
}
