/*
 * Checks how request answers are sorted into success and fail. JsonResult.isOk accepts status
 * 200000 alone. CallBack.filter handles a single result and ZipCallBack.filter handles a list of
 * them. Each callback here appends a line to the calls list, so one assert can check both the
 * order and the arguments of every call.
 */
package com.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The rules every request's answer goes through: JsonResult.isOk, CallBack.filter, ZipCallBack.filter. */
public class CallBackRulesTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private static <T> JsonResult<T> result(int status, String message, T data) {
        JsonResult<T> result = new JsonResult<>();
        result.status = status;
        result.message = message;
        result.data = data;
        return result;
    }

    private final CallBack<String> callBack = new CallBack<String>() {
        @Override
        public void success(String result) {
            calls.add("success " + result);
        }

        @Override
        public void fail(String message, int err_code) {
            calls.add("fail " + message + " " + err_code);
        }
    };

    private final ZipCallBack zipCallBack = new ZipCallBack() {
        @Override
        public void success(List<JsonResult> result) {
            calls.add("success " + result.size());
        }

        @Override
        public void fail(String message, int err_code) {
            calls.add("fail " + message + " " + err_code);
        }
    };

    @Test
    public void onlyStatus200000IsOk() {
        assertTrue(result(200000, "ok", null).isOk());
        assertFalse(result(200, "ok", null).isOk());
    }

    @Test
    public void callBackFilterRoutesByStatus() {
        // A null result fails with the generic network message and code -1. A non-ok result fails
        // with its own message and uses its status as the code.
        callBack.filter(null);
        callBack.filter(result(200000, "ok", "data"));
        callBack.filter(result(400009, "请先登录", "data"));
        assertEquals(Arrays.asList("fail 网络请求失败 -1", "success data", "fail 请先登录 400009"), calls);
    }

    /**
     * This passes only if filter catches what success throws; an exception escaping would fail the
     * test.
     */
    @Test
    public void callBackFilterSwallowsWhatTheCallbackThrows() {
        new CallBack<String>() {
            @Override
            public void success(String result) {
                throw new IllegalStateException("thrown by the screen");
            }

            @Override
            public void fail(String message, int err_code) {
            }
        }.filter(result(200000, "ok", "data"));
    }

    @Test
    public void zipFilterFailsOnTheFirstBadResultAndSkipsSuccess() {
        // A null list fails with -1, while an empty list counts as success with size 0.
        zipCallBack.filter(null);
        zipCallBack.filter(new ArrayList<JsonResult>());
        // Only the first bad result, status 400012, is reported. The later 400001 is ignored and
        // success is not called.
        zipCallBack.filter(Arrays.<JsonResult>asList(result(200000, "ok", "a"),
                result(400012, "登录已过期", null), result(400001, "其他", null)));
        zipCallBack.filter(Arrays.<JsonResult>asList(result(200000, "ok", "a"), result(200000, "ok", "b")));
        assertEquals(Arrays.asList("fail 网络请求失败 -1", "success 0", "fail 登录已过期 400012", "success 2"), calls);
    }
}
