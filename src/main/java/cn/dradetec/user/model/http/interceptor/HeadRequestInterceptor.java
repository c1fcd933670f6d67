/*
 * Adds header values to every request passing through this OkHttp interceptor, then hands the
 * rebuilt request on down the chain.
 */
package cn.dradetec.user.model.http.interceptor;

import cn.dradetec.user.app.App;
import cn.dradetec.user.util.DeviceIdUtil;
import cn.dradetec.user.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求头拦截器
 */
public class HeadRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // mobile and token are read from SPUtils on each call, so updated stored values take
        // effect on the next request; addHeader appends rather than replaces.
        return chain.proceed(
                chain.request()
                        .newBuilder()
                        .addHeader("source", "2")
                        .addHeader("mobile", SPUtils.getInstance().getString("mobile"))
                        .addHeader("token", SPUtils.getInstance().getString("token"))
                        .addHeader("version", "2.8.6")
                        .addHeader("imei", DeviceIdUtil.getAndroidId(App.getInstance()))
                        .build());
    }
}
