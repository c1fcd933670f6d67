/*
 * Lets the user pick at most one red packet for an order and returns the chosen id and amount to
 * the caller. newInstance passes the current coupon id, coupon amount and order pay price as
 * extras. initEventAndData reads them, sets up the list and asks the presenter for packets.
 * fetchRedPacketSuccess fills the list and re-marks the incoming coupon. Taps toggle a single
 * selection and keep couponId, couponMoney and the labels in step, and confirm returns them with
 * result code 7007.
 */
package cn.dradetec.user.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseActivity;
import cn.dradetec.user.contract.RedPacketContract;
import cn.dradetec.user.model.bean.RedPacketBean;
import cn.dradetec.user.presenter.RedPacketPresenter;
import cn.dradetec.user.ui.mine.adapter.RedPacketChooseAdapter;
import cn.dradetec.user.util.MoneyUtil;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.widget.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseRedPacketActivity extends BaseActivity<RedPacketPresenter> implements RedPacketContract.ResponseView {

  /**
   * The price goes under the key orderPayPrice, which initEventAndData reads back; starting for
   * result delivers the choice to the caller under requestCode.
   */
  public static void newInstance(Activity activity, String couponId, String couponMoney, String orderPayPrise, int requestCode) {
    Intent intent = new Intent();
    intent.setClass(activity, ChooseRedPacketActivity.class);
    intent.putExtra("couponId", couponId);
    intent.putExtra("couponMoney", couponMoney);
    intent.putExtra("orderPayPrice", orderPayPrise);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Starts empty so the adapter has a list before the fetch returns; fetchRedPacketSuccess swaps
   * in a new list, and the click handler reads whatever this field holds at tap time.
   */
  private List<RedPacketBean.ListBean> data = new ArrayList<>();
  private RedPacketChooseAdapter mAdapter;
  @BindView(R.id.img_back)
  ImageView imgBack;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.tv_meta_symbol)
  TextView tvMetaSymbol;
  @BindView(R.id.tv_red_packet_price)
  TextView tvRedPacketPrice;
  @BindView(R.id.tv_confirm_use)
  TextView tvConfirmUse;
  @BindView(R.id.tv_choose_num)
  TextView tvChooseNum;
  @BindView(R.id.cl_confrim_use)
  ConstraintLayout clConfrimUse;

  private String couponId;
  private String couponMoney = "0";
  private String orderPrise;

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void initEventAndData() {
    Intent intent = getIntent();
    couponId = intent.getStringExtra("couponId");
    couponMoney = intent.getStringExtra("couponMoney");
    orderPrise = intent.getStringExtra("orderPayPrice");
    tvChooseNum.setText("已选择0张，可抵扣");
    tvRedPacketPrice.setText(couponMoney);

    mAdapter = new RedPacketChooseAdapter(R.layout.item_red_packet, data);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, SystemUtil
      .dp2px(10.0F), ContextCompat.getColor(mContext, R.color.color_F5F7FA)));
    recyclerView.setAdapter(mAdapter);

    getRedPacketList();

    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When MoneyUtil.moneyComp returns true for the packet's minimum price against the order
        // price, a toast is shown and the current selection stays as it was.
        if (MoneyUtil.moneyComp(data.get(position).getMix_price(), orderPrise)){
          ToastUtil.shortShow("订单金额未达到满减金额");
          return;
        }
        // Clearing every other item first keeps at most one item selected, so the count label
        // reads only 0 or 1.
        for (int i = 0; i < data.size(); i++) {
          if (i != position) {
            data.get(i).setSelected(false);
          }
        }
        // Tapping the selected item deselects it and resets the id to "" and the amount to "0".
        // Tapping any other item selects it and takes its id and coupon money. For example, if
        // item 2 is selected and item 2 is tapped again, couponId becomes "" and couponMoney
        // becomes "0".
        if (data.get(position).isSelected()) {
          data.get(position).setSelected(false);
          couponId = "";
          tvChooseNum.setText("已选择0张，可抵扣");
          couponMoney = "0";
          tvRedPacketPrice.setText(couponMoney);
        }else {
          data.get(position).setSelected(true);
          couponId = data.get(position).getId();
          tvChooseNum.setText("已选择1张，可抵扣");
          couponMoney = data.get(position).getCoupon_money();
          tvRedPacketPrice.setText(couponMoney);
        }
        // A full refresh is used because both the tapped item and the previously selected one may
        // have changed.
        mAdapter.notifyDataSetChanged();
      }
    });
  }

  @OnClick({R.id.img_back, R.id.tv_confirm_use})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.tv_confirm_use:
        backOrderDetail();
        break;
    }
  }

  /**
   * Returns couponMoney and couponId as they stand. After a deselect these are "" and "0"; if
   * nothing was tapped, they are the values passed in.
   */
  public void backOrderDetail() {
    Intent intent = new Intent();
    intent.putExtra("couponMoney", couponMoney);
    intent.putExtra("couponId", couponId);
    setResult(7007, intent);
    finish();
  }

  private void getRedPacketList() {
    mPresenter.fetchRedPacket("0");
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_choose_red_packet;
  }

  @Override
  public void fetchRedPacketSuccess(RedPacketBean data) {
    // Marks the item whose id equals the incoming couponId, so a coupon chosen earlier shows as
    // selected again.
    this.data = data.getList();
    mAdapter.setNewData(this.data);
    if (this.data != null && this.data.size() > 0) {
      for (RedPacketBean.ListBean bean : this.data) {
        if (couponId.equals(bean.getId())) {
          bean.setSelected(true);
          mAdapter.notifyDataSetChanged();
        }
      }
    }
  }
}
