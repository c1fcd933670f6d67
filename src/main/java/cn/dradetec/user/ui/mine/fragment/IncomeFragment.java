/*
 * Shows income totals and a paged list of income entries for one of four periods. Two fields carry
 * the query: type picks the period (1 today, 2 yesterday, 3 this month, 4 last month) and page
 * holds the page number. Setup, pull-to-refresh and a tab switch through selectView all request
 * page 1, while load-more requests the next page. fetchIncomeListSuccess writes the totals,
 * replaces or appends the list depending on page, and enables load-more only when the response
 * holds ten or more entries.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.RootFragment;
import cn.dradetec.user.contract.IncomeContract;
import cn.dradetec.user.model.bean.IncomeListBean;
import cn.dradetec.user.presenter.IncomePresenter;
import cn.dradetec.user.ui.mine.adapter.IncomeAdapter;
import cn.dradetec.user.ui.wallet.CashOutFragment;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 收入明细
 */
public class IncomeFragment extends RootFragment<IncomePresenter> implements OnRefreshLoadMoreListener, IncomeContract.View {


	/**
	 * The four period tabs; selectView clears all of them and marks just the tapped one as
	 * selected, with its underline shown.
	 */
	@BindView(R.id.income_today)
	TextView tvToday;
	@BindView(R.id.income_yesterday)
	TextView tvYesterday;
	@BindView(R.id.income_month)
	TextView tvMonth;
	@BindView(R.id.income_last_month)
	TextView tvLastMonth;
	@BindView(R.id.income_today_line)
	View todayLine;
	@BindView(R.id.income_yesterday_line)
	View yesterdayLine;
	@BindView(R.id.income_month_line)
	View monthLine;
	@BindView(R.id.income_last_month_line)
	View lastMonthLine;
	@BindView(R.id.view)
	View view;
	@BindView(R.id.view_main)
	RecyclerView rv;
	@BindView(R.id.sl_income)
	SmartRefreshLayout sl;
	@BindView(R.id.total_goods_value)
	TextView totalGoods;
	@BindView(R.id.total_deal_value)
	TextView totalDeal;
	@BindView(R.id.total_settle_value)
	TextView totalSettle;
	@BindView(R.id.tv_income_all_value)
	TextView tvAllIncome;
	private IncomeAdapter incomeAdapter;
	/**
	 * The list is handed to the adapter when the adapter is created; later pages reach the adapter
	 * through setNewData and addData, not through this field.
	 */
	private List<IncomeListBean.EarningsListBean.ListBean> list = new ArrayList<>();
	/**
	 * A page of 1 means the response replaces the list; any higher page is appended.
	 */
	private int page = 1; // 页码

	/**
	 * Starts at 1, so the first request asks for today's income.
	 */
	private int type = 1; // 1.今天。2.昨天。3.本月。4上月。

	public static IncomeFragment newInstance() {
		Bundle args = new Bundle();
		IncomeFragment fragment = new IncomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initImmersionBar() {
		initBarWithView(view);
		view.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initEventAndData() {
		super.initEventAndData();
		sl.setOnRefreshLoadMoreListener(this);
		sl.setRefreshHeader(new ClassicsHeader(mActivity));
		sl.setRefreshFooter(new ClassicsFooter(mActivity));
		// Load-more stays off until a response brings at least ten entries.
		sl.setEnableLoadMore(false);

		incomeAdapter = new IncomeAdapter(R.layout.item_income, list);
		rv.setLayoutManager(new LinearLayoutManager(mActivity));
		rv.setAdapter(incomeAdapter);
		// Resetting to 1 makes the first response replace the adapter data and finish a refresh.
		page = 1;

		mPresenter.fetchIncomeList(type, page);

	}


	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// The page is advanced before the request, so the response sees a page above 1, appends
		// its entries and ends the load-more.
		page++;
		mPresenter.fetchIncomeList(type, page);
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// A refresh restarts at page 1 with the current type, so the selected period is kept.
		page = 1;
		mPresenter.fetchIncomeList(type, page);
	}

	/**
	 * The four tabs go through selectView, which also starts the fetch; back and withdraw only
	 * navigate.
	 */
	@OnClick({R.id.income_today, R.id.income_yesterday, R.id.income_month, R.id.income_last_month, R.id.iv_back, R.id.tv_withdraw})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.income_today:
				// 今天
				selectView(tvToday);
				break;
			case R.id.income_yesterday:
				// 昨天
				selectView(tvYesterday);
				break;
			case R.id.income_month:
				// 本月
				selectView(tvMonth);
				break;
			case R.id.income_last_month:
				// 上月
				selectView(tvLastMonth);
				break;
			case R.id.iv_back:
				// 返回
				mActivity.onBackPressed();
				break;
			case R.id.tv_withdraw:
				// 提现
				start(CashOutFragment.newInstance());
				break;
		}
	}

	/**
	 * Clears all four tabs and underlines, then selects the given tab and shows its underline. For
	 * a period tab it resets page to 1, sets type and fetches again. For example, tapping 本月 gives
	 * type 3 and page 1, so the reply replaces the list. A view that is not one of the four is
	 * only marked selected, with no fetch.
	 */
	private void selectView(TextView view) {
		tvToday.setSelected(false);
		tvYesterday.setSelected(false);
		tvMonth.setSelected(false);
		tvLastMonth.setSelected(false);
		todayLine.setVisibility(View.GONE);
		yesterdayLine.setVisibility(View.GONE);
		monthLine.setVisibility(View.GONE);
		lastMonthLine.setVisibility(View.GONE);


		view.setSelected(true);
		switch (view.getId()) {
			case R.id.income_today:
				// 今天
				todayLine.setVisibility(View.VISIBLE);
				page = 1;
				type = 1;
				mPresenter.fetchIncomeList(type, page);
				break;
			case R.id.income_yesterday:
				// 昨天
				yesterdayLine.setVisibility(View.VISIBLE);
				page = 1;
				type = 2;
				mPresenter.fetchIncomeList(type, page);
				break;
			case R.id.income_month:
				// 本月
				monthLine.setVisibility(View.VISIBLE);
				page = 1;
				type = 3;
				mPresenter.fetchIncomeList(type, page);
				break;
			case R.id.income_last_month:
				// 上月
				lastMonthLine.setVisibility(View.VISIBLE);
				page = 1;
				type = 4;
				mPresenter.fetchIncomeList(type, page);
				break;
		}
	}

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	public void fetchIncomeListSuccess(IncomeListBean incomeListBean) {

		// The totals are rewritten on every response, including appended pages.
		totalGoods.setText(incomeListBean.getEarnings_count().getGoods_count());
		totalDeal.setText("¥" + incomeListBean.getEarnings_count().getPredict_earnings_make_sum());
		totalSettle.setText("¥" + incomeListBean.getEarnings_count().getPredict_earnings_settle_sum());
		tvAllIncome.setText("¥" + incomeListBean.getEarnings_count().getAccumulative_total());

		// Fewer than ten entries is taken as the last page: 7 entries disable load-more and 10
		// enable it. If those 10 were the last, the next load returns a short page and turns
		// load-more off.
		if (incomeListBean.getEarnings_list().getList().size() < 10) {
			sl.setEnableLoadMore(false);
		} else {
			sl.setEnableLoadMore(true);
		}


		// Tab switches and the first load also use page 1, so finishRefresh runs for them too, not
		// only after a pull. Page 2 onward appends and ends the load-more animation.
		if (page == 1) {
			incomeAdapter.setNewData(incomeListBean.getEarnings_list().getList());
			sl.finishRefresh();
		} else {
			incomeAdapter.addData(incomeListBean.getEarnings_list().getList());
			sl.finishLoadMore();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_income;
	}
}
