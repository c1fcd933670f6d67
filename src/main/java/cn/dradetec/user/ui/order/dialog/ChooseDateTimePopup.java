/*
 * Shows a bottom sheet for picking a delivery slot on today or tomorrow from a DeliveryTimeBean,
 * and reports the pick through onTimeSelectedListener. onCreate calls initView, which finds the
 * views and uses the bean to decide which day radio is visible and checked. It labels the radios
 * with the bean's day values and fills the RecyclerView with that day's slots. Switching the radio
 * group replaces the list adapter with one built from the other day's slot list. Tapping a slot
 * reads the checked radio to pick the day, passes the day, its label and the slot text to the
 * listener, then dismisses the popup.
 */
package cn.dradetec.user.ui.order.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradetec.user.R;
import cn.dradetec.user.model.bean.DeliveryTimeBean;
import cn.dradetec.user.ui.order.adapter.ChooseDateTimeAdapter;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.widget.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;

public class ChooseDateTimePopup extends BottomPopupView {
    private RecyclerView rv;
    private ImageView iv;
    private RadioGroup radioGroupDate;
    private RadioButton rbToday;
    private RadioButton rbTomorrow;
    private LinearLayoutManager linearLayoutManager;
    private ChooseDateTimeAdapter adapter;
    /**
     * Day index handed to each adapter, 0 for today and 1 for tomorrow; only the radio change
     * listener assigns it.
     */
    private int status = 0;
    private Context context;
    private DeliveryTimeBean bean;
    /**
     * Receives the chosen slot; it is assigned through setOnTimeSelectedListener and called
     * without a null check by every item click handler, so it must be set before a slot is tapped.
     */
    private ChooseDateTimePopup.onTimeSelectedListener onTimeSelectedListener;
    public ChooseDateTimePopup(Context context, DeliveryTimeBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
    }

    @Override

    protected void onCreate() {
        super.onCreate();
        initView();
    }
    private void initView(){
        rv = findViewById(R.id.recycler_view);
        iv = findViewById(R.id.img_choose_cancel);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        radioGroupDate = findViewById(R.id.radio_group_date);
        rbToday = findViewById(R.id.rb_today);
        rbTomorrow = findViewById(R.id.rb_tomorrow);
        // Today is offered only when the bean has a today entry with a non-empty label and at
        // least one slot. For example, a today slot list of size 0 hides the today radio and
        // checks tomorrow, so the list built below starts with tomorrow's slots.
        if (bean != null && bean.getToday()!=null && !TextUtils.isEmpty(bean.getToday().getValue()) && bean.getToday().getDate().size()!=0 ){
            rbToday.setVisibility(View.VISIBLE);
            rbToday.setChecked(true);
            rbToday.setText("今天("+ bean.getToday().getValue() +")");

        }else{
            rbToday.setVisibility(View.GONE);
            rbTomorrow.setChecked(true);
        }
        // Tomorrow gets no visibility check; its label is rewritten only when the bean supplies a
        // non-empty value, otherwise the layout's own text stays.
        if (bean != null && bean.getTomorrow()!=null && !TextUtils.isEmpty(bean.getTomorrow().getValue())){
            rbTomorrow.setText("明天("+ bean.getTomorrow().getValue() +")");
        }
        // The initial check above happens before this listener is attached, so it does not fire
        // for that check; the first list is built further down instead.
        radioGroupDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id){
                    case R.id.rb_today:
                        status = 0;
                        // Each switch builds a fresh adapter from the chosen day's slot list and
                        // sets it on the RecyclerView; the adapter field keeps pointing at the
                        // adapter made during initView.
                        ChooseDateTimeAdapter adapter = new ChooseDateTimeAdapter(R.layout.item_choose_date_time, bean.getToday().getDate(), status);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                // The day reported comes from whichever radio is checked at tap
                                // time, not from which adapter holds the tapped row.
                                switch (radioGroupDate.getCheckedRadioButtonId()){
                                    case R.id.rb_today:
                                        onTimeSelectedListener.onTimeSelected(bean.getToday().getDay(), "今天", (String) baseQuickAdapter.getData().get(i));
                                        dismiss();
                                        break;
                                    case R.id.rb_tomorrow:
                                        onTimeSelectedListener.onTimeSelected(bean.getTomorrow().getDay(), "明天", (String) baseQuickAdapter.getData().get(i));
                                        dismiss();
                                        break;
                                }

                            }
                        });
                        rv.setAdapter(adapter);
                        break;
                    case R.id.rb_tomorrow:
                        status = 1;
                        ChooseDateTimeAdapter adapter1 = new ChooseDateTimeAdapter(R.layout.item_choose_date_time, bean.getTomorrow().getDate(), status);
                        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                switch (radioGroupDate.getCheckedRadioButtonId()){
                                    case R.id.rb_today:
                                        onTimeSelectedListener.onTimeSelected(bean.getToday().getDay(), "今天", (String) baseQuickAdapter.getData().get(i));
                                        dismiss();
                                        break;
                                    case R.id.rb_tomorrow:
                                        onTimeSelectedListener.onTimeSelected(bean.getTomorrow().getDay(), "明天", (String) baseQuickAdapter.getData().get(i));
                                        dismiss();
                                        break;
                                }

                            }
                        });
                        rv.setAdapter(adapter1);
                        break;

                }
            }
        });




        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, SystemUtil.dp2px(1), ContextCompat.getColor(context, R.color.color_EBEEF5)));
        // Picks the starting list from the checked radio: tomorrow's slots when today was hidden,
        // today's slots otherwise.
        if (!rbTomorrow.isChecked()) {
            adapter = new ChooseDateTimeAdapter(R.layout.item_choose_date_time, bean.getToday().getDate(), status);
        }else{
            adapter = new ChooseDateTimeAdapter(R.layout.item_choose_date_time, bean.getTomorrow().getDate(), status);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (radioGroupDate.getCheckedRadioButtonId()){
                    case R.id.rb_today:
                        // Reports the bean's day value, the fixed label for today and the slot
                        // string at position i, then closes the sheet.
                        onTimeSelectedListener.onTimeSelected(bean.getToday().getDay(), "今天", (String) baseQuickAdapter.getData().get(i));
                        dismiss();
                        break;
                    case R.id.rb_tomorrow:
                        onTimeSelectedListener.onTimeSelected(bean.getTomorrow().getDay(), "明天", (String) baseQuickAdapter.getData().get(i));
                        dismiss();
                        break;
                }

            }
        });
        rv.setAdapter(adapter);

    }

    public void setOnTimeSelectedListener(onTimeSelectedListener listener) {
        this.onTimeSelectedListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_date_time;
    }
    /**
     * Callback for a picked slot: date is the bean's day value, dayName the today or tomorrow
     * label, and time the slot text taken from the list data.
     */
    public interface onTimeSelectedListener{
        void onTimeSelected(String date,String dayName, String time);
    }
}
