/*
 * Holds the base address of the server interface as a static string.
 */
package cn.melbelia.springblowing.utils;

public class ContantsUtils {
    /**
     * 接口地址
     */
    public static String Http = "https://api.example";
}
