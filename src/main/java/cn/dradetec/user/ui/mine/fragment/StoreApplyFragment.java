/*
 * Form for a store application: the user enters a name, a contact and a region, and submits them
 * through the injected ApplyPresenter with a fixed level. initEventAndData creates a loading popup
 * that submitApplyInfo shows and that fetchApplySuccess or cancelLoading dismisses, so
 * initEventAndData must run before any of those. On success the screen is left with a back press.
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

public class StoreApplyFragment extends BaseFragment<ApplyPresenter> implements ApplyContract.ResponseView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_contact)
    EditText editContact;
    @BindView(R.id.edit_region)
    EditText editRegion;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Sent with every application; no input on this screen changes it.
     */
    private String level = "3";
    private LoadingPopupView loadingPopupView;
    @BindView(R.id.cl_fill_info)
    ConstraintLayout clFillInfo;
    @BindView(R.id.tv_please_information)
    TextView tvPleaseInformation;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Create a new instance of the fragment
     */
    public static StoreApplyFragment newInstance() {
        StoreApplyFragment fragment = new StoreApplyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_apply;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initEventAndData() {
        // The null check keeps a single popup if setup runs again.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(mContext)
                    .asLoading("正在提交中...");
        }
    }


    @Override
    public void fetchApplySuccess() {
        loadingPopupView.dismiss();
        mActivity.onBackPressed();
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
            default:
                break;
        }
    }

    private void submitApplyInfo() {
        loadingPopupView.show();
        // Field text goes to the presenter as typed; an empty field is sent as an empty string.
        mPresenter.fetchApply(editName.getText().toString(), editContact.getText().toString(), editRegion.getText().toString(), level);
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();
        // Also dismisses the popup shown by submitApplyInfo.
        loadingPopupView.dismiss();
    }
}
