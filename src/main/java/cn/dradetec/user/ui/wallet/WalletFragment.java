/*
 * Runs the wallet screen. It shows the balance and total income, the income and expenditure totals
 * for a month or a day range, and a paged transaction list with pull-to-refresh and load-more.
 * Every list request goes through mPresenter.getTransactionList_ with the shared page, limit, type
 * and search fields. The reply arrives in getTransactionList_done, which uses page to choose
 * between replacing and appending rows. The date dialog rewrites type and search and restarts at
 * page 1. Balance and the withdrawal-password flag are requested again each time the fragment
 * becomes visible.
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
import cn.dradetec.user.adapter.beans.BalanceRecordBean;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.WalletContract;
import cn.dradetec.user.model.bean.BalanceBean;
import cn.dradetec.user.model.bean.TransactionBean;
import cn.dradetec.user.model.bean.XBean;
import cn.dradetec.user.presenter.WalletPresenter;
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

public class WalletFragment extends BaseFragment<WalletPresenter>
        implements WalletContract.View{

    @BindView(R.id.rv_transaction_record)
    RecyclerView rv_transaction_record;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.view_empty)
    View view_empty;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @BindView(R.id.tv_expenditure)
    TextView tv_expenditure;

    @BindView(R.id.tv_income)
    TextView tv_income;

    @BindView(R.id.tv_password)
    TextView tv_password;

    @BindView(R.id.tv_total_income)
    TextView tv_total_income;

    /**
     * Start and end picked in the date dialog. The picker listener writes them and the confirm
     * branch reads them, and each opening of the dialog resets them to 0.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;

    private ArrayList<String> letterList = new ArrayList<>();
    /**
     * The adapter is given recordBeanList once. Later changes are made in that list and reported
     * through notify calls instead of another setDataList.
     */
    private TypeAdapter recordAdapter = new TypeAdapter<>();
    private List<BalanceRecordBean> recordBeanList = new ArrayList<>();
    /**
     * page is 1-based and names the page of the request in flight when the reply arrives. limit is
     * both the page size and the threshold for detecting the last page.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * type 1 means search holds "year-month". type 2 means search holds "start,end" day dates. All
     * four request values are sent as strings.
     */
    private int type = 1;
    private String search = "";
    /**
     * Starts true, so before hasWithdrawalPwd_done replies, the password row opens
     * GetPasswordFragment.
     */
    private boolean hasCashOutPassword = true;

    public static WalletFragment newInstance() {
        WalletFragment walletFragment = new WalletFragment();
        return walletFragment;
    }

    @Override
    protected void initEventAndData() {

        rv_transaction_record.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_transaction_record.setAdapter(recordAdapter);
        recordAdapter.setDataList(recordBeanList);

        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));
        ClassicsFooter classicsFooter = new ClassicsFooter(mActivity);
        classicsFooter.setFinishDuration(0);
        smart_refresh.setRefreshFooter(classicsFooter);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request, so getTransactionList_done already sees the
                // new page number. onRefresh puts it back to 1.
                page++;
                mPresenter.getTransactionList_(page + "", limit + "", type + "", search);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getTransactionList_(page + "", limit + "", type + "", search);
            }
        });

        // The first load asks for the current month in month mode, matching the default type of 1.
        search = DateUtil.getCurrentYear() + "-" + DateUtil.getCurrentMonth();
        tv_date.setText(search);
        mPresenter.getTransactionList_(page + "", limit + "", type + "", search);

    }

    @OnClick({
            R.id.iv_back,
            R.id.ll_date,
            R.id.tv_income,
            R.id.ll_cash_out,
            R.id.ll_cash_out_password
    })
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.iv_back:
                pop();
                break;
            case R.id.ll_date:
            // Tapping the income label opens the same date dialog as the date row.
            case R.id.tv_income:
                showDateChooserDialog();
                break;
            case R.id.ll_cash_out:
                start(CashOutFragment.newInstance());
                break;
            case R.id.ll_cash_out_password:
                if (hasCashOutPassword) {

                    start(GetPasswordFragment.newInstance());

                } else {

                    // An empty SMS code is passed here. SetPasswordFragment forwards it unchanged.
                    start(SetPasswordFragment.newInstance(""));

                }
                break;

        }
    }

    /**
     * Opens a bottom dialog with a month/day-range switch, start and end tabs and a DatePicker.
     * The picker listener stores picked values into the start/end fields according to which views
     * are selected. All clicks go to onDateDialogClick, which switches mode or confirms the
     * search.
     */
    private void showDateChooserDialog() {

        // Zeros mean "not picked yet"; the picker's current value is read in once the listener is
        // set.
        startYear = 0;
        startMonth = 0;
        startDay = 0;
        endYear = 0;
        endMonth = 0;
        endDay = 0;

        Dialog dialog = DialogUtil.showBottomDialog(getActivity(), R.layout.dialog_balance_date_chooser);

        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_choose_by_month = dialog.findViewById(R.id.tv_choose_by_month);
        TextView tv_choose_by_day = dialog.findViewById(R.id.tv_choose_by_day);
        TextView tv_start_date = dialog.findViewById(R.id.tv_start_date);
        TextView tv_end_date = dialog.findViewById(R.id.tv_end_date);
        View rl_start_end_date = dialog.findViewById(R.id.rl_start_end_date);
        DatePicker date_picker = dialog.findViewById(R.id.date_picker);

        // The dialog opens in month mode. Both the listener and the confirm branch read these
        // selected flags to tell which mode is active.
        tv_choose_by_month.setSelected(true);
        tv_choose_by_day.setSelected(false);

        date_picker.setOnDateChangedListener((year, monthOfYear, dayOfMonth, dayGone, monthGone) -> {

            LogUtil.e(year + "年" + monthOfYear + "月" + dayOfMonth + "日。。。" +
                    "tv_start_date.isSelected()。。" + tv_start_date.isSelected());

            // This check is separate from the start/end chain below. In month mode, a start or end
            // tab left selected by an earlier switch to day mode also receives the value.
            if (tv_choose_by_month.isSelected()){

                startYear = year;
                startMonth = monthOfYear;
                startDay = dayOfMonth;
            }

            if (tv_start_date.isSelected()){

                startYear = year;
                startMonth = monthOfYear;
                startDay = dayOfMonth;
                tv_start_date.setText(year + "年" + monthOfYear + "月" + dayOfMonth + "日");

            } else if (tv_end_date.isSelected()){

                endYear = year;
                endMonth = monthOfYear;
                endDay = dayOfMonth;
                tv_end_date.setText(year + "年" + monthOfYear + "月" + dayOfMonth + "日");
            }
        });

        // One listener serves all six views. onDateDialogClick tells them apart by comparing
        // references with view.
        View.OnClickListener dateDialogClickListener = v -> onDateDialogClick(
                tv_cancel, dialog, tv_confirm, tv_choose_by_month,
                tv_choose_by_day, tv_end_date, rl_start_end_date, date_picker, tv_start_date, v);

        tv_cancel.setOnClickListener(dateDialogClickListener);
        tv_confirm.setOnClickListener(dateDialogClickListener);
        tv_choose_by_month.setOnClickListener(dateDialogClickListener);
        tv_choose_by_day.setOnClickListener(dateDialogClickListener);
        tv_start_date.setOnClickListener(dateDialogClickListener);
        tv_end_date.setOnClickListener(dateDialogClickListener);

    }

    /**
     * Handles cancel, confirm, the mode switch and the start/end tabs of the date dialog. Confirm
     * in month mode searches startYear-startMonth as type 1. Confirm in day mode needs an end date
     * no earlier than the start, then searches the range as type 2. Both restart at page 1.
     */
    public void onDateDialogClick(
            TextView tv_cancel, Dialog dialog, TextView tv_confirm, TextView tv_choose_by_month,
            TextView tv_choose_by_day, TextView tv_end_date, View rl_start_end_date,
            DatePicker date_picker, TextView tv_start_date, View view) {

        if (view == tv_cancel) {

            dialog.dismiss();

        } else if (view == tv_confirm) {

            if (tv_choose_by_month.isSelected()){

                dialog.dismiss();
                type = 1;
                page = 1;
                // For example, startYear Y and startMonth 7 give "Y-7"; the values are joined as
                // plain ints with no padding.
                search = startYear + "-" + startMonth;
                tv_date.setText(search);
                mPresenter.getTransactionList_(page + "", limit + "", type + "", search);

            } else if (tv_choose_by_day.isSelected()){

                // While the end tab still shows its placeholder text, no end date has been picked.
                if (tv_end_date.getText().toString().equals("结束日期")) {

                    ToastUtil.shortShow("请选择结束日期");
                    return;
                }

                // compare whole dates as yyyymmdd numbers
                if (endYear * 10000 + endMonth * 100 + endDay
                        < startYear * 10000 + startMonth * 100 + startDay) {

                    // With the same year, start month 3 day 31 gives 331 and end month 4 day 1
                    // gives 401, so the range passes; swapping them rejects it. A start never
                    // picked stays 0, so any end passes.
                    ToastUtil.shortShow("结束日期不能小于开始日期");
                    return;
                }

                dialog.dismiss();
                type = 2;
                page = 1;
                // search becomes "Y-M-D,Y-M-D". The label shows it with the comma replaced by a
                // separator word.
                search = startYear + "-" + startMonth + "-" + startDay +
                        "," + endYear + "-" + endMonth + "-" + endDay;
                tv_date.setText(search.replace(",", " 至 "));
                mPresenter.getTransactionList_(page + "", limit + "", type + "", search);
            }

        } else if (view == tv_choose_by_month) {

            // Colours and selected flags switch together. Month mode hides the start/end row and
            // the picker's day column.
            setTextViewSelected(true, tv_choose_by_month, R.color.text_main, 0);
            setTextViewSelected(false, tv_choose_by_day, R.color.text_sub, 0);
            setVisibility(rl_start_end_date, View.GONE);
            date_picker.setDayVisibility(View.GONE);
            // Called after the flags change, so any value it reports to the listener lands in the
            // fields of the new mode.
            date_picker.setDateChanged();

        } else if (view == tv_choose_by_day) {

            setTextViewSelected(true, tv_choose_by_day, R.color.text_main, 0);
            setTextViewSelected(false, tv_choose_by_month, R.color.text_sub, 0);
            // Day mode begins with the start tab selected, so the next picker values go to the
            // start fields.
            setTextViewSelected(true, tv_start_date, R.color.app_red_sub, R.drawable.bt_wallet_date_selected);
            setTextViewSelected(false, tv_end_date, R.color.text_sub2, R.drawable.bt_wallet_date_normal);
            setVisibility(rl_start_end_date, View.VISIBLE);
            date_picker.setDayVisibility(View.VISIBLE);
            date_picker.setDateChanged();

        } else if (view == tv_start_date) {

            setTextViewSelected(true, tv_start_date, R.color.app_red_sub, R.drawable.bt_wallet_date_selected);
            setTextViewSelected(false, tv_end_date, R.color.text_sub2, R.drawable.bt_wallet_date_normal);

        } else if (view == tv_end_date) {

            setTextViewSelected(true, tv_end_date, R.color.app_red_sub, R.drawable.bt_wallet_date_selected);
            setTextViewSelected(false, tv_start_date, R.color.text_sub2, R.drawable.bt_wallet_date_normal);
        }
    }

    /**
     * Sets the selected flag that the dialog logic reads and the text colour from color. A
     * drawableId of 0 leaves the background unchanged.
     */
    private void setTextViewSelected(boolean isSelected, TextView tv_choose, int color, int drawableId) {

        tv_choose.setSelected(isSelected);
        tv_choose.setTextColor(getResources().getColor(color));
        if (drawableId != 0) {
            tv_choose.setBackgroundResource(drawableId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void initInject() {

        getFragmentComponent().inject(this);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void getBalance_done(BalanceBean balanceBean) {

        // A null reply leaves the previous balance and income on screen.
        if (balanceBean == null) {
            return;
        }

        tv_balance.setText(Utils.getNotNull(balanceBean.getBalance()));
        tv_total_income.setText("¥" + Utils.getNotNull(balanceBean.getIncome()));
    }

    @Override
    public void getTransactionList_done(TransactionBean transactionBean) {

        // page tells which indicator to close: refresh for page 1 and load-more for later pages.
        if (page == 1) {

            smart_refresh.finishRefresh();

        } else {

            smart_refresh.finishLoadMore();
        }

        if (transactionBean != null){

            tv_expenditure.setText("支出 ¥" + Utils.getNotNull(transactionBean.getExpend()));
            tv_income.setText("收入 ¥" + Utils.getNotNull(transactionBean.getIncome()));
        }

        // An empty reply on page 1 clears the list and shows the empty view. On a later page the
        // rows already shown stay. Load-more is turned off in both cases.
        boolean noDataJustEmpty = transactionBean == null || transactionBean.getList() == null || transactionBean.getList().isEmpty();

        if (noDataJustEmpty){

            if (page == 1) {

                onRecordEmpty();
            }

            smart_refresh.setEnableLoadMore(false);

            return;
        }

        // A short page is treated as the last. For example, with limit 20, a reply of 7 rows
        // disables load-more and a reply of 20 rows keeps it on.
        if (transactionBean.getList().size() < limit){

            smart_refresh.setEnableLoadMore(false);

        } else {

            smart_refresh.setEnableLoadMore(true);
        }

        setVisibility(rv_transaction_record, View.VISIBLE);
        setVisibility(view_empty, View.GONE);

        // On page 1 the list is cleared and rows start at 0. Otherwise new rows go after the old
        // ones: 20 shown plus 7 new are inserted at positions 20 to 26.
        int insertPosition = 0;
        if (page == 1) {

            recordBeanList.clear();
            recordAdapter.notifyDataSetChanged();

        } else {

            insertPosition = recordBeanList.size();
        }

        recordBeanList.addAll(transactionBean.getList());
        recordAdapter.notifyItemRangeInserted(insertPosition, transactionBean.getList().size());
    }

    /**
     * Resets page to 1 and empties the list, then shows the empty view in place of the list.
     */
    private void onRecordEmpty() {

        page = 1;
        recordBeanList.clear();
        recordAdapter.notifyDataSetChanged();

        smart_refresh.setEnableLoadMore(false);

        setVisibility(rv_transaction_record, View.GONE);
        setVisibility(view_empty, View.VISIBLE);
    }

    @Override
    public void hasWithdrawalPwd_done(XBean obj) {

        if (obj == null){

            return;
        }

        // Only the string "1" counts as a set password; any other value, including null mapped by
        // getNotNull, means not set. The label follows the same choice.
        hasCashOutPassword = "1".equals(Utils.getNotNull(obj.getHas_pwd()));

        if (hasCashOutPassword){

            tv_password.setText("修改提现密码");

        } else {

            tv_password.setText("设置提现密码");
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible, such as after a password screen pops, so
        // the password flag, label and balance are up to date.
        mPresenter.hasWithdrawalPwd_();
        mPresenter.getBalance_();
    }
}
