/*
 * Form screen that submits an operator application: the texts of the name, contact and region
 * fields are sent with a fixed level to the apply presenter. initEventAndData creates a loading
 * popup once, and submitting shows it. fetchApplySuccess dismisses it and leaves the screen, and
 * cancelLoading also dismisses it. Back and submit clicks both arrive in onViewClicked.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.ApplyContract;
import cn.dradetec.user.presenter.ApplyPresenter;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public class OperatorApplyFragment extends BaseFragment<ApplyPresenter> implements ApplyContract.ResponseView {
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_stay_info)
    TextView tvStayInfo;

    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.edit_contact)
    EditText editContact;

    @BindView(R.id.edit_region)
    EditText editRegion;

    @BindView(R.id.cl_fill_info)
    ConstraintLayout clFillInfo;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private LoadingPopupView loadingPopupView;
    /**
     * Level value sent with every application. This class never changes it.
     */
    private String level = "2";

    public static OperatorApplyFragment newInstance(){
        Bundle args = new Bundle();
        OperatorApplyFragment fragment = new OperatorApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operator_apply;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Builds the popup only once, so a repeat call reuses it. submitApplyInfo and both
        // callbacks need it to be non-null.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(mContext)
                    .asLoading("正在提交中...");
        }
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void fetchApplySuccess() {
        loadingPopupView.dismiss();
        mActivity.onBackPressed();
    }

    private void submitApplyInfo() {
        loadingPopupView.show();
        // Sends the three field texts as typed, without trimming, plus level.
        mPresenter.fetchApply(editName.getText().toString(), editContact.getText().toString(), editRegion.getText().toString(), level);
    }

    @OnClick({R.id.img_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_submit:
                submitApplyInfo();
                break;
        }
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();
        loadingPopupView.dismiss();
    }
}
