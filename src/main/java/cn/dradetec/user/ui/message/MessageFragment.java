/*
 * Paged message list: MessagePresenter loads pages, and loadMessageSuccess fills a RecyclerView.
 * Pull-to-refresh resets page to 1, and load-more increments it, before both call refresh. A
 * page-1 result replaces the list, while later pages are appended. Tapping an item sends a read
 * flag on a background thread and opens MessageDetailFragment at once.
 */
package cn.dradetec.user.ui.message;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.MessageContract;
import cn.dradetec.user.model.OkHttpApi;
import cn.dradetec.user.model.bean.kt.ro.PageRo;
import cn.dradetec.user.model.bean.kt.vo.MessageVo;
import cn.dradetec.user.presenter.MessagePresenter;
import cn.dradetec.user.ui.message.adapter.ItemClick;
import cn.dradetec.user.ui.message.adapter.MessageAdapter;
import cn.dradetec.user.util.EnvUtil;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.TokenUtil;

import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.ResponseView {

    @BindView(R.id.message_recycle)
    RecyclerView message_recycle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * Pages are 1-based; page 1 is what makes loadMessageSuccess clear old data.
     */
    private int page = 1;
    /**
     * Page size sent with each request: page 3 with limit 10 asks for items 21 to 30.
     */
    private int limit = 10;

    MessageAdapter messageAdapter;


    public MessageFragment() {
    }

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    private Gson gson = new Gson();

    // Marks the message as read in the background, then opens its detail page
    private final ItemClick itemClick=info->{
        // The network call is blocking, so it runs on its own thread while the detail page opens
        // without waiting for it.
        new Thread(() -> {
            // A new Thread has no Looper, so myLooper returns null and prepare gives it one.
            Looper looper = Looper.myLooper();
            if (looper == null) {
                Looper.prepare();
            }
            Map<String, Object> bodyMap = new HashMap<>();
            bodyMap.put("id", info.getId());
            String json = gson.toJson(bodyMap);
            String url = EnvUtil.getBaseUrl() + "index/setReadFlag";
            Map<String, String> headMap = new HashMap<>();
            headMap.put("token", TokenUtil.getToken());
            // The response is only logged; a failed read-flag request does not stop the detail
            // page from opening.
            String req = OkHttpApi.INSTANCE.postReq(url, headMap, json);
            LogUtil.i(req);
        }).start();
        start(MessageDetailFragment.newInstance(info));
    };

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initEventAndData() {
        // The adapter is kept across view recreation, so its data and click handler stay in place.
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(Objects.requireNonNull(getContext()));
            messageAdapter.setClick(itemClick);
        }
        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));
        ClassicsFooter footer = new ClassicsFooter(mActivity);
        // A finish duration of 0 ends the load-more footer's closing animation at once.
        footer.setFinishDuration(0);
        smart_refresh.setRefreshFooter(footer);
        message_recycle.setLayoutManager(new LinearLayoutManager(mActivity));
        message_recycle.setAdapter(messageAdapter);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before requesting, so loadMessageSuccess appends to the
                // list.
                page++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refresh();
            }
        });
        // The first load after view setup always starts from page 1.
        page = 1;
        refresh();
    }

    @Override
    public void initImmersionBar() {

    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            pop();
        }
    }

    private void refresh() {
        PageRo pageRo = new PageRo();
        pageRo.setPage(page);
        pageRo.setLimit(limit);
        mPresenter.loadMessage(pageRo);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void loadMessageSuccess(MessageVo messageVo) {
        // Both indicators are ended whichever gesture started the request.
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        if (messageAdapter == null) return;
        // On page 1 the old list is cleared before the first ten items are added; on page 2 the
        // next ten are appended after them.
        if (page == 1) {
            messageAdapter.getData().clear();
        }
        // A null list in the response throws here, after the indicators were already finished.
        messageAdapter.getData().addAll(Objects.requireNonNull(messageVo.getList()));
        messageAdapter.notifyDataSetChanged();
    }
}
