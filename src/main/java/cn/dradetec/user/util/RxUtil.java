/*
 * Provides reusable RxJava 2 Flowable transformers for network calls, meant for compose().
 * rxSchedulerHelper moves work to the io scheduler and delivers on the Android main thread.
 * handleResult unwraps a BaseResponse into its data or turns a failed response into an error.
 * handleBaseResponse does the same check but passes the whole response on. createData wraps one
 * value in a Flowable that emits it and completes.
 */
package cn.dradetec.user.util;

import cn.dradetec.user.model.http.exception.ApiException;
import cn.dradetec.user.model.http.response.BaseResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * rx相关操作
 */
public class RxUtil {
    /**
     * 统一线程处理
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {    //compose简化线程
        // Upstream subscription and work run on Schedulers.io(), and every item and terminal event
        // is delivered on the Android main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 统一返回结果处理
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult() {   //compose判断结果
        // Defaults isShowDialog to true, so failures arrive as ApiException.
        return handleResult(true);
    }

    /**
     * 统一返回结果处理
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult(boolean isShowDialog) {   //compose判断结果
        // flatMap replaces each response with either a one-item Flowable of its data or an error,
        // so a failed response ends the stream.
        return upstream -> upstream.flatMap((BaseResponse<T> baseResponse) -> {
            if (baseResponse.isSuccess()) {
                return createData(baseResponse.getData());
            } else {
                // The error type tells subscribers apart: ApiException carries the server message
                // and code, while the plain Exception puts the message inside brackets after a
                // fixed prefix.
                if (isShowDialog) {
                    return Flowable.error(new ApiException(baseResponse.getMsg(), baseResponse.getCode()));
                } else {
                    return Flowable.error(new Exception("此消息不用弹出来 [" + baseResponse.getMsg() + "]"));
                }
            }
        });
    }

    /**
     * 统一返回结果处理
     */
    public static <T> FlowableTransformer<BaseResponse, BaseResponse> handleBaseResponse() {   //返回BaseResponse
        // Defaults isShowDialog to true, matching handleResult().
        return handleBaseResponse(true);
    }

    /**
     * 统一返回结果处理
     */
    public static <T> FlowableTransformer<BaseResponse, BaseResponse> handleBaseResponse(boolean isShowDialog) {   //返回BaseResponse
        return upstream -> upstream.flatMap((BaseResponse baseResponse) -> {
            if (baseResponse.isSuccess()) {
                // Re-emits the successful response itself as one item followed by completion,
                // buffering if downstream has not requested yet.
                return Flowable.create(new FlowableOnSubscribe<BaseResponse>() {
                    @Override
                    public void subscribe(FlowableEmitter<BaseResponse> emitter) throws Exception {
                        try {
                            emitter.onNext(baseResponse);
                            emitter.onComplete();
                        } catch (Exception e) {
                            if (isShowDialog) {
                                emitter.onError(e);
                            }
                        }
                    }
                }, BackpressureStrategy.BUFFER);
            } else {
                if (isShowDialog) {
                    return Flowable.error(new ApiException(baseResponse.getMsg(), baseResponse.getCode()));
                } else {
                    return Flowable.error(new Exception("此消息不用弹出来 [" + baseResponse.getMsg() + "]"));
                }
            }
        });
    }

    /**
     * 生成Flowable
     */
    public static <T> Flowable<T> createData(final T t) {  //创建用于发布的Flowable
        // Emits t once then completes, buffering the item until downstream requests it; RxJava 2
        // emitters do not pass null, so a null t ends the stream with an error instead of an item.
        return Flowable.create(new FlowableOnSubscribe<T>() {                                //创建Flowable（被订阅者）
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {         //调用FlowableEmitter的onNext（事件），onComplete（事件），onError（事件）
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);  //注意这里要开背压支持
    }
}
