/*
 * Shows a searchable list of cities with a letter index bar and returns the tapped city name to
 * the screen below it. initEventAndData hooks up the search box, the letter bar, the scroll
 * listener and the adapter, then asks the presenter for the list with an empty query. Results
 * arrive through fetchCityListSuccess, and onCityData rebuilds cityBeanList and letterList in
 * place. The letter bar, the sticky letter header and the row clicks all read that same list.
 * smoothMoveToPosition brings a row to the top and, when the row is off-screen, runs itself again
 * after the next layout.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.CityPickContract;
import cn.dradetec.user.model.bean.CityAllBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.ItemBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.TypeAdapter;
import cn.dradetec.user.model2.a_set_of_recycler_view.beans.CityItemBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemCityGray;
import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemCityWhite;
import cn.dradetec.user.presenter.CityPickPresenter;
import cn.dradetec.user.util.Animator;
import cn.dradetec.user.util.TokenUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.QuickLocationBar;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 城市选择
 */
public class CityPickFragment extends BaseFragment<CityPickPresenter> implements CityPickContract.View, View.OnClickListener {

    @BindView(R.id.rv_city)
    RecyclerView rv_city;
    @BindView(R.id.tv_top_abc)
    TextView tv_top_abc;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tv_toast)
    TextView tv_toast;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.qlb_letter)
    QuickLocationBar qlb_letter;

    /**
     * Built once over cityBeanList. onCityData refills that same list and then sets this adapter
     * on the RecyclerView again.
     */
    private TypeAdapter cityAdapter2;
    /**
     * Group letters in the order the groups arrive. These are handed to the letter bar.
     */
    private ArrayList<String> letterList = new ArrayList<>();
    /**
     * Rows shown by the adapter, each wrapping a CityItemBean. A row whose name equals its abc is
     * a letter header, not a city.
     */
    private List<ItemBean> cityBeanList = new ArrayList<>();

    public static CityPickFragment newInstance() {
        return new CityPickFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_picker;
    }

    @Override
    @OnClick({
            R.id.cancel
    })
    public void onClick(View view) {
        // Only the cancel text is routed here. It closes the picker without setting a result.
        switch (view.getId()) {
            case R.id.cancel:
                //取消
                mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        // Every edit sends the whole current text to searchCityList, the same call that loads the
        // first list with an empty string.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //搜索
                mPresenter.searchCityList(s.toString());
            }
        });

        qlb_letter.setTextDialog(tv_toast);
        // Scans every row for a header whose name equals the touched letter, and scrolls there.
        // The loop does not stop at a match. When index is 0, it scrolls to row 0, so the location
        // rows above the first header show too. For example, with the first header at row 2,
        // touching the first letter scrolls to row 0, not row 2.
        qlb_letter.setOnTouchLitterChangedListener((letter, index) -> {
            if (cityBeanList.isEmpty()) {
                return;
            }
            int size = cityBeanList.size();
            for (int i = 0; i < size; i++) {
                CityItemBean cityItemBean = (CityItemBean) cityBeanList.get(i).getObj();
                // Only header rows pass this test. City rows have a city name that differs from
                // their group letter.
                if (cityItemBean.name.equals(cityItemBean.abc)) {
                    if (letter.equals(cityItemBean.name)) {
                        //滑动到指定位置
                        if (index == 0) {
                            smoothMoveToPosition(0, 0);
                        } else {
                            smoothMoveToPosition(i, 0);
                        }
                    }
                }
            }
        });

        rv_city.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // rv_city is also checked because scroll callbacks can still arrive after the
                // views are unbound.
                if (cityBeanList.isEmpty() || rv_city == null) {
                    return;
                }
                // The first visible adapter position is used directly as an index into
                // cityBeanList, so the two must stay in step.
                int firstVisibleItemPosition = ((LinearLayoutManager) rv_city.getLayoutManager()).findFirstVisibleItemPosition();
                CityItemBean cityItemBean = (CityItemBean) cityBeanList.get(firstVisibleItemPosition).getObj();
                // The sticky header shows the letter of the group at the top of the list. Location
                // rows have isContainsAbc false, so the header hides while they are on top.
                if (Utils.isValidString(cityItemBean.abc) && cityItemBean.isContainsAbc) {
                    setVisibility(tv_top_abc, View.VISIBLE);
                    tv_top_abc.setText(cityItemBean.abc);
                    Animator.translate(tv_top_abc, 0, 0, 0, 0, 0);
                } else {
                    setVisibility(tv_top_abc, View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        rv_city.setLayoutManager(new LinearLayoutManager(mActivity));
        cityAdapter2 = new TypeAdapter(cityBeanList);
        // Each bound row gets a click handler. Header rows ignore taps. A city row puts its name
        // under the key data with result code 897 and then pops this fragment.
        cityAdapter2.setOnItemBindListener((view, itemBean) -> {
            view.setOnClickListener(v -> {
                CityItemBean cityItemBean = (CityItemBean) itemBean.getObj();
                if (cityItemBean.name.equals(cityItemBean.abc)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("data", cityItemBean.name);
                setFragmentResult(897, bundle);
                mActivity.onBackPressed();
            });
        });

        // The first load. The search watcher reuses this same call for later queries.
        mPresenter.searchCityList("");
    }

    @Override
    public void fetchCityListSuccess(@NotNull CityAllBean cityAllBean) {
        onCityData(cityAllBean);
    }

    /**
     * Set when smoothMoveToPosition has to jump to an off-screen row first. The drawing callback
     * clears it and runs the method again once the jump is laid out.
     */
    private boolean mShouldScroll = false;

    /**
     * 城市数据
     */
    private void onCityData(CityAllBean cityAllBean) {
        // Both lists are cleared and rebuilt in place. The adapter holds cityBeanList itself and
        // sees the new rows when it is set again at the end.
        letterList.clear();
        cityBeanList.clear();
        // Only type all gets the two location rows: a gray title row and a white row holding the
        // stored city. Any other type has neither, and the sticky header is hidden.
        if ("all".equals(cityAllBean.getType())) {
            //gps定位城市
            ItemBean ItemBean = new ItemBean();
            ItemBean.setType(ItemCityGray.viewType);
            CityItemBean cityItemBean = new CityItemBean();
            cityItemBean.isContainsAbc = false;
            cityItemBean.name = "当前定位城市";
            ItemBean.setObj(cityItemBean);
            cityBeanList.add(ItemBean);
            ItemBean ItemBean2 = new ItemBean();
            ItemBean2.setType(ItemCityWhite.viewType);
            CityItemBean cityItemBean2 = new CityItemBean();
            cityItemBean2.isContainsAbc = false;
            cityItemBean2.name = TokenUtil.getCity();
            cityItemBean2.isLastLine = true;
            ItemBean2.setObj(cityItemBean2);
            cityBeanList.add(ItemBean2);
        } else {
            setVisibility(tv_top_abc, View.GONE);
        }
        List<CityAllBean.ResultBean> beanList = cityAllBean.getBeanList();
        int size = beanList.size();
        for (int i = 0; i < size; i++) {
            CityAllBean.ResultBean resultBean = beanList.get(i);
            String title = resultBean.getName();
            List<String> items = resultBean.getItems();
            // A group with an empty title gets no header row and no letter. Its cities are still
            // added, with that title as their abc.
            if (Utils.isValidString(title)) {
                letterList.add(title); // 城市首字母集合
                //abc-----------------------------------------------------------------------------
                ItemBean itemBean = new ItemBean();
                itemBean.setType(ItemCityGray.viewType);
                CityItemBean cityItemBean = new CityItemBean();
                cityItemBean.isContainsAbc = true;
                cityItemBean.abc = title;
                cityItemBean.name = title;
                itemBean.setObj(cityItemBean);
                cityBeanList.add(itemBean);
            }
            if (items != null) {
                int itemSize = items.size();
                for (int j = 0; j < itemSize; j++) {
                    String city = items.get(j);
                    //city-----------------------------------------------------------------------------
                    ItemBean itemBean = new ItemBean();
                    itemBean.setType(ItemCityWhite.viewType);
                    CityItemBean cityItemBean = new CityItemBean();
                    cityItemBean.isContainsAbc = true;
                    cityItemBean.abc = title;
                    cityItemBean.name = city;
                    // isLastLine marks the final city of each group, the same way the location
                    // city row is marked.
                    if (j == itemSize - 1) {
                        cityItemBean.isLastLine = true;
                    }
                    itemBean.setObj(cityItemBean);
                    cityBeanList.add(itemBean);
                }
            }
        }
        qlb_letter.setCharacters(letterList, false);
        rv_city.setAdapter(cityAdapter2);
    }

    /**
     * Scrolls so the row at position ends positionTop pixels below the list top. If rows 10 to 20
     * are visible and position is 15 with its top at 300, the list scrolls by 300 - 0. For
     * position 5 or 40, scrollToPosition first only brings the row on screen. Then the drawing
     * callback calls this method again, which now takes the in-range branch and aligns the row.
     */
    private void smoothMoveToPosition(final int position, final int positionTop) {
        // With no children laid out, there is no visible range to compare against, so nothing
        // happens.
        if (rv_city.getChildCount() < 1) {
            return;
        }
        //第一个可见位置
        int firstItem = rv_city.getChildLayoutPosition(rv_city.getChildAt(0));
        //最后一个可见位置
        int lastItem = rv_city.getChildLayoutPosition(rv_city.getChildAt(rv_city.getChildCount() - 1));
        if (position < firstItem) {
            //第一种可能:跳转位置在第一个可见位置之前
            mShouldScroll = true;
            rv_city.getLayoutManager().scrollToPosition(position);//跳转到指定成员列表顶部
            // The callback runs for each child during drawing. When i is the last index, the pass
            // after the jump is done. It returns i, so the drawing order is unchanged. The
            // callback stays installed, and mShouldScroll limits it to one rerun per jump.
            rv_city.setChildDrawingOrderCallback((childCount, i) -> {
                if (mShouldScroll && childCount == i + 1) {
                    mShouldScroll = false;
                    smoothMoveToPosition(position, positionTop);
                }
                return i;
            });
        } else if (position <= lastItem) {
            //第二种可能:跳转位置在可见范围内
            int childCount = rv_city.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = rv_city.getChildAt(i);
                if (rv_city.getChildLayoutPosition(child) == position) {
                    int top = child.getTop();
                    // The scroll is posted so it runs after the current pass. top is captured
                    // before the post.
                    rv_city.post(() -> rv_city.scrollBy(0, top - positionTop));//跳转使得指定item位于列表顶部
                    return;
                }
            }
        } else {
            mShouldScroll = true;
            rv_city.getLayoutManager().scrollToPosition(position);//跳转到指定成员列表顶部
            rv_city.setChildDrawingOrderCallback((childCount, i) -> {
                if (mShouldScroll && childCount == i + 1) {
                    mShouldScroll = false;
                    smoothMoveToPosition(position, positionTop);
                }
                return i;
            });
        }
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public boolean onBackPressedSupport() {
        // The keyboard is hidden before leaving, so it does not stay open over the screen below.
        Utils.hideSoftInput(getContext(), et_search);
        return super.onBackPressedSupport();
    }
}
