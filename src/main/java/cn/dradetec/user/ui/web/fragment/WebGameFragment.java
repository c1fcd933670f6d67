/*
 * Hosts a bridge-enabled WebView that loads whatever address is typed into the text field and lets
 * the page talk to the app through named handlers. The page starts a task by sending JSON to
 * startTask, whose code field is stored in this fragment. The complete button later sends that
 * stored code back to the page's completeTask handler. Each handler also writes what it received
 * or returned into the content view.
 */
package cn.dradetec.user.ui.web.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.WebGameContract;
import cn.dradetec.user.model.bean.TaskBean;
import cn.dradetec.user.presenter.WebGamePresenter;
import cn.dradetec.user.util.EnvUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.TokenUtil;
import cn.dradetec.user.util.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WebGameFragment extends BaseFragment<WebGamePresenter> implements WebGameContract.View {

	private String url;
	private String title;
	/**
	 * Holds the code from the last startTask call; until one arrives, completeTask is sent an
	 * empty string.
	 */
	private String code = "";

	@BindView(R.id.et_url)
	EditText et_url;
	@BindView(R.id.tv_content)
	TextView tv_content;
	@BindView(R.id.wv_with_bridge)
	BridgeWebView wv_with_bridge;

	public static WebGameFragment newInstance(String url, String title) {
		WebGameFragment webFragment = new WebGameFragment();
		webFragment.url = url;
		webFragment.title = title;
		return webFragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_web_game;
	}

	@Override
	protected void initEventAndData() {
		// Handlers are registered before any page is loaded, so the first page can already call
		// them.
		registerHandlers();
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();

	}

	@OnClick({R.id.img_back, R.id.tv_complete, R.id.tv_load_url})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				pop();
				break;
			case R.id.tv_complete:
				ToastUtil.shortShow("已点击完成任务");
				//js的完成任务方法
				wv_with_bridge.callHandler("completeTask", code, null);
				break;
			case R.id.tv_load_url:
				ToastUtil.shortShow("正在加载...");
				wv_with_bridge.loadUrl(et_url.getText().toString());
				break;
		}
	}


	@Override
	public void initImmersionBar() {

	}

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	private void registerHandlers() {
		//登录
		wv_with_bridge.registerHandler("login", (data, function) -> {
			TokenUtil.loginToNewToken();
			tv_content.setText("login...参数：\n" + Utils.getNotNull(data));
		});
		//关闭当前页面
		wv_with_bridge.registerHandler("closePage", (data, function) -> tv_content.setText("closePage..."));
		//获取token: only a page on the app's own host gets it, not any address typed in et_url
		wv_with_bridge.registerHandler("getToken", (data, function) -> {
			// The token goes only to a page whose host equals EnvUtil.getChopHost(); for example,
			// a page loaded from any other host gets an empty string.
			String token = EnvUtil.getChopHost().equals(EnvUtil.hostOf(Utils.getNotNull(wv_with_bridge.getUrl()))) ? TokenUtil.getToken() : "";
			function.onCallBack(token);
			Map<String, String> map = new HashMap<>();
			map.put("token", token);
			tv_content.setText("getToken...返回token：\n" + new Gson().toJson(map));
		});
		//获取礼品码
		wv_with_bridge.registerHandler("getGift", (data, function) -> tv_content.setText("getGift...游戏编码：\n" + Utils.getNotNull(data)));
		//开启任务
		wv_with_bridge.registerHandler("startTask", (data, function) -> {
			try {
				ToastUtil.show("游戏任务:" + data);

				tv_content.setText("startTask...任务信息：\n" + Utils.getNotNull(data));

				// Gson returns null for null or empty input, hence the check below; malformed JSON
				// throws, is caught, and leaves the previous code unchanged.
				TaskBean bean = new Gson().fromJson(data, TaskBean.class);//解析数据
				if (bean != null) {
					code = Utils.getNotNull(bean.getCode());//获取code
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	@Override
	public void onDestroy() {
		// The WebView is stopped, emptied and destroyed before the fragment's own teardown.
		if (wv_with_bridge != null) {
			wv_with_bridge.stopLoading();
			wv_with_bridge.removeAllViews();
			wv_with_bridge.destroy();
		}
		super.onDestroy();
	}
}
