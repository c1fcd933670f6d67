/*
 * Builds the networking chain as singletons. Fresh Retrofit and OkHttp builders feed
 * provideClient, which adds the header interceptor and timeouts. provideMainRetrofit then points
 * that client at EnvUtil's base URL. MainApis is generated from the resulting Retrofit. The
 * @MainUrl qualifier keeps this Retrofit apart from any unqualified Retrofit binding.
 */
package cn.dradetec.user.di.module;

import cn.dradetec.user.di.qualifier.MainUrl;
import cn.dradetec.user.model.http.api.MainApis;
import cn.dradetec.user.model.http.interceptor.HeadRequestInterceptor;
import cn.dradetec.user.util.EnvUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class HttpModule {

    /**
     * The builders are singletons and are changed in place. Each one feeds exactly one build here;
     * another consumer of the same builder would inherit the settings already added to it.
     */
    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    @MainUrl
    Retrofit provideMainRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, EnvUtil.getBaseUrl());
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        // Every request carries the app's headers (source, mobile, token, version, imei).
        builder.addInterceptor(new HeadRequestInterceptor());
        // A connection that takes over 15 s, or a read or write that stalls over 20 s, fails the
        // call with an IOException.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        return builder.build();
    }

    @Singleton
    @Provides
    MainApis provideMainService(@MainUrl Retrofit retrofit) {
        return retrofit.create(MainApis.class);
    }

    /**
     * baseUrl throws IllegalArgumentException for a malformed URL or a path not ending in "/".
     * Gson converts the bodies, and the RxJava2 adapter lets MainApis methods return RxJava types.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String url) {
        return builder
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
