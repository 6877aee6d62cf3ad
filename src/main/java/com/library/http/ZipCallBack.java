/*
 * Checks a batch of JsonResult replies and calls success once with the whole list only if every
 * element is ok.
 */
package com.library.http;

import java.util.List;

public abstract class ZipCallBack {

    public abstract void success(List<JsonResult> result);

    public abstract void fail(String message, int err_code);

    public void filter(List<JsonResult> response) {
        try {
            if(response!=null) {
                // The first failing element reports its own message and status; later elements are
                // not checked. An empty list passes straight to success.
                for (JsonResult result : response) {
                    if(!result.isOk()){
                        fail(result.message, result.status);
                        return;
                    }
                }
                success(response);
            }else {
                // A null list fails with the fixed code -1.
                fail("网络请求失败", -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
