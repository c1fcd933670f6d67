/*
 * Builds the sheet from dialog_comment. onCreate finds the star bar and the tag grid, seeds the
 * stars and the status text from num, then keeps the text in step with later star changes through
 * a listener. setViewData looks up tv_rb_status on each call rather than caching it. The grid uses
 * RatingTagAdapter, whose registered tv_tag child clicks arrive in the listener set here.
 */
package cn.dradetec.user.ui.driving.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradetec.user.R;
import cn.dradetec.user.ui.driving.adapter.RatingTagAdapter;
import cn.dradetec.user.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

/**
 * Bottom rating sheet; num is the initial star count and also picks the status text shown under
 * the stars.
 */
public class RatingDialog extends BottomPopupView {
    /**
     * Kept only to build the grid's layout manager in onCreate.
     */
    private Context context;
    private RatingTagAdapter mAdapter;
    /**
     * Initial star count from the constructor, read once in onCreate; later star changes do not
     * update it.
     */
    private int num;

    public RatingDialog(@NonNull Context context, int num) {
        super(context);
        this.context = context;
        this.num = num;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RatingBar rb = findViewById(R.id.rb);
        RecyclerView rv = findViewById(R.id.rv);
        // The stars and the status text are set from the same num so they agree when the sheet
        // first opens.
        rb.setSelectedNumber(num);
        setViewData(num);
        rb.setOnStarChangeListener(new RatingBar.OnStarChangeListener() {
            @Override
            public void onStarChanged(float mark, int position) {
                // The float mark is truncated, so a half star such as 3.5 shows the text for 3.
                setViewData((int) mark);
            }
        });
        // Fixed placeholder tags shown in a two-column grid; each tap only toggles that child's
        // selected state, and nothing reads the selection back.
        String[] textArray = new String[]{"1", "2", "3", "4", "1", "2", "3", "4", "1", "2", "3", "4", "1", "2", "3", "4"};
        ArrayList<String> list = new ArrayList<>();
        for (String text : textArray) {
            list.add(text);
        }
        mAdapter = new RatingTagAdapter(list);
        // Two columns, so the sixteen tags fill eight rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected flag lives on the tapped view itself, not in the adapter's list, so
                // a second tap on the same cell turns it off again.
                view.setSelected(!view.isSelected());
            }
        });

    }

    /**
     * Uses its parameter rather than the field so the star listener can pass the current mark
     * while the field keeps the initial count. Example: a mark of 4.0 casts to 4 and picks case 4.
     */
    private void setViewData(int num) {
        TextView tvRbStatus = findViewById(R.id.tv_rb_status);
        // Values 0 to 5 map to a status line; any other value leaves the previous text unchanged.
        switch (num) {
            case 0:
                tvRbStatus.setText("您的评价会让司机做的更好");
                break;
            case 1:
                tvRbStatus.setText("差评，各方面都不满意");
                break;
            case 2:
                tvRbStatus.setText("不满意，比较差");
                break;
            case 3:
                tvRbStatus.setText("一般，还需改善");
                break;
            case 4:
                tvRbStatus.setText("比较一般，仍可改善");
                break;
            case 5:
                tvRbStatus.setText("非常棒，无可挑剔");
                break;
            default:
                break;
        }
    }
}
