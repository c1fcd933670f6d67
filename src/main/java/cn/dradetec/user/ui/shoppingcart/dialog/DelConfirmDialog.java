/*
 * Centered confirmation popup that stores a goods id and a spec id passed to showDialog and then
 * shows itself. The confirm button hands those ids to the registered OnDelClickListener and
 * dismisses; the cancel button only dismisses. Call showDialog before confirm can fire, because
 * onClick reads the stored fields.
 */
package cn.dradetec.user.ui.shoppingcart.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.lxj.xpopup.core.CenterPopupView;

public class DelConfirmDialog extends CenterPopupView implements View.OnClickListener {

    private OnDelClickListener listener;
    /**
     * Both ids start as empty strings, so a confirm without a prior showDialog still passes
     * non-null ids.
     */
    private String goodsId = "";
    private String goods_spec_id = "";

    public DelConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_del_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both buttons share this listener, so onClick has to branch on the view id.
        findViewById(R.id.tv_cancel_del).setOnClickListener(this);
        findViewById(R.id.tv_sure_del).setOnClickListener(this);
    }

    public void showDialog(String goodsId, String goods_spec_id) {
        this.goodsId=goodsId;
        this.goods_spec_id=goods_spec_id;
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel_del:
                dismiss();
                break;
            case R.id.tv_sure_del:
                // The listener is optional. With none set, confirm behaves exactly like cancel.
                if(listener!=null) listener.confirmDelete(goodsId,goods_spec_id);
                dismiss();
                break;
        }
    }

    public void setOnDelClickListener(OnDelClickListener listener){
        this.listener=listener;
    }


    public interface OnDelClickListener{
        void confirmDelete(String goodsId,String goods_spec_id);
    }
}
