/*
 * Computes MD5 digests and returns them as lower-case hex strings.
 */
package cn.melbelia.springblowing.utils.pay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {

    /**
     * MD5 of buffer as lower-case hex.
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The mask gives 0..255 and %02x pads to two digits, so byte 0x0A prints 0a and
                // the 16-byte digest gives 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Callers get null here, not an exception.
            return null;
        }
    }
}
