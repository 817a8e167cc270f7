package com.almedor.naga

import com.shyandsy.cipher2.Cipher2Plugin

class CryptUtil {

    companion object {
        var key : String = "AES_KEY_16_BYTES"
        var iv : String = "yyyyyyyyyyyyyyyy"

        public fun encrypt(content : String): String {
            var c = Cipher2Plugin()
            val output = c.Encrypt_AesCbc128Padding7(content, key, iv)
            return output;
        }

        public fun decrypt(content : String): String {
            var c = Cipher2Plugin()
            val output = c.Decrypt_AesCbc128Padding7(content, key, iv)
            return output;
        }
    }
}
