/*
 * Builds an ordered list of content blocks for a new group. Each tap on an add button appends a
 * big-image, small-image or text block to editBeanList, and setEditAreaContent then rebuilds
 * ll_content_edit from that list. Each rebuilt block view gets up, down, top and delete controls
 * whose listener captures the block and its index at build time. Every move or delete edits
 * editBeanList and then rebuilds the whole area, so the captured indices always match the views
 * currently shown. editBeanList is the only state the blocks share.
 */
package cn.dradetec.user.ui.group;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.NewGroupContract;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.presenter.NewGroupPresenter;
import cn.dradetec.user.widget.DesignTextView;

import java.util.ArrayList;
import java.util.List;

public class NewGroupFragment extends BaseFragment<NewGroupPresenter>
        implements NewGroupContract.ResponseView {

    public static NewGroupFragment newInstance() {
        return new NewGroupFragment();
    }

    @BindView(R.id.ll_content_edit)
    LinearLayout ll_content_edit;

    /**
     * Block order here is the display order in ll_content_edit; type 0 is a big image, 1 a small
     * image and 2 text.
     */
    private ArrayList<EditBean> editBeanList = new ArrayList<>();

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
    }

    @OnClick({R.id.iv_back, R.id.ll_add_big_image, R.id.ll_add_small_image, R.id.ll_add_text, R.id.btn_release})
    public void onClickView(View view) {
        // Each add case appends one block and rebuilds; for example, big image then text gives
        // types [0, 2], shown in that order.
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.ll_add_big_image://添加大图
                editBeanList.add(new EditBean(0));
                setEditAreaContent();
                break;
            case R.id.ll_add_small_image://添加小图
                editBeanList.add(new EditBean(1));
                setEditAreaContent();
                break;
            case R.id.ll_add_text://添加文字
                editBeanList.add(new EditBean(2));
                setEditAreaContent();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_group;
    }

    @Override
    public void requestCollectionListSuccess(List<CollectionBean> collectionBeans) {

    }

    /**
     * One content block; type selects which layout setEditAreaContent inflates for it.
     */
    private class EditBean {
        public int type;
        public String bigImageUrl;
        public List<String> smallImageUrlList;
        public String text;

        public EditBean(int type) {
            this.type = type;
        }
    }

    private void setEditAreaContent() {
        // Clears the area first so it exactly mirrors editBeanList; without this, each rebuild
        // would append duplicate views.
        ll_content_edit.removeAllViews();
        int size = editBeanList.size();
        // i is the block's current position and is handed to its controls; a type other than 0, 1
        // or 2 gets no view.
        for (int i = 0; i < size; i++) {
            EditBean editBean = editBeanList.get(i);
            if (editBean.type == 0) {//添加大图片
                addBigImageContent(editBean, i);
            }
            if (editBean.type == 1) {//添加小图片
                addSmallImageContent(editBean, i);
            }
            if (editBean.type == 2) {//添加文字
                addTextContent(editBean, i);
            }
        }
    }

    private void addBigImageContent(EditBean editBean, int index) {
        // Each block view is inflated and added in list order, so child positions in
        // ll_content_edit match list indices.
        View view = getLayoutInflater().inflate(R.layout.fragment_new_group_big_image, null);
        ll_content_edit.addView(view);
        DesignTextView tv_up = (DesignTextView) view.findViewById(R.id.tv_up);
        DesignTextView tv_down = (DesignTextView) view.findViewById(R.id.tv_down);
        DesignTextView tv_top = (DesignTextView) view.findViewById(R.id.tv_top);
        DesignTextView tv_delete = (DesignTextView) view.findViewById(R.id.tv_delete);
        // Connects the four controls to this block and the index it holds in this rebuild.
        setOn_U_D_T_D_ClickListener(tv_up, tv_down, tv_top, tv_delete, editBean, index);
    }

    private void addSmallImageContent(EditBean editBean, int index) {
        View view = getLayoutInflater().inflate(R.layout.fragment_new_group_small_image, null);
        ll_content_edit.addView(view);
        DesignTextView tv_up = (DesignTextView) view.findViewById(R.id.tv_up);
        DesignTextView tv_down = (DesignTextView) view.findViewById(R.id.tv_down);
        DesignTextView tv_top = (DesignTextView) view.findViewById(R.id.tv_top);
        DesignTextView tv_delete = (DesignTextView) view.findViewById(R.id.tv_delete);
        setOn_U_D_T_D_ClickListener(tv_up, tv_down, tv_top, tv_delete, editBean, index);
    }

    private void addTextContent(EditBean editBean, int index) {
        View view = getLayoutInflater().inflate(R.layout.fragment_new_group_text, null);
        ll_content_edit.addView(view);
        DesignTextView tv_up = (DesignTextView) view.findViewById(R.id.tv_up);
        DesignTextView tv_down = (DesignTextView) view.findViewById(R.id.tv_down);
        DesignTextView tv_top = (DesignTextView) view.findViewById(R.id.tv_top);
        DesignTextView tv_delete = (DesignTextView) view.findViewById(R.id.tv_delete);
        setOn_U_D_T_D_ClickListener(tv_up, tv_down, tv_top, tv_delete, editBean, index);
    }

    private void setOn_U_D_T_D_ClickListener(View upView, View downView, View topView, View deleteView, EditBean editBean, int index) {
        // One listener serves all four controls and picks the action by comparing the clicked view
        // with each captured reference.
        View.OnClickListener onClickListener = view -> {
            if (view == upView) {
                up(editBean, index);
            } else if (view == downView) {
                down(editBean, index);
            } else if (view == topView) {
                top(editBean);
            } else if (view == deleteView) {
                delete(editBean);
            }
        };
        upView.setOnClickListener(onClickListener);
        downView.setOnClickListener(onClickListener);
        topView.setOnClickListener(onClickListener);
        deleteView.setOnClickListener(onClickListener);
    }

    private void up(EditBean editBean, int index) {
        // Removes the block and reinserts it one slot earlier. For example, up on B at index 1 in
        // [A,B,C] gives [A,C], then inserting at 0 gives [B,A,C]. At index 0, newIndex clamps to
        // 0, so the first block stays first.
        editBeanList.remove(editBean);
        int newIndex = index - 1;
        if(newIndex < 0){
            newIndex = 0;
        }
        editBeanList.add(newIndex, editBean);
        setEditAreaContent();
    }

    private void down(EditBean editBean, int index) {
        // Removes by position, which is valid because the list was rebuilt after the last change.
        // For example, down on B at index 1 in [A,B,C] leaves [A,C]; newIndex 2 equals the size,
        // so B goes last, giving [A,C,B]. For the last block, the index clamps to the size and the
        // block stays at the end.
        editBeanList.remove(index);
        int newIndex = index + 1;
        if(newIndex >= editBeanList.size()){
            newIndex = editBeanList.size();
        }
        editBeanList.add(newIndex, editBean);
        setEditAreaContent();
    }

    private void top(EditBean editBean) {
        // Moves the block to position 0 and keeps the others in their order.
        editBeanList.remove(editBean);
        editBeanList.add(0, editBean);
        setEditAreaContent();
    }

    private void delete(EditBean editBean) {
        // EditBean has no equals override, so remove matches this exact instance; later blocks
        // move up and get new indices on rebuild.
        editBeanList.remove(editBean);
        setEditAreaContent();
    }

    private void set_U_D_T_State(DesignTextView upView, DesignTextView downView, DesignTextView topView, EditBean editBean, int index) {

    }
}
