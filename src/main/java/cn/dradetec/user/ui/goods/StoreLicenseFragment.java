/*
 * Shows a store's business license and safe license images. The two image strings are passed to
 * newInstance and loaded with ImageLoader when the fragment sets up. The back button pops the
 * fragment off the stack.
 */
package cn.dradetec.user.ui.goods;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleFragment;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.util.Utils;

public class StoreLicenseFragment extends SimpleFragment {

    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.iv_safe_license)
    ImageView iv_safe_license;

    private String business_license;
    private String safe_license;

    /**
     * Both strings are kept in instance fields, which initEventAndData reads later.
     */
    public static StoreLicenseFragment newInstance(String business_license, String safe_license) {
        StoreLicenseFragment fragment = new StoreLicenseFragment();
        fragment.business_license = business_license;
        fragment.safe_license = safe_license;
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // Each image loads only if Utils.isValidString accepts its string; otherwise that
        // ImageView is left untouched.
        if (Utils.isValidString(business_license)) {
            ImageLoader.load(getContext(), business_license, iv_business_license);
        }
        if (Utils.isValidString(safe_license)) {
            ImageLoader.load(getContext(), safe_license, iv_safe_license);
        }

    }

    @OnClick(R.id.img_back)
    public void onClickBtn(View view) {
        // Only the back button is routed here, and it pops this fragment.
        switch (view.getId()) {
            case R.id.img_back:
                pop();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_license;
    }

    @Override
    public void initImmersionBar() {

    }
}
