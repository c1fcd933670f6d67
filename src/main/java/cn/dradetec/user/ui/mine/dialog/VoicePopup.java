/*
 * Centred popup showing the speech input level as five bars, with a button that ends recognition.
 * showVolume lights the first N bars for a level from 1 to 5; the complete button stops the
 * recognizer held by SpeechUtil, which ends recording, and then dismisses the popup. The bar views
 * are assigned in onCreate, so showVolume must only be called once the popup has been created.
 */
package cn.dradetec.user.ui.mine.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;
import cn.dradetec.user.util.SpeechUtil;

import com.lxj.xpopup.core.CenterPopupView;

public class VoicePopup extends CenterPopupView {

    private TextView tvComplete;
    /**
     * Bar views from lowest to highest level; their selected state drives how each bar is drawn.
     */
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private View line5;

    public VoicePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvComplete =  (TextView)findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(view->{
            SpeechUtil.getSpeechRecognizer().stopListening();   //结束识别，关闭录音
            dismiss();
        });

        line1 = findViewById(R.id.view_line1);
        line2 = findViewById(R.id.view_line2);
        line3 = findViewById(R.id.view_line3);
        line4 = findViewById(R.id.view_line4);
        line5 = findViewById(R.id.view_line5);
    }
    public void showVolume(int volume){
        switch (volume){
            case 1:
                line1.setSelected(true);
                line2.setSelected(false);
                line3.setSelected(false);
                line4.setSelected(false);
                line5.setSelected(false);
                break;
            case 2:
                line1.setSelected(true);
                line2.setSelected(true);
                line3.setSelected(false);
                line4.setSelected(false);
                line5.setSelected(false);
                break;
            case 3:
                line1.setSelected(true);
                line2.setSelected(true);
                line3.setSelected(true);
                line4.setSelected(false);
                line5.setSelected(false);
                break;
            case 4:
                line1.setSelected(true);
                line2.setSelected(true);
                line3.setSelected(true);
                line4.setSelected(true);
                line5.setSelected(false);
                break;
            case 5:
                line1.setSelected(true);
                line2.setSelected(true);
                line3.setSelected(true);
                line4.setSelected(true);
                line5.setSelected(true);
                break;
        }
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice;
    }
}
