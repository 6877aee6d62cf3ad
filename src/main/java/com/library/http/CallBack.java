/*
 * Turns a JsonResult into exactly one success or fail callback, sending a null response, a non-ok
 * status and a normal payload each to its own branch.
 */
package com.library.http;

public abstract class CallBack<T> {

    public abstract void success(T result);

    public abstract void fail(String message, int err_code);

    /**
     * The callback runs inside the try, so an exception thrown by success or fail is printed and
     * swallowed, not passed to the caller.
     */
    public void filter(JsonResult<T> response) {
        try {
            if (response == null) {
                // A null response gets the fixed error code -1, which no server status supplies.
                fail("网络请求失败", -1);
            } else if (response.isOk()) {
                success(response.data);
            } else {
                fail(response.message, response.status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
