/*
 * Holds a single code String, null until setCode is called.
 */
package cn.melbelia.springblowing.bean;

public class CodeBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
