/*
 * Encrypts and decrypts strings through Cipher2Plugin's AES-CBC calls, creating a new plugin on
 * each call and using the companion's shared key and iv.
 */
package com.almedor.naga

import com.shyandsy.cipher2.Cipher2Plugin

class CryptUtil {

    companion object {
        /**
         * key and iv are mutable and shared, so changing either affects every later encrypt and
         * decrypt call.
         */
        var key : String = "AES_KEY_16_BYTES"
        var iv : String = "yyyyyyyyyyyyyyyy"

        public fun encrypt(content : String): String {
            return Cipher2Plugin().Encrypt_AesCbc128Padding7(content, key, iv)
        }

        public fun decrypt(content : String): String {
            return Cipher2Plugin().Decrypt_AesCbc128Padding7(content, key, iv)
        }
    }
}
