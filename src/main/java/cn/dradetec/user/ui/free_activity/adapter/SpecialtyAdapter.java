/*
 * Binds activity goods into cards. Each card shows an image, title and description, plus buttons
 * whose visibility and text depend on the item's receive_type and on its free_receive record. For
 * the invite-to-help flow, a card lists the helpers' avatars in a nested horizontal
 * HelpUserAdapter. While the status is pending with time left, it runs a once-per-second RxJava
 * countdown that writes hours, minutes and seconds into three TextViews. The owner must call
 * onDestroy to dispose every running countdown.
 */
package cn.dradetec.user.ui.free_activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.model.bean.ActivityBean;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.item_decoration.PaddingDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One card per activity item; disposables holds each row's countdown, keyed by the row's seconds
 * view.
 */
public class SpecialtyAdapter extends BaseQuickAdapter<ActivityBean.NewShopActivityPlus, BaseViewHolder> {

    /**
     * Holds at most one live timer per seconds view. Because views are recycled, a rebound row
     * finds and replaces its previous timer here.
     */
    private final Map<TextView, Disposable> disposables = new HashMap<>();

    public SpecialtyAdapter(@Nullable List<ActivityBean.NewShopActivityPlus> data) {
        super(R.layout.item_specialty, data);
    }

    /**
     * Clicks on tv_btn, tv_btn_exchange_code and tv_see_more go through the adapter's child-click
     * listener. Later blocks may overwrite the button state set by the receive_type switch.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ActivityBean.NewShopActivityPlus item) {

        ImageLoader.loadRoundCorner(mContext, item.getImages(), (ImageView) helper.getView(R.id.img_pic), 5);

        helper.setText(R.id.tv_title, item.getGoods_name());
        helper.setText(R.id.tv_details1, item.getContent());
        helper.addOnClickListener(R.id.tv_btn);
        helper.addOnClickListener(R.id.tv_btn_exchange_code);
        helper.addOnClickListener(R.id.tv_see_more);
        //显示查看我助力的商品
        if (item.getFree_receive() != null && Utils.isValidString(item.getFree_receive().getOrder_id())) {
            // setGone(id, true) shows the view and false hides it with GONE. "See more" appears
            // only when free_receive has a valid order id.
            helper.setGone(R.id.tv_see_more, true);
        } else {
            helper.setGone(R.id.tv_see_more, false);
        }

        int type = Utils.toInt(item.getReceive_type());

        //按商品领取类型设置按钮
        switch (type) {
            case 0:
                helper.setGone(R.id.tv_btn, true);
                helper.setText(R.id.tv_btn, "我要免费拿");
                helper.setGone(R.id.tv_btn_exchange_code, true);
                break;
            case 1:
                helper.setGone(R.id.tv_btn, true);
                helper.setText(R.id.tv_btn, "我要免费拿");
                helper.setGone(R.id.tv_btn_exchange_code, false);
                break;
            case 2:
                helper.setGone(R.id.tv_btn, false);
                helper.setGone(R.id.tv_btn_exchange_code, true);
                break;
            case 3:
                helper.setGone(R.id.tv_btn, true);
                helper.setText(R.id.tv_btn, "立即领取");
                helper.setGone(R.id.tv_btn_exchange_code, false);
                break;
        }

        ActivityBean.FreeReceive freeReceive = item.getFree_receive();

        // Without a free_receive record, only the switch above decides the buttons, and the bottom
        // helper area is hidden.
        if (freeReceive == null) {
            helper.setGone(R.id.re_bottom_view, false);
        } else {
            // Any free_receive record hides the exchange-code button, overriding the switch above.
            helper.setGone(R.id.tv_btn_exchange_code, false);
            // receive_type 0 is the helper flow with the bottom area. Status 0 is pending with a
            // countdown; statuses 1 to 4 hide the timer row and only change the button and hint
            // text.
            if (freeReceive.getReceive_type() == 0) {
                helper.setGone(R.id.re_bottom_view, true);
                RecyclerView reUserAvatar = helper.getView(R.id.re_user_avatar);

                //按助力状态设置按钮与提示文字
                switch (freeReceive.getStatus()) {
                    case 0:
                        helper.setText(R.id.tv_btn, "邀请好友助力");
                        helper.setText(R.id.tv_txt2, "邀请" + freeReceive.getNumber() + "人助力即可免费拿");
                        helper.getView(R.id.ll_time).setVisibility(View.VISIBLE);
                        // A remaining time of 0 or less starts no timer, so the time views keep
                        // whatever they last showed.
                        if (freeReceive.getSurplus_time() > 0) {
                            // Starting a countdown here cancels only the one this row's views had
                            // before, so every pending row keeps ticking.
                            startCountDown(freeReceive.getSurplus_time(), (TextView) helper.getView(R.id.tv_hour), (TextView) helper.getView(R.id.tv_minute), (TextView) helper.getView(R.id.tv_second));
                        }
                        break;
                    case 1:
                        helper.setText(R.id.tv_btn, "立即领取");
                        helper.setText(R.id.tv_txt2, "恭喜您助力完成");
                        helper.getView(R.id.ll_time).setVisibility(View.GONE);
                        break;
                    case 2:
                        helper.setText(R.id.tv_title, "恭喜你拿到了免费商品");
                        helper.setText(R.id.tv_details1, "请期待下次活动");
                        helper.setText(R.id.tv_btn, "已领取");
                        helper.setText(R.id.tv_txt2, "恭喜您助力完成");
                        helper.getView(R.id.ll_time).setVisibility(View.GONE);
                        break;
                    case 3:
                        helper.setText(R.id.tv_btn, "领取失败");
                        helper.setText(R.id.tv_txt2, "恭喜您助力完成");
                        helper.getView(R.id.ll_time).setVisibility(View.GONE);
                        break;
                    case 4:
                        helper.setText(R.id.tv_btn, "已失效");
                        helper.setText(R.id.tv_txt2, "抱歉商品已失效");
                        helper.getView(R.id.ll_time).setVisibility(View.GONE);
                        break;
                }

                // With no helpers yet, the card shows only the missing count. For example, number
                // 5 and help_num 2 give "还差3人".
                if (freeReceive.getUser().size() == 0) {
                    helper.getView(R.id.tv_sum_count).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_sum_count, "还差" + (freeReceive.getNumber() - freeReceive.getHelp_num()) + "人");
                    helper.setGone(R.id.ll_user_avatar, false);
                } else {
                    helper.getView(R.id.tv_sum_count).setVisibility(View.GONE);
                    helper.setGone(R.id.ll_user_avatar, true);
                    List<ActivityBean.User> userList = new ArrayList<>();
                    // With fewer helpers than needed, one extra entry carrying number minus
                    // help_num is added after the avatars. For example, 2 users, help_num 2 and
                    // number 5 give 2 avatars and an entry with 3. Otherwise only the avatars are
                    // listed.
                    if (freeReceive.getUser().size() < freeReceive.getNumber()) {
                        userList.addAll(freeReceive.getUser());
                        userList.add(new ActivityBean.User(true, freeReceive.getNumber() - freeReceive.getHelp_num()));
                    } else {
                        userList.addAll(freeReceive.getUser());
                    }

                    HelpUserAdapter helpUserAdapter = new HelpUserAdapter(userList);
                    // A 10 dp spacing converted to pixels with App.DENSITY.
                    int paddingOffset5E = (int) (10 * App.DENSITY);
                    // The decoration is added only once per RecyclerView, so recycled views keep
                    // the same spacing.
                    if (reUserAvatar.getItemDecorationCount() == 0) {
                        reUserAvatar.addItemDecoration(new PaddingDecoration(paddingOffset5E, false));
                    }
                    // A fresh layout manager and adapter are set on every bind, so a recycled row
                    // never shows another item's helpers.
                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
                    mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    reUserAvatar.setLayoutManager(mLinearLayoutManager);
                    reUserAvatar.setAdapter(helpUserAdapter);
                }

            } else if (freeReceive.getReceive_type() == 1) {
                helper.setGone(R.id.re_bottom_view, false);
                if (freeReceive.getStatus() == 2) {
                    helper.setText(R.id.tv_title, "恭喜你拿到了免费商品");
                    helper.setText(R.id.tv_details1, "请期待下次活动");
                    helper.setGone(R.id.tv_btn, true);
                    helper.setText(R.id.tv_btn, "已领取");
                } else if (freeReceive.getStatus() == 1) {
                    helper.setGone(R.id.tv_btn, true);
                    helper.setText(R.id.tv_btn, "立即领取");
                } else {
                    helper.setGone(R.id.tv_btn, false);
                }
            } else if (freeReceive.getReceive_type() == 2) {
                // receive_type 2 shows "已领取" (claimed) for status 2 and "立即领取" (claim now) for
                // every other status. It leaves the button's visibility as the type switch set it.
                helper.setGone(R.id.re_bottom_view, false);
                if (freeReceive.getStatus() == 2) {
                    helper.setText(R.id.tv_title, "恭喜你拿到了免费商品");
                    helper.setText(R.id.tv_details1, "请期待下次活动");
                    helper.setText(R.id.tv_btn, "已领取");
                } else {
                    helper.setText(R.id.tv_btn, "立即领取");
                }
            }
        }
    }

    /**
     * Returns true as soon as any item has a non-null free_receive record, and false for an empty
     * list or when no item has one.
     */
    public boolean isAllNotReceived() {
        boolean isAllNotReceived = false;

        for (int i = 0; i < getData().size(); i++) {

            if (getData().get(i).getFree_receive() != null) {
                isAllNotReceived = true;
            }
        }

        return isAllNotReceived;
    }


    //多少秒
    private void startCountDown(final long countdown, final TextView tvHour, final TextView tvMinute, final TextView tvSecond) {
        // Disposing this row's earlier timer first keeps two countdowns from writing to the same
        // views at once.
        Disposable disposable = disposables.get(tvSecond);
        if (disposable != null) {
            disposable.dispose();
        }

        // intervalRange emits 0 through countdown, one value per second starting at once. For
        // example, countdown 3 shows 3, 2, 1 and 0, then completes.
        disposable =
                Flowable.intervalRange(0, countdown + 1, 0, 1, TimeUnit.SECONDS)
                        .onBackpressureDrop()//丢弃来不及处理的onNext事件
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnError(throwable -> {
                            throwable.printStackTrace();
                        })
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // The elapsed tick count is subtracted from the starting seconds
                                // to get the time still left.
                                setCountDown(countdown - aLong, tvHour, tvMinute, tvSecond);
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        })
                        .subscribe();
        // The timer is stored under the seconds view, so the next bind of this row or onDestroy
        // can dispose it.
        disposables.put(tvSecond, disposable);
    }

    /**
     * Splits seconds into hours, minutes and seconds. For example, 3725 gives hour 1 (3725/3600),
     * minute 2 (125/60) and second 5 (3725%60). Values are shown without zero padding, and a null
     * view is skipped.
     */
    private void setCountDown(long countdown, final TextView tvHour, final TextView tvMinute, final TextView tvSecond) {
        long hour = countdown / (60 * 60);
        long minute = (countdown % (60 * 60)) / 60;
        long second = countdown % 60;

        if (tvHour != null) {
            tvHour.setText(String.valueOf(hour));
        }

        if (tvMinute != null) {
            tvMinute.setText(String.valueOf(minute));
        }

        if (tvSecond != null) {
            tvSecond.setText(String.valueOf(second));
        }
    }

    /**
     * Disposes all countdowns and empties the map, so no timer keeps writing to views after the
     * owner is destroyed.
     */
    public void onDestroy() {
        for (Disposable disposable : disposables.values()) {
            disposable.dispose();
        }
        disposables.clear();
    }

}
