/*
 * Holds the session_id String, null until setSession_id is called, and no other state.
 */
package cn.melbelia.springblowing.bean;

public class LoginBean {
    private String session_id;

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }
}
