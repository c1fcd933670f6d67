/*
 * Lets the user enter a new nickname and hands it back to the fragment that opened this screen. A
 * text watcher keeps the confirm button grey and disabled while the field is empty. It also cuts
 * the input back to 10 characters once its trimmed length goes past 10. Confirm sends the trimmed
 * text under "name" with result code 999 through setFragmentResult and then goes back, while the
 * back image goes back without setting a result.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleFragment;
import cn.dradetec.user.util.ToastUtil;

public class UserInfoUpdateNameFragment extends SimpleFragment {

    @BindView(R.id.edt_name)
    EditText etName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public static UserInfoUpdateNameFragment newInstance() {
        Bundle args = new Bundle();
        UserInfoUpdateNameFragment fragment = new UserInfoUpdateNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info_update_name;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initEventAndData() {

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This checks the raw length, so text made only of spaces counts as non-empty and
                // enables confirm.
                if (s.length() == 0) {
                    tvConfirm.setBackgroundResource(R.drawable.shape_btn_click_non);
                    tvConfirm.setEnabled(false);
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.shape_btn_click);
                    tvConfirm.setEnabled(true);
                }
                // Example: typing an 11th character after "abcdefghij" makes the trimmed length
                // 11, so the text is reset to "abcdefghij", the cursor moves to position 10 and a
                // toast shows. setText runs this watcher again, but a length of 10 stops the cut
                // from repeating.
                if (s.toString().trim().length() > 10) {
                    etName.setText(s.toString().substring(0, 10));
                    etName.setSelection(10);
                    ToastUtil.shortShow("用户名最多可输入10个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @OnClick({R.id.img_back, R.id.tv_confirm})
    public void onClickView(View view){

        hideSoftInput();

        switch (view.getId()){
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_confirm:
                Bundle bundle = new Bundle();
                bundle.putString("name", etName.getText().toString().trim());
                // Result code 999 and the key "name" must match what
                // UserInfoFragment.onFragmentResult checks.
                setFragmentResult(999, bundle);
                mActivity.onBackPressed();
                break;
        }

    }

}
