/*
 * Shows an organizer application screen with an apply form and a result panel, switched by
 * visibility. Dagger injects the presenter in initInject. Butter Knife fills the three view fields
 * and wires the two click ids to onClickView, using the layout from getLayoutId. The back button
 * pops this fragment. The re-apply button either reopens the form or moves on to
 * OrganizerFragment.
 */
package cn.dradetec.user.ui.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.OrganizerApplyContract;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.presenter.OrganizerApplyPresenter;

import java.util.List;

/**
 * 组织申请
 */
public class OrganizerApplyFragment extends BaseFragment<OrganizerApplyPresenter> implements OrganizerApplyContract.ResponseView {

    public static OrganizerApplyFragment newInstance() {
        return new OrganizerApplyFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_re_apply_manage})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.tv_re_apply_manage:
                // The choice rests on the button's current text, so the view is cast to TextView.
                // Only when the text equals this fixed label is the form shown and the result
                // panel hidden. Any other text opens OrganizerFragment through startWithPop.
                if ("重新填写申请".equals(((TextView) view).getText().toString())) {
                    setVisibility(ll_apply, View.VISIBLE);
                    setVisibility(ll_apply_result, View.GONE);
                } else {
                    startWithPop(OrganizerFragment.newInstance());
                }
                break;
        }
    }

    @BindView(R.id.ll_apply)
    View ll_apply;
    @BindView(R.id.ll_apply_result)
    View ll_apply_result;
    @BindView(R.id.iv_apply_status)
    ImageView iv_apply_status;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_organizer_apply;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void requestCollectionListSuccess(List<CollectionBean> data) {
    }

}
