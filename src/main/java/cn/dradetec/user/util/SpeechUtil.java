/*
 * Wraps the iFlytek speech SDK for the app: init registers the app id, and the two init methods
 * each create a shared recognizer or synthesizer once. Their init callbacks configure cloud
 * engines and parameters only when the SDK reports success. The other methods read or drive the
 * cached static instances and tolerate them being absent. isListening and isSpeaking report true
 * when no instance exists, while startSpeaking returns -1 in that case.
 */
package cn.dradetec.user.util;

import android.content.Context;
import android.os.Environment;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;

/**
 * 讯飞声音处理相关
 */
public class SpeechUtil {

    /**
     * 语音识别对象
     */
    private static SpeechRecognizer speechRecognizer;

    /**
     * 语音播报对象
     */
    private static SpeechSynthesizer speechSynthesizer;

    public static void init(Context context) {
        // Registers the app id with SpeechUtility, passed as "appid=<id>" built from
        // SpeechConstant.APP_ID.
        SpeechUtility.createUtility(context, SpeechConstant.APP_ID + "=YOUR_IFLYTEK_APP_ID");
    }

    public static SpeechRecognizer getSpeechRecognizer() {
        return speechRecognizer;
    }

    public static SpeechSynthesizer getSpeechSynthesizer() {
        return speechSynthesizer;
    }

    public static boolean isListening() {
        // Reports true when no recognizer exists, so a caller that waits for "not listening"
        // treats a missing recognizer as busy.
        return speechRecognizer != null ? speechRecognizer.isListening() : true;
    }

    public static boolean isSpeaking() {
        // Also true when no synthesizer exists, the same way as isListening.
        return speechSynthesizer != null ? speechSynthesizer.isSpeaking() : true;
    }

    public static void stopSpeaking() {
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
        }
    }

    /**
     * Returns the SDK's own result code, passing a null listener so no synthesis events are
     * received; -1 means the synthesizer was never created.
     */
    public static int startSpeaking(String text) {
        if (speechSynthesizer != null) {
            return speechSynthesizer.startSpeaking(text, null);
        }
        return -1;
    }

    public static void initSpeechRecognizer(Context context) {
        if (speechRecognizer == null) {
            // Creates only once; the callback sets parameters through the static field, not a
            // local, so it relies on that field already holding the new recognizer.
            speechRecognizer = SpeechRecognizer.createRecognizer(context, code -> {
                LogUtil.d("APP", "SpeechRecognizer init() code = " + code);
                if (code != ErrorCode.SUCCESS) {
                    LogUtil.d("APP", "初始化失败，错误码" + code);
                } else {
                    // 初始化成功，之后可以调用startListening开始听写
                    LogUtil.d("APP", "初始化成功设置参数");
                    // 清空参数
                    speechRecognizer.setParameter(SpeechConstant.PARAMS, null);
                    // 设置听写引擎
                    speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
                    // 设置返回结果格式
                    speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");

                    // 设置语言
                    speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
                    // 设置语言区域
                    speechRecognizer.setParameter(SpeechConstant.ACCENT, "mandarin");

                    LogUtil.d("APP", "last language:" + speechRecognizer.getParameter(SpeechConstant.LANGUAGE));

                    // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
                    speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
                    // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
                    speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "3000");
                    // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
                    speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "0");
                    // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
                    speechRecognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
                    // The recording goes to msc/iat.wav under the external storage root, so each
                    // session overwrites the previous file.
                    speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
                }
            });
        }
    }

    public static void initSpeechSynthesizer(Context context) {
        if (speechSynthesizer == null) {
            // Like the recognizer, it is created once and configured through the static field
            // inside its callback.
            speechSynthesizer = SpeechSynthesizer.createSynthesizer(context, code -> {
                LogUtil.d("kdxf", "InitListener init() code = " + code);
                if (code != ErrorCode.SUCCESS) {
                    LogUtil.d("kdxf", "初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                    // On failure nothing is configured, but the unconfigured synthesizer stays
                    // cached and the null check above blocks a retry.
                    return;
                }
                // 清空参数
                speechSynthesizer.setParameter(SpeechConstant.PARAMS, null);
                // 根据合成引擎设置相应参数
                speechSynthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
                // 设置在线合成发音人
                speechSynthesizer.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
                //设置合成语速
                speechSynthesizer.setParameter(SpeechConstant.SPEED, "50");
                //设置合成音调
                speechSynthesizer.setParameter(SpeechConstant.PITCH, "50");
                //设置合成音量
                speechSynthesizer.setParameter(SpeechConstant.VOLUME, "50");

                // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
                speechSynthesizer.setParameter(SpeechConstant.AUDIO_FORMAT,"wav");
                // Synthesized audio is written to msc/tts.wav under the external storage root and
                // is overwritten on each call.
                speechSynthesizer.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory()+"/msc/tts.wav");
            });
        }
    }
}
