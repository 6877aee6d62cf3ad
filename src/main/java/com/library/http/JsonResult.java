/*
 * Generic holder for a server reply: a payload, a message and a numeric status.
 */
package com.library.http;

public class JsonResult<T> {

    public T data;
    public String message;
    public int status;

    public boolean isOk(){
        // Only the exact value 200000 counts as success; an unset status stays 0 and fails.
        return status == 200000;
    }

    @Override
    public String toString(){
        return JsonUtil.toJson(this);
    }

}
