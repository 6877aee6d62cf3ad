/*
 * Key names for values saved through SharedPreferences, gathered here so readers and writers use
 * the same strings.
 */
package com.library.tool;

/**
 * SharedPreference中的KEY
 */
public class PreferenceKey {

    /**
     * Each constant is the literal key under which a value is stored. Changing a string leaves
     * data saved under the old key unreadable, so keep existing values as they are and add new
     * keys for new data. FIRST_IN has a different modifier order from the rest, but it means the
     * same.
     */
    public static final String FIRST_IN = "first_in";
    final public static String STATUS = "status";
    final public static String HAS_LOGIN = "has_login";
    final public static String USER_Phone = "phone";
    final public static String USER_NAME = "nickname";
    final public static String SEXTYPE= "sextype";
    final public static String ID = "id";
    final public static String AVATAR = "user_avatar";
    final public static String USERINFO = "userinfo";
    final public static String SESSION = "user_session";
    final public static String LOGINTYPE = "logintype";
    final public static String qqAccount = "qqAccount";
    final public static String weixinAccount = "weixinAccount";
    final public static String weiboAccount = "weiboAccount";
    final public static String FOCUSDATA = "focusdata";
    final public static String FANSDATA = "fansdata";
    final public static String QUESTIONDATA = "questiondata";
    final public static String JINGDU="jingdu";
    final public static String WEIDU="weidu";
    final public static String GPS="gps";
}
