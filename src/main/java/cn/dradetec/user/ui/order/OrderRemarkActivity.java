/*
 * Screen for editing an order remark. It opens with the text passed in the "remark" extra and, on
 * complete, sends the edited text back to the caller under the same key.
 */
package cn.dradetec.user.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleActivity;

// 填写备注
public class OrderRemarkActivity extends SimpleActivity {

    @BindView(R.id.edit_remark)
    EditText editRemark;

    @Override
    protected int getLayout() {
        return R.layout.activity_fill_in_remark;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // A missing extra gives null, and setText(null) leaves the box empty.
        editRemark.setText(intent.getStringExtra("remark"));
    }

    @OnClick({R.id.iv_back, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without setResult, so the caller receives RESULT_CANCELED and no
            // remark.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complete:
                Intent intent = new Intent();
                intent.putExtra("remark", editRemark.getText().toString());
                // The result code is 8008, not RESULT_OK, so a caller comparing against RESULT_OK
                // will not read the remark.
                setResult(8008, intent);
                finish();
                break;
        }
    }
}
