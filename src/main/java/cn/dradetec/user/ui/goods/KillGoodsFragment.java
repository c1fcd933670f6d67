/*
 * Shows a paged list of KillGoodsBean items together with a countdown timer. On setup it reads the
 * stored longitude and latitude, configures pull-to-refresh and the list, and asks the presenter
 * for page 1. The presenter answers through requestKillGoodsSuccess, which replaces or appends
 * rows, decides whether another page may exist, saves the rule text and restarts the countdown.
 * Pull-to-refresh resets page to 1, and load-more derives the next page from the row count; both
 * send the same request. The countdown is an RxJava interval whose ticks are split into hours,
 * minutes and seconds, and onDestroy disposes it.
 */
package cn.dradetec.user.ui.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.RootFragment;
import cn.dradetec.user.contract.KillGoodsListContract;
import cn.dradetec.user.model.bean.KillGoodsBean;
import cn.dradetec.user.presenter.killGoodsListPresenter;
import cn.dradetec.user.ui.free_activity.dialog.RuleDialog;
import cn.dradetec.user.ui.goods.adapter.KillGoodsListAdapter;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.widget.RecycleViewDivider;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class KillGoodsFragment extends RootFragment<killGoodsListPresenter> implements KillGoodsListContract.ResponseView, OnRefreshLoadMoreListener {

    @BindView(R.id.view_main)
    RecyclerView rv;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.srl)
    SmartRefreshLayout sl;

    private List<KillGoodsBean.ItemBean> list = null;
    private KillGoodsListAdapter mAdapter = null;

    private String lng;
    private String lat;
    /**
     * 1-based page last requested. onRefresh sets it to 1 and onLoadMore recomputes it, and
     * requestKillGoodsSuccess reads it to choose between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Page size sent with each request. A response shorter than this turns load-more off.
     */
    private int limit = 10;
    /**
     * Subscription of the running countdown. Every successful response replaces it, and onDestroy
     * disposes it.
     */
    private Disposable disposable;
    /**
     * Rule text from the last response. It stays empty until a response arrives, and while it is
     * empty the rules button does nothing.
     */
    private String rule = "";

    public static KillGoodsFragment newInstance() {
        Bundle args = new Bundle();
        KillGoodsFragment fragment = new KillGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Location is read once here and reused by every later request, including refresh and
        // load-more.
        lng = App.getInstance().getLng();
        lat = App.getInstance().getLat();
        // Load-more stays off until a response returns a full page of limit rows.
        sl.setEnableLoadMore(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(mContext);
        classicsHeader.setAccentColor(Color.WHITE);
        sl.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(mContext);
        classicsFooter.setAccentColor(Color.WHITE);
        sl.setRefreshFooter(classicsFooter);
        sl.setOnRefreshLoadMoreListener(this);

        mAdapter = new KillGoodsListAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, SystemUtil.dp2px(10), ContextCompat.getColor(mActivity, R.color.transparent)));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            KillGoodsBean.ItemBean itemBean = mAdapter.getData().get(position);
            // Rows whose plan is "100" do not open. Any other row opens the goods details using
            // that row's goods, store and seckill goods IDs.
            if (!itemBean.getPlan().equals("100")) {
                start(GoodsDetailsFragment.newInstance(itemBean.getGoods_id(), itemBean.getStore_id(), itemBean.getSeckill_goods_id()));
            }
        });

        // The first request always asks for page 1 with the "list" argument; the reply arrives in
        // requestKillGoodsSuccess.
        mPresenter.requestKillGoods(lng, lat, page, limit, "list");

    }

    @OnClick({R.id.img_back, R.id.tv_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_rules:
                // Without rule text from a response there is nothing to show, so the tap is
                // ignored.
                if (!TextUtils.isEmpty(rule)) {
                    new XPopup.Builder(mActivity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).autoOpenSoftInput(true)
                            .asCustom(new RuleDialog(mActivity, rule)).show();
                }
                break;
        }
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component. The injector for this class supplies a
        // killGoodsListPresenter.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kill_goods;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void stopRefresh() {
        // Ends both the refresh and the load-more indicator, whichever request was in progress.
        sl.finishRefresh();
        sl.finishLoadMore();
    }

    @Override
    public void requestKillGoodsSuccess(KillGoodsBean killGoodsBean) {
        rule = killGoodsBean.getRule();
        // Example with limit 10: 10 rows keep load-more on, while 7 rows turn it off because no
        // further page is expected.
        if (killGoodsBean.getList().size() < limit) {
            sl.setEnableLoadMore(false);
        } else {
            sl.setEnableLoadMore(true);
        }
        // Page 1 replaces the whole list, as on a refresh or the first load. Later pages are
        // appended below the current rows.
        if (page == 1) {
            mAdapter.setNewData(killGoodsBean.getList());
            sl.finishRefresh();
        } else {
            mAdapter.addData(killGoodsBean.getList());
            sl.finishLoadMore();
        }
        // Each response restarts the timer from its countdown value, counted in seconds.
        startCountDown(killGoodsBean.getCountdown());
    }

    private void startCountDown(long countdown) {
        // Disposing the previous timer first keeps two intervals from writing to the same labels.
        if (disposable != null) {
            disposable.dispose();
        }
        // Emits 0, 1, … up to countdown, one second apart and starting at once. So countdown -
        // tick runs from countdown down to 0, and then the stream completes; for example,
        // countdown 3 shows 3, 2, 1, 0.
        disposable = Flowable.intervalRange(0, countdown + 1,
                0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop() //将请求处理不了的丢弃
                .observeOn(AndroidSchedulers.mainThread()) //run在主线程
                .subscribeOn(Schedulers.io())   //指定io线程
                .doOnError(e -> e.printStackTrace())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        setCountDown(countdown - aLong);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe();
    }

    /**
     * 将剩余秒数拆分为时、分、秒，并以两位数显示
     *
     * @param l 剩余秒数
     */
    private void setCountDown(long l) {
        long hour = 0;
        long minute = 0;
        long second = 0;
        // Example: 3725 seconds gives hour 1, minute (3725 % 3600) / 60 = 2 and second 5, shown as
        // 01, 02, 05.
        hour = l / (60 * 60);
        minute = (l % (60 * 60)) / 60;
        second = l % 60;
        String hourStr = String.valueOf(hour);
        // Only single-digit values get a leading zero, so 100 hours or more shows three or more
        // digits.
        if (hourStr.length() == 1) {
            hourStr = "0" + hourStr;
        }
        String minuteStr = String.valueOf(minute);
        if (minuteStr.length() == 1) {
            minuteStr = "0" + minuteStr;
        }
        String secondStr = String.valueOf(second);
        if (secondStr.length() == 1) {
            secondStr = "0" + secondStr;
        }
        //设置hour
        if (tvHour != null) {
            tvHour.setText(hourStr);
        }
        //设置minute
        if (tvMinute != null) {
            tvMinute.setText(minuteStr);
        }
        //设置second
        if (tvSecond != null) {
            tvSecond.setText(secondStr);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭定时器
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page comes from the rows already shown: with 20 rows and limit 10, page is 20 /
        // 10 + 1 = 3.
        page = mAdapter.getData().size() / limit + 1;
        mPresenter.requestKillGoods(lng, lat, page, limit, "list");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, so the response replaces the list rather than
        // appending to it.
        page = 1;
        mPresenter.requestKillGoods(lng, lat, page, limit, "list");
    }
}
