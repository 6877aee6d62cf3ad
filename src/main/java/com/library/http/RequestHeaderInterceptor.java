/*
 * OkHttp interceptor that copies every outgoing request and adds a sign header, plus a session_id
 * header when Http.user_session passes the CheckUtil test.
 */
package com.library.http;

import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request.body();
        Request.Builder builder = request.newBuilder();
        if(!CheckUtil.isNull(Http.user_session)) {
            builder.addHeader("session_id", Http.user_session);
            // The signature is the MD5 of the session string joined directly to the salt literal,
            // so server and client must join them in this same order.
            builder.addHeader("sign", StringUtil.MD5(Http.user_session+"YOUR_SIGN_SALT"));
        }else{
            // With no session, the salt alone is hashed, so the sign header is always present.
            builder.addHeader("sign", StringUtil.MD5("YOUR_SIGN_SALT"));
        }
        // The rebuilt request goes on, not the original, so the added headers reach the server.
        return chain.proceed(builder.build());
    }
}
