/*
 * Shows the withdrawal records for one month or one day range in a paged, pull-to-refresh list,
 * with the total amount above the list. Every query goes through the presenter's
 * getWithdrawalList_ with page, limit, type and search passed as strings. The answer arrives in
 * getWithdrawalList_done, which replaces or extends recordBeanList, the list behind the adapter.
 * Refresh and the date dialog's confirm reset page to 1, and load more increments it. The dialog
 * collects dates in the start and end fields, and confirm turns them into search: "year-month"
 * with type 1, or "y-m-d,y-m-d" with type 2.
 */
package cn.dradetec.user.ui.wallet;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.TypeAdapter;
import cn.dradetec.user.adapter.beans.CashOutRecordBean;
import cn.dradetec.user.adapter.beans.CashOutRecordListBean;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.WalletCashOutRecordContract;
import cn.dradetec.user.presenter.WalletCashOutRecordPresenter;
import cn.dradetec.user.util.DateUtil;
import cn.dradetec.user.util.DialogUtil;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.DatePicker;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * use: 提现记录
 */

public class CashOutRecordFragment extends BaseFragment<WalletCashOutRecordPresenter> implements WalletCashOutRecordContract.View {

    @BindView(R.id.tv_cash_out_money)
    TextView tv_cash_out_money;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rv_cash_out_record)
    RecyclerView rv_cash_out_record;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.view_empty)
    View view_empty;

    /**
     * The adapter receives this list in initEventAndData, and every change to the list below is
     * followed by a notify call on the adapter.
     */
    private TypeAdapter recordAdapter = new TypeAdapter();
    private List<CashOutRecordListBean> recordBeanList = new ArrayList<>();

    /**
     * page is 1-based. limit is both the page size sent to the presenter and the threshold for
     * deciding whether another page may exist.
     */
    private int page=1,limit=20;
    /**
     * 1 means search holds a year and month, 2 means it holds a day range. It is sent with every
     * query.
     */
    private int type = 1;
    /**
     * Filter sent with every query. It is set to the current year and month before the first load.
     */
    private String search = "";
    /**
     * These hold the picker's latest date. They are cleared to 0 each time the chooser dialog
     * opens, and the start date is then filled from the picker's current date.
     */
    private int startDay,endDay,startMonth, endMonth, startYear, endYear;


    public static CashOutRecordFragment newInstance() {
        CashOutRecordFragment fragment = new CashOutRecordFragment();
        return fragment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initEventAndData() {
        // The list and adapter are wired before the first request, so the rows from the first
        // reply have somewhere to go.
        rv_cash_out_record.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_cash_out_record.setAdapter(recordAdapter);
        recordAdapter.setDataList(recordBeanList);

        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));
        ClassicsFooter footer = new ClassicsFooter(mActivity);
        // Removes the footer's finishing delay, so the next page can be requested right after the
        // previous one ends.
        footer.setFinishDuration(0);
        smart_refresh.setRefreshFooter(footer);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request because getWithdrawalList_done reads page
                // to choose between ending the load-more and ending the refresh.
                page++;
                mPresenter.getWithdrawalList_(page+"",limit+"",type+"",search);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getWithdrawalList_(page+"",limit+"",type+"",search);
            }
        });

        // Starts in month mode (type 1) with the current month, and tv_date shows the same string
        // that is sent.
        search = DateUtil.getCurrentYear() + "-" + DateUtil.getCurrentMonth();
        tv_date.setText(search);
        mPresenter.getWithdrawalList_(page+"",limit+"",type+"",search);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_cash_out_record;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_date, R.id.tv_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.ll_date:
            case R.id.tv_date:
                showDateChooserDialog();
                break;
        }
    }


    /**
     * Opens the bottom date dialog in month mode. The dialog writes picked dates into the start
     * and end fields, and onDateDialogClick validates them and runs the query.
     */
    private void showDateChooserDialog() {
        startYear = startMonth = startDay = endYear = endMonth = endDay = 0;
        Dialog dialog = DialogUtil.showBottomDialog(getActivity(),R.layout.dialog_balance_date_chooser);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        TextView confirm = dialog.findViewById(R.id.tv_confirm);
        TextView chooseByM = dialog.findViewById(R.id.tv_choose_by_month);
        TextView chooseByD = dialog.findViewById(R.id.tv_choose_by_day);
        TextView startDate = dialog.findViewById(R.id.tv_start_date);
        TextView endDate = dialog.findViewById(R.id.tv_end_date);
        View rangeLayout = dialog.findViewById(R.id.rl_start_end_date);
        DatePicker datePicker = dialog.findViewById(R.id.date_picker);

        // The selected state of these two tabs decides the mode, both here in the date listener
        // and in onDateDialogClick.
        chooseByM.setSelected(true);
        chooseByD.setSelected(false);


        // In month mode each change goes to the start fields. In day mode the change goes to the
        // start or end fields and label, whichever label is currently selected.
        datePicker.setOnDateChangedListener((year, month, dayOfMonth, hour, minute) -> {
            LogUtil.e(year+"年"+month+"月"+dayOfMonth+"日。。。tv_start_date.isSelected()。。"+startDate.isSelected());
            if(chooseByM.isSelected()) {//按月选择
                startYear = year;
                startMonth = month;
                startDay = dayOfMonth;

            }
            if(startDate.isSelected()) {//选择起始日期
                startYear = year;
                startMonth = month;
                startDay = dayOfMonth;
                startDate.setText(startYear+"年"+startMonth+"月"+startDay+"日");
            } else if(endDate.isSelected()) {//选择结束日期
                endYear = year;
                endMonth = month;
                endDay = dayOfMonth;
                endDate.setText(endYear+"年"+endMonth+"月"+endDay+"日");
            }
        });

        // One listener serves all six views, and onDateDialogClick tells them apart by reference.
        View.OnClickListener listener = v -> onDateDialogClick(cancel, dialog, confirm, chooseByM, chooseByD, endDate, rangeLayout, datePicker, startDate, v);
        cancel.setOnClickListener(listener);
        confirm.setOnClickListener(listener);
        chooseByM.setOnClickListener(listener);
        chooseByD.setOnClickListener(listener);
        startDate.setOnClickListener(listener);
        endDate.setOnClickListener(listener);

    }

    /**
     * Dispatches a click inside the date dialog. Confirm validates and queries, the two tabs
     * switch modes, and the two date labels choose which end of the range the picker edits.
     */
    public void onDateDialogClick(TextView cancel, Dialog dialog, TextView confirm, TextView chooseByM, TextView chooseByD, TextView endDate, View rangeLayout, DatePicker datePicker, TextView startDate, View v) {
            if(v == cancel) {
                dialog.dismiss();
            } else if(v == confirm) {
                // Month mode uses only the start year and month; the start day is ignored.
                if(chooseByM.isSelected()) {
                    dialog.dismiss();
                    type = 1;
                    page = 1;
                    search = startYear + "-" + startMonth;
                    tv_date.setText(search);
                    mPresenter.getWithdrawalList_(page+"",limit+"",type+"",search);
                } else if(chooseByD.isSelected()) {
                    // The end label still showing its placeholder text means no end date has been
                    // picked yet. The check depends on this text matching the layout's initial
                    // text exactly.
                    if(endDate.getText().toString().equals("结束日期")) {
                        ToastUtil.shortShow("请选择结束日期");
                    } else if(endYear * 10000 + endMonth * 100 + endDay < startYear * 10000 + startMonth * 100 + startDay) {
                        ToastUtil.shortShow("结束日期不能小于开始日期");
                    } else {
                        dialog.dismiss();
                        type = 2;
                        page = 1;
                        // The comma separates the two dates for the query. The label swaps it for
                        // " 至 " for display only.
                        search = startYear + "-" + startMonth + "-" + startDay + "," + endYear + "-" + endMonth + "-" + endDay;
                        tv_date.setText(search.replace(",", " 至 "));
                        mPresenter.getWithdrawalList_(page+"",limit+"",type+"",search);
                    }
                }
            } else if(v == chooseByM) {
                // Month mode hides the range row and the picker's day column.
                setTextViewSelected(true, chooseByM, R.color.text_main, 0);
                setTextViewSelected(false, chooseByD, R.color.text_sub, 0);
                setVisibility(rangeLayout, View.GONE);
                datePicker.setDayVisibility(View.GONE);
                datePicker.setDateChanged();
            } else if(v == chooseByD) {
                // Entering day mode selects the start label, so the next picker change fills the
                // start date.
                setTextViewSelected(true, chooseByD, R.color.text_main, 0);
                setTextViewSelected(false, chooseByM, R.color.text_sub, 0);
                setTextViewSelected(true, startDate, R.color.app_red_sub, R.drawable.bt_wallet_date_selected);
                setTextViewSelected(false, endDate, R.color.text_sub2, R.drawable.bt_wallet_date_normal);
                setVisibility(rangeLayout, View.VISIBLE);
                datePicker.setDayVisibility(View.VISIBLE);
                datePicker.setDateChanged();
            } else if(v == startDate) {
                setTextViewSelected(true, startDate, R.color.app_red_sub, R.drawable.bt_wallet_date_selected);
                setTextViewSelected(false, endDate, R.color.text_sub2, R.drawable.bt_wallet_date_normal);
            } else if(v == endDate) {
                setTextViewSelected(true, endDate, R.color.app_red_sub, R.drawable.bt_wallet_date_selected);
                setTextViewSelected(false, startDate, R.color.text_sub2, R.drawable.bt_wallet_date_normal);
            }
    }

    /**
     * 根据条件改变View
     */
    private void setTextViewSelected(boolean selected, TextView view, int color, int drawable) {
        view.setSelected(selected);
        view.setTextColor(getResources().getColor(color));
        if(drawable != 0) {
            view.setBackgroundResource(drawable);
        }
    }


    @Override
    public void getWithdrawalList_done(CashOutRecordBean o) {
        // page tells which request just returned, so the matching refresh or load-more animation
        // is ended.
        if(page == 1) {
            smart_refresh.finishRefresh();
        } else {
            smart_refresh.finishLoadMore();
        }

        if(o != null) {
            tv_cash_out_money.setText("提现 ¥ "+ Utils.getNotNull(o.getTotal_money()));
        }

        // Covers a null reply, a missing list and an empty list alike.
        boolean recordEmpty = ((o == null) || (o.getList() == null || o.getList().isEmpty()));

        if(recordEmpty) {
            // An empty first page shows the empty view. An empty later page only turns off load
            // more and keeps the rows already shown.
            if(page == 1) {
                onRecordEmpty();
            }
            smart_refresh.setEnableLoadMore(false);
            return;
        }

        // A full page of 20 rows keeps load more on. A short page, say 7 rows, means the last page
        // has been reached.
        if(o.getList().size()<limit)
        {
            smart_refresh.setEnableLoadMore(false);
        }else {
            smart_refresh.setEnableLoadMore(true);
        }

        setVisibility(rv_cash_out_record, View.VISIBLE);
        setVisibility(view_empty, View.GONE);

        int initPosition = 0;

        // A first page replaces all rows, and its new rows are then inserted from position 0.
        if(page == 1) {
            recordBeanList.clear();
            recordAdapter.notifyDataSetChanged();
        } else {
            initPosition = recordBeanList.size();
        }


        recordBeanList.addAll(o.getList());
        // The range starts at the old list size, so on an appended page only the new rows are
        // inserted.
        recordAdapter.notifyItemRangeInserted(initPosition, o.getList().size());
    }

    /**
     * Clears the rows, turns off load more and swaps the list for the empty view.
     */
    private void onRecordEmpty() {
        page = 1;
        recordBeanList.clear();
        recordAdapter.notifyDataSetChanged();
        smart_refresh.setEnableLoadMore(false);
        setVisibility(rv_cash_out_record, View.GONE);
        setVisibility(view_empty, View.VISIBLE);
    }
}
