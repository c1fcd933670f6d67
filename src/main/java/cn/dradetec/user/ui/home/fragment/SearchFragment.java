/*
 * Search entry screen: on setup it asks the presenter for recommended keywords, which return
 * through getRecommendKeyWord_done and are drawn as tappable labels, and it redraws stored history
 * each time the fragment becomes visible. History is a JSON array of SearchLabelBean under the
 * preference key "search_history", read by getSearchHistory and rewritten newest-first by
 * addSearchKeywordToHistory. Submitting the box or tapping any label records the keyword and
 * replaces this screen with SearchResultFragment via startWithPop.
 */
package cn.dradetec.user.ui.home.fragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.SearchContract;
import cn.dradetec.user.model.bean.SearchLabelBean;
import cn.dradetec.user.model.bean.StoreBean;
import cn.dradetec.user.presenter.SearchPresenter;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.LabelLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment<SearchPresenter> implements SearchContract.ResponseView {

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.ll_hot_recommend)
    View ll_hot_recommend;

    @BindView(R.id.bga_hot_id)
    LabelLayout bga_hot_id;

    @BindView(R.id.bga_history_id)
    LabelLayout bga_history_id;

    /**
     * lat, lng and shopId are set by newInstance on the object itself and passed unchanged to
     * every SearchResultFragment; the two-argument factory leaves shopId null, which is then sent
     * as an empty string.
     */
    private String lat;
    private String lng;
    private String shopId;

    public static SearchFragment newInstance(String lat, String lng) {
        SearchFragment homeFragment = new SearchFragment();
        homeFragment.lng = lng;
        homeFragment.lat = lat;
        return homeFragment;
    }

    public static SearchFragment newInstance(String lat, String lng, String shopId) {
        SearchFragment homeFragment = new SearchFragment();
        homeFragment.lng = lng;
        homeFragment.lat = lat;
        homeFragment.shopId = shopId;
        return homeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getRecommendKeyWord_();
        // Returning false leaves the editor action unconsumed, so the widget's default handling
        // for that action still runs.
        et_search.setOnEditorActionListener((tv, i, keyEvent) -> {
            String search = tv.getText().toString();
            boolean isValidSearch = Utils.isValidString(search);
            if (isValidSearch) {
                SearchLabelBean searchLabelBean = new SearchLabelBean();
                searchLabelBean.setKeyword(search);
                addSearchKeywordToHistory(searchLabelBean);
                startWithPop(SearchResultFragment.newInstance(lat, lng, search, shopId != null ? shopId : ""));
            } else {
                // Text that fails Utils.isValidString is cleared instead of searched, and nothing
                // is recorded.
                et_search.setText("");
            }
            return false;
        });
        // The keyboard is toggled and the box focused after the listener is set, so typing can
        // begin at once.
        Utils.toggleSoftInput(getActivity());
        et_search.requestFocus();
    }

    @Override
    public void initImmersionBar() {

    }

    @OnClick({R.id.img_back, R.id.tv_clear_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_clear_id:
                // Drops the whole stored history, then showSearchHistory redraws the history
                // container from storage.
                SPUtils.getInstance().remove("search_history");
                showSearchHistory();
                break;
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        showSearchHistory();
    }

    private void showSearchHistory() {
        // Old labels are removed first so each call rebuilds the container rather than appending
        // duplicates; with null or empty history the container stays empty.
        bga_history_id.removeAllViews();
        List<SearchLabelBean> searchLabelBeanList = getSearchHistory();
        if (null == searchLabelBeanList || searchLabelBeanList.isEmpty())
            return;
        for (int i = 0, size = searchLabelBeanList.size(); i < size; ++i) {
            addLabelView(bga_history_id, searchLabelBeanList.get(i), i);
        }
    }

    private void addLabelView(LabelLayout labelLayout, SearchLabelBean t, int index) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(0xff666666);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        textView.setBackgroundResource(R.drawable.selector_ac_ca_two);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Sizes are in dp scaled by App.DENSITY and truncated to int: at a density of 3, padding
        // is 36 px on each side and the label height is 84 px.
        int padding = (int) (App.DENSITY * 12f);
        textView.setPadding(padding, 0, padding, 0);
        textView.setText(t.getKeyword());
        textView.setTag("" + index);
        labelLayout.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (App.DENSITY * 28f)));
        // Tapping a label, hot or history, moves its keyword to the front of history before
        // opening results, so the captured bean t is stored again.
        textView.setOnClickListener(v -> {
            addSearchKeywordToHistory(t);
            startWithPop(SearchResultFragment.newInstance(lat, lng, t.getKeyword(), shopId != null ? shopId : ""));
        });
    }

    private void addSearchKeywordToHistory(SearchLabelBean searchLabelBean) {
        if (null == searchLabelBean) {
            return;
        }
        // A null list means the stored string was exactly empty; the first keyword then starts a
        // new one-element array.
        List<SearchLabelBean> searchHistoryBeanList = getSearchHistory();
        if (null == searchHistoryBeanList) {
            List<SearchLabelBean> keywordList = new ArrayList<>();
            keywordList.add(searchLabelBean);
            SPUtils.getInstance().put("search_history", new Gson().toJson(keywordList));
            LogUtil.e("172...");
            return;
        }
        // Trimming drops the oldest entries from the tail and runs before the insert, so the
        // stored list can reach 51 items: 50 read back plus the new one.
        while (searchHistoryBeanList.size() > 50) {
            searchHistoryBeanList.remove(searchHistoryBeanList.size() - 1);
        }
        String keyword = Utils.getNotNull(searchLabelBean.getKeyword());
        // Walking backwards keeps indices valid while removing; every older entry with the same
        // keyword goes, so the keyword ends up once, at index 0. An empty keyword never matches,
        // so blank entries can repeat.
        for (int i = searchHistoryBeanList.size() - 1; i >= 0; --i) {
            SearchLabelBean bean = searchHistoryBeanList.get(i);
            String tempKeyword = Utils.getNotNull(bean.getKeyword());
            if (!"".equals(keyword) && keyword.equals(tempKeyword)) {
                searchHistoryBeanList.remove(i);
            }
        }
        searchHistoryBeanList.add(0, searchLabelBean);
        SPUtils.getInstance().put("search_history", new Gson().toJson(searchHistoryBeanList));
        LogUtil.e("190...");
    }

    private List<SearchLabelBean> getSearchHistory() {
        String value = SPUtils.getInstance().getString("search_history");
        LogUtil.e("search_history..." + value);
        // Only an exactly empty stored string yields null; any other text is parsed, and JSON that
        // is not an array gives an empty list.
        if ("".equals(value)) {
            return null;
        }
        Gson gson = new Gson();
        List<SearchLabelBean> searchHistoryBeanList = new ArrayList<>();
        JsonElement jsonElement = gson.fromJson(value, JsonElement.class);
        if (jsonElement instanceof JsonArray) {
            JsonArray jsonArray = (JsonArray) jsonElement;
            for (int i = 0, size = jsonArray.size(); i < size; ++i) {
                searchHistoryBeanList.add(gson.fromJson(jsonArray.get(i), SearchLabelBean.class));
            }
        }
        LogUtil.e("209..." + searchHistoryBeanList.size());
        return searchHistoryBeanList;
    }

    @Override
    public void fetchRecommendStoreSuccess(StoreBean responseData) {

    }

    @Override
    public void getRecommendKeyWord_done(List<SearchLabelBean> searchLabelBeanList) {
        // With no recommendations the whole hot section is hidden instead of showing an empty
        // container.
        if (null == searchLabelBeanList || searchLabelBeanList.isEmpty()) {
            setVisibility(ll_hot_recommend, View.GONE);
        } else {
            setVisibility(ll_hot_recommend, View.VISIBLE);
            bga_hot_id.removeAllViews();
            if (null == searchLabelBeanList || searchLabelBeanList.isEmpty())
                return;
            for (int i = 0, size = searchLabelBeanList.size(); i < size; ++i) {
                addLabelView(bga_hot_id, searchLabelBeanList.get(i), i);
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // The null check covers the case where the bound field is already null, as after unbind;
        // otherwise the keyboard is hidden whenever the fragment leaves view.
        if (et_search != null)
            Utils.hideSoftInput(getContext(), et_search);
    }
}
