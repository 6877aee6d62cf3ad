package com.library.utils;

public class CheckUtil {

    /**
     * Both null and "" count as null.
     */
    public static boolean isNull(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Either side may be null; two nulls are equal.
     */
    public static boolean checkEquels(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Strength from the kinds of characters used (digits, lower-case letters, upper-case letters,
     * anything else): one kind is "弱", two are "中", three or more are "强".
     */
    public static String checkPassword(String password) {
        boolean digit = false;
        boolean lower = false;
        boolean upper = false;
        boolean other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else {
                other = true;
            }
        }
        int kinds = (digit ? 1 : 0) + (lower ? 1 : 0) + (upper ? 1 : 0) + (other ? 1 : 0);
        if (kinds >= 3) {
            return "强";
        } else if (kinds == 2) {
            return "中";
        }
        return "弱";
    }
}
