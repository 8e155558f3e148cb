/*
 * Symmetric string encryption: Encrypt turns UTF-8 text into Base64 AES/CBC ciphertext and Decrypt
 * reverses it. Both go through getCipher, which builds the cipher from a fixed IV and a key that
 * generateKey derives with PBKDF2. Key and IV are recomputed identically on every call, so text
 * encrypted here decrypts only with these same constants.
 */
package com.garbeto.onlineapp.utils;

import android.util.Base64;

import java.security.Key;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptographyCJ {

        public static String Encrypt(String dados) throws Exception
        {
            Cipher c = getCipher(Cipher.ENCRYPT_MODE);
            // Base64.DEFAULT wraps the output with line breaks, so the returned string may contain
            // newlines.
            return Base64.encodeToString(c.doFinal(dados.getBytes("UTF-8")), Base64.DEFAULT);
        }

        public static Cipher getCipher(int mode) throws Exception
        {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding"); //modo de criptografia AES
            byte[] iv = "e675f725e675f725".getBytes("UTF-8"); //vetor de inicialização deve ter 16 bytes (128 bits)
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            // Every call runs the full key derivation, so each Encrypt or Decrypt pays the
            // 65536-iteration cost.
            c.init(mode, generateKey(), ivspec);
            return c;
        }
        public static String Decrypt(String dados) throws Exception
        {
            //transforma string base64 em bytes
            byte[] bytes = Base64.decode(dados, Base64.DEFAULT);
            //descriptografa
            Cipher c = getCipher(Cipher.DECRYPT_MODE);
            byte[] descriptografado = c.doFinal(bytes);
            return new String(descriptografado);
        }

        public static Key generateKey() throws Exception
        {
            // The length is in bits, so the derived key is 16 bytes, the size AES-128 takes.
            final int outputKeyLength = 128;
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            char[] password = "PLACEHOLDER_PASSWORD".toCharArray();
            byte[] salt = "PLACEHOLDER_SALT".getBytes("UTF-8");
            int iterationCount = 65536;
            KeySpec keySpec = new PBEKeySpec(password, salt, iterationCount, outputKeyLength);
            SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
            return new SecretKeySpec(secretKey.getEncoded(), "AES");
        }
}
