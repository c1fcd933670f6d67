// Stand-in for the version checker (com.allenliu.versionchecklib): version request and APK download with OkHttp; only what this app calls.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the version checker's DownloadBuilder (v2.builder): executeMission(context) sends
 * the version request with OkHttp (GET: parameters in the query; POST: a form; the headers given)
 * and hands a successful response's body to RequestVersionListener on the main thread (any other
 * outcome to onRequestVersionFailure). When that returns UIData, the dialog made by the
 * CustomVersionDialogListener is shown: its versionchecklib_version_dialog_commit view downloads
 * the APK at UIData's URL to the app's cache (versionchecklib/update.apk; reused when present
 * unless setForceRedownload(true)), reporting to the APKDownloadListener; its
 * versionchecklib_version_dialog_cancel view (or the back key) dismisses it and tells the
 * OnCancelListener, then the ForceUpdateListener when one is set. The APK is not installed.
 */
public class DownloadBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final RequestVersionBuilder request;
    private final RequestVersionListener requestVersionListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ForceUpdateListener forceUpdateListener;
    private boolean forceRedownload;
    private CustomVersionDialogListener customVersionDialogListener;
    private OnCancelListener onCancelListener;
    private APKDownloadListener apkDownloadListener;

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener listener) {
        this.request = request;
        this.requestVersionListener = listener;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        this.apkDownloadListener = listener;
        return this;
    }

    /**
     * The builder itself sends the request here, and later the download; the real library runs the
     * mission through its own service and activities, and this stub starts neither.
     */
    public void executeMission(final Context context) {
        Request httpRequest;
        try {
            httpRequest = buildRequest();
        } catch (RuntimeException e) {
            main.post(() -> failed("bad version request url: " + request.url));
            return;
        }
        CLIENT.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> failed(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        final String message = "HTTP " + response.code();
                        main.post(() -> failed(message));
                        return;
                    }
                    final String text = body.string();
                    main.post(() -> succeeded(context, text));
                } catch (IOException e) {
                    main.post(() -> failed(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.addHeader(header.getKey(), String.valueOf(header.getValue()));
        }
        if (request.method == HttpRequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : request.params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            return builder.url(request.url).post(form.build()).build();
        }
        HttpUrl url = HttpUrl.get(request.url);
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (Map.Entry<String, Object> param : request.params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.url(urlBuilder.build()).get().build();
    }

    private void failed(String message) {
        if (requestVersionListener != null) {
            requestVersionListener.onRequestVersionFailure(message);
        }
    }

    private void succeeded(Context context, String body) {
        if (requestVersionListener == null) {
            return;
        }
        UIData uiData = requestVersionListener.onRequestVersionSuccess(this, body);
        // With no CustomVersionDialogListener nothing is shown here, while the real library then
        // shows its own default update dialog.
        if (uiData != null && customVersionDialogListener != null) {
            showDialog(context, uiData);
        }
    }

    private void showDialog(final Context context, final UIData uiData) {
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        if (dialog == null) {
            return;
        }
        View commit = dialog.findViewById(id(context, "versionchecklib_version_dialog_commit"));
        View cancel = dialog.findViewById(id(context, "versionchecklib_version_dialog_cancel"));
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download(context, uiData.getDownloadUrl());
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.cancel());
        }
        dialog.setOnCancelListener(d -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            if (forceUpdateListener != null) {
                forceUpdateListener.onShouldForceUpdate();
            }
        });
        dialog.show();
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * Only the APKDownloadListener hears of progress here; by default the real library also shows
     * a downloading dialog and a notification while the APK loads.
     */
    private void download(Context context, String url) {
        final APKDownloadListener l = apkDownloadListener;
        final File file = new File(new File(context.getCacheDir(), "versionchecklib"), "update.apk");
        if (!forceRedownload && file.isFile() && file.length() > 0) {
            main.post(() -> {
                if (l != null) l.onDownloadSuccess(file);
            });
            return;
        }
        Request httpRequest;
        try {
            httpRequest = new Request.Builder().url(url).get().build();
        } catch (RuntimeException e) {
            main.post(() -> {
                if (l != null) l.onDownloadFail();
            });
            return;
        }
        CLIENT.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    if (l != null) l.onDownloadFail();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = new File(file.getPath() + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = file.getParentFile();
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[16 * 1024];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                final int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    main.post(() -> {
                                        if (l != null) l.onDownloading(percent);
                                    });
                                }
                            }
                        }
                    }
                    if (file.exists() && !file.delete() || !part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    main.post(() -> {
                        if (l != null) l.onDownloadSuccess(file);
                    });
                } catch (IOException | RuntimeException e) {
                    part.delete();
                    main.post(() -> {
                        if (l != null) l.onDownloadFail();
                    });
                }
            }
        });
    }
}
