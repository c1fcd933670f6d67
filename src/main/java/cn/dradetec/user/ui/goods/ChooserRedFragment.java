/*
 * Shows the coupons from a JSON order snapshot passed in at creation, lets the user pick one, and
 * hands the pick back to the previous screen. newInstance stores the JSON and a first-entry flag
 * in the arguments. initEventAndData parses them, fills a list through RedChooseAdapter and, on
 * first entry, preselects the first coupon. The chosen coupon is kept in selectBean and is sent
 * back as JSON when the confirm view is tapped.
 */
package cn.dradetec.user.ui.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleFragment;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.ui.goods.adapter.RedChooseAdapter;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.widget.RecycleViewDivider;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChooserRedFragment extends SimpleFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_red_packet_price)
    TextView tvRedPacketPrice;
    private String                       dataString  = "";
    private boolean                      isFirstEnter;
    private RedChooseAdapter             mAdapter;
    private List<OrderNowDataBean.Coupon> data = new ArrayList<>();
    private OrderNowDataBean bean = null;
    /**
     * Coupon returned on confirm. It stays null until a row is tapped or the first-entry
     * preselection runs, and while it is null the result carries no bundle.
     */
    private OrderNowDataBean.Coupon         selectBean = null;


    /**
     * Arguments survive fragment recreation, so the JSON and the flag go into the Bundle rather
     * than into fields; initEventAndData reads them back under the same two keys.
     */
    public static ChooserRedFragment newInstance(String dataString, boolean isFirstEnter) {
        Bundle args = new Bundle();
        args.putString("dataString", dataString);
        args.putBoolean("isFirstEnter", isFirstEnter);
        ChooserRedFragment fragment = new ChooserRedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_red_packet;
    }

    @Override
    protected void initEventAndData() {
        dataString = getArguments().getString("dataString");
        isFirstEnter = getArguments().getBoolean("isFirstEnter");
        // A parse failure is logged and leaves bean null.
        try {
            bean = new Gson().fromJson(dataString, OrderNowDataBean.class);
        } catch (Exception e) {
            LogUtils.d("异常", e.toString());
        }

        mAdapter = new RedChooseAdapter(R.layout.item_red_packet, bean.getCouponList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0,
            SystemUtil.dp2px(10), ContextCompat.getColor(mContext, R.color.color_F5F7FA)));

        recyclerView.setAdapter(mAdapter);


        // The adapter's selection moves first, so getItemBean and getMoney then read the coupon
        // that was just tapped.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.selectIndex(position);
            selectBean = mAdapter.getItemBean();
            tvRedPacketPrice.setText(mAdapter.getMoney());
        });

        // On first entry with at least one coupon, the first coupon is selected both in the
        // adapter and in selectBean, so confirming without a tap returns it. With an empty list
        // nothing is preselected.
        if (isFirstEnter) {
            if(bean.getCouponList().size()>0){
                selectBean = bean.getCouponList().get(0);
                mAdapter.selectIndex(0);
                tvRedPacketPrice.setText(bean.getCouponList().get(0).getCoupon_money());
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initImmersionBar() {

    }

    @OnClick({R.id.img_back, R.id.tv_confirm_use})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;

            case R.id.tv_confirm_use:
                Bundle bundle = new Bundle();
                // With no coupon chosen, the result has no bundle; otherwise the selected coupon
                // is serialized to JSON under the key dataStr. In both cases the result code is 0
                // and the screen is popped afterwards.
                if (selectBean == null) {
                    setFragmentResult(0, null);
                } else {
                    bundle.putString("dataStr", new Gson().toJson(selectBean));
                    setFragmentResult(0, bundle);
                }
                mActivity.onBackPressed();
                break;
        }
    }
}
