/*
 * Opens the login screen from any Context, first posting MainEvent(0) on EventBus. The activity
 * hosts LoginMainFragment in login_content.
 */
package cn.dradetec.user.ui.login;

import android.content.Context;
import android.content.Intent;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleActivity;
import cn.dradetec.user.ui.main.event.MainEvent;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends SimpleActivity {


    public static void newInstance(Context mContext) {
        EventBus.getDefault().post(new MainEvent(0));



        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK lets contexts that are not an Activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        // Skips loading a second root fragment when one was already restored after recreation.
        if (findFragment(LoginMainFragment.class) == null) {
            loadRootFragment(R.id.login_content, LoginMainFragment.newInstance());
        }
    }
}
