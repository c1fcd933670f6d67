/*
 * Runs the customer-service contact screen. At setup it hides the environment row and asks the
 * presenter for contact numbers. fetchCustomerServiceSuccess stores the operator and headquarters
 * numbers, which the two call icons later pass to the dialer. onViewClicked routes every bound
 * click by view id. The environment row opens a bottom list that wipes SPUtils storage, saves the
 * chosen base_host and ends the process after one second, so the choice takes effect on the
 * restart the dialog title asks for.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.CustomerServiceContract;
import cn.dradetec.user.model.bean.CustomerServiceBean;
import cn.dradetec.user.presenter.CustomerServicePresenter;
import cn.dradetec.user.ui.mine.UserAgreementActivity;
import cn.dradetec.user.util.EnvUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;

import com.lxj.xpopup.XPopup;

/**
 * @Description 联系客服
 */
public class CustomerServiceFragment extends BaseFragment<CustomerServicePresenter> implements CustomerServiceContract.ResponseView {

	/**
	 * Hidden in initEventAndData, so showEnvDialog runs only if this row is made visible again;
	 * showEnvDialog also uses this view to post the delayed process exit.
	 */
	@BindView(R.id.tv_environment)
	TextView tvEnvironment;

	/**
	 * The Bundle is empty, and this class reads no arguments from it.
	 */
	public static CustomerServiceFragment newInstance() {
		Bundle args = new Bundle();
		CustomerServiceFragment fragment = new CustomerServiceFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initEventAndData() {
		tvEnvironment.setVisibility(View.GONE);
		// The answer arrives through fetchCustomerServiceSuccess; until then both numbers are null
		// and taps on the call icons do nothing.
		mPresenter.fetchCustomerService();
	}

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	/**
	 * Filled only by fetchCustomerServiceSuccess and read by the call icons; a later successful
	 * response overwrites both values.
	 */
	private String operatorMobile;
	private String headquartersMobile;

	@Override
	public void initImmersionBar() {
	}

	@Override
	public void fetchCustomerServiceSuccess(CustomerServiceBean customerServiceBean) {
		operatorMobile = customerServiceBean.getCustomer_phone();
		headquartersMobile = customerServiceBean.getCenter_phone();
	}

	@OnClick({R.id.cl_user_agreement, R.id.img_back, R.id.img_operator_call, R.id.img_headquarters_call, R.id.tv_environment})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.cl_user_agreement:
				// 使用协议
				startActivity(new Intent(mActivity, UserAgreementActivity.class));
				break;
			case R.id.img_back:
				mActivity.onBackPressed();
				break;
			case R.id.img_operator_call:
				// TextUtils.isEmpty is true for null (no response yet) and for an empty number in
				// the response, so the tap is silently ignored in both cases.
				if (!TextUtils.isEmpty(operatorMobile)) {
					SystemUtil.toDialActivity(mContext, operatorMobile);
				}
				break;
			case R.id.img_headquarters_call:
				if (!TextUtils.isEmpty(headquartersMobile)) {
					SystemUtil.toDialActivity(mContext, headquartersMobile);
				}
				break;

			case R.id.tv_environment:
				showEnvDialog();
				break;
		}
	}

	private void showEnvDialog() {


		// The title labels the current environment as test when EnvUtil.HOST contains "test", and
		// as production otherwise.
		new XPopup.Builder(mActivity)
				.autoDismiss((true))
				.asBottomList("环境切换(需重启应用,当前环境:" + (EnvUtil.HOST.contains("test") ? "测试" : "正式") + ")v" + "2.8.6", new String[]{"正式环境", "测试环境"}, (position, text) -> {
					// Clearing first wipes everything stored through SPUtils, so base_host is the
					// only entry this handler leaves behind.
					SPUtils.getInstance().clear();

					// Position 0 stores the production host and position 1 the test host; the list
					// offers only these two entries.
					switch (position) {
						case 0:
							SPUtils.getInstance().put("base_host", "https://member.app.example/userapi.php/");
							break;
						case 1:
							SPUtils.getInstance().put("base_host", "http://testmember.app.example/userapi.php/");
							break;
					}
					ToastUtil.shortShow("正在退出...");
					// The one-second delay lets the toast appear before killProcess ends the app;
					// System.exit follows as a second exit call.
					tvEnvironment.postDelayed(() -> {
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}, 1000);
				})
				.show();

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_contact_scustomer_ervice;
	}
}
