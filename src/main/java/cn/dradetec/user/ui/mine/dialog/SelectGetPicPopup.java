/*
 * Bottom sheet offering take-photo, pick-from-album and cancel. Each option calls the matching
 * method of the listener passed to the constructor, skipping the call when the listener is null,
 * and then dismisses the sheet, so the caller hears the choice before the sheet closes.
 */
package cn.dradetec.user.ui.mine.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.lxj.xpopup.core.BottomPopupView;

public class SelectGetPicPopup extends BottomPopupView {
    public OnCallBackListener listener;
    public SelectGetPicPopup(@NonNull Context context,OnCallBackListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up here because the popup has inflated the layout from getImplLayoutId
        // by the time onCreate runs.
        findViewById(R.id.tv_take_picture).setOnClickListener(view -> {
            if (listener!=null){
                listener.takePic();
            }
            dismiss();
        });
        findViewById(R.id.tv_local_photo).setOnClickListener(view->{
            if (listener!=null){
                listener.localPhoto();
            }
            dismiss();
        });

        findViewById(R.id.tv_cancel).setOnClickListener(view->{
            if (listener!=null){
                listener.cancel();
            }
            dismiss();
        });
    }

    /**
     * onShow and onDismiss only defer to the base class.
     */
    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_get_pic_type;
    }

    public interface OnCallBackListener{
        void takePic();

        void localPhoto();

        void cancel();
    }
}
