/*
 * Static string helpers for hashing, input checks and number formatting, with no shared state.
 */
package com.library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtil {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text.
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte an unsigned int, so byte -1 prints as ff and not
                // ffffffff.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must support, so this branch is not expected
            // to run.
            throw new RuntimeException(e);
        }
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobile(String phone) {
        // matches requires the whole string to fit the pattern; a null phone throws
        // NullPointerException.
        return phone.matches("1\\d{10}");
    }

    /**
     * Only English letters and digits.
     */
    public static boolean isDigitalAndAlphabet(String password) {
        return password.matches("[A-Za-z0-9]+");
    }

    /**
     * Two decimals, e.g. 25 gives "25.00".
     */
    public static String to2Decimal(double value) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounds
        // HALF_UP to 2.68 instead of following its binary value.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static double to2Double(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Text that is not a number, or null, gives 0.
     */
    public static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public static double toDouble(double value) {
        return value;
    }
}
