/*
 * Hashes the text's UTF-8 bytes with MessageDigest and hex-encodes the 16-byte result into 32
 * characters.
 */
package cn.dradetec.user.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests.
 */
public class EncryptUtil {

    /**
     * MD5 of the UTF-8 text, in upper-case hex.
     */
    public static String encryptMD5(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so byte -1 prints FF instead of a
                // sign-extended value.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
