/*
 * Detail screen for one message: it shows the title and content of the MessageInfo given to
 * newInstance, and the back button pops it off the fragment stack.
 */
package cn.dradetec.user.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleFragment;
import cn.dradetec.user.model.bean.kt.vo.MessageInfo;

public class MessageDetailFragment extends SimpleFragment {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.message_content_text)
    TextView contentText;
    private MessageInfo message;

    /**
     * The message is set on the field directly rather than through arguments; a null info leaves
     * both text views as the layout defines them.
     */
    public static MessageDetailFragment newInstance(MessageInfo info) {
        MessageDetailFragment detailFragment = new MessageDetailFragment();
        detailFragment.message = info;
        return detailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_detail;
    }

    @Override
    protected void initEventAndData() {
        // Skips filling the views when no message was supplied.
        if(message!=null){
            titleText.setText(message.getTitle());
            contentText.setText(message.getContent());
        }
    }

    @Override
    public void initImmersionBar() {

    }

    @OnClick(R.id.img_back)
    public void onClick(View view){
        if(view.getId()==R.id.img_back){
            // Returns to the previous fragment, normally the message list that started this
            // screen.
            pop();
        }
    }
}
