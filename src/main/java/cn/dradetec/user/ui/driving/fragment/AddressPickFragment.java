/*
 * Screen for choosing an address: it lists POI search results from the presenter and hands the
 * tapped one back to the fragment that opened it. On start it searches around the device's current
 * coordinates in the stored city. It searches again on every change to the search box, using the
 * city label's text, and again after a city comes back from CityPickFragment. Each response
 * reaches fetchPoiListSuccess and replaces the list. A tap puts the POI's name and location into a
 * bundle, sets that bundle as the fragment result and pops this fragment.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.PickPoiContract;
import cn.dradetec.user.model.bean.PoiListBean;
import cn.dradetec.user.presenter.PickPoiPresenter;
import cn.dradetec.user.ui.driving.adapter.AddressPickAdapter;
import cn.dradetec.user.util.TokenUtil;
import cn.dradetec.user.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AddressPickFragment extends BaseFragment<PickPoiPresenter> implements PickPoiContract.View, View.OnClickListener {

    @BindView(R.id.view_address)
    View view_address;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.rv)
    RecyclerView rv;


    private AddressPickAdapter addressPickAdapter;

    /**
     * Search-box placeholder, set only by newInstance. It is a plain field rather than a fragment
     * argument, so a fragment the system recreates gets the empty default.
     */
    private String hint = "";

    public static AddressPickFragment newInstance(String hint) {
        AddressPickFragment fragment = new AddressPickFragment();
        fragment.hint = hint;
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pick_address;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The label keeps its layout text unless the stored city is a valid string. The label's
        // text is the city used for the keystroke searches below.
        if (Utils.isValidString(TokenUtil.getCity())) {
            tv_city.setText(TokenUtil.getCity());
        }
        et_search.setHint(Utils.getNotNull(hint));
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, deletions included, with the box's full current text as the
                // keyword and an empty location string.
                mPresenter.searchPoi(s.toString(), "", tv_city.getText().toString(), 1, 20);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ArrayList<PoiListBean.PoisBean> poisBeans = new ArrayList<>();
        addressPickAdapter = new AddressPickAdapter(poisBeans);
        addressPickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data. fetchPoiListSuccess replaces that data on
                // each response, so the position matches the rows on screen.
                PoiListBean.PoisBean data = (PoiListBean.PoisBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("name", data.getName());
                bundle.putString("location", data.getLocation());
                // The opener receives this bundle under result code 899 once this fragment is
                // popped.
                setFragmentResult(899, bundle);
                pop();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(addressPickAdapter);
        String lng = App.getInstance().getLng();
        String lat = App.getInstance().getLat();
        // Initial search with an empty keyword and the location joined as "lng,lat", e.g.
        // "116.4,39.9", in the stored city.
        mPresenter.searchPoi("", lng + "," + lat, TokenUtil.getCity(), 1, 20);
    }

    @Override
    public void initImmersionBar() {
        initBarWithView(view_address);
    }

    @Override
    @OnClick({R.id.cancel, R.id.tv_city})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                pop();
                break;
            case R.id.tv_city:
                // 897: request code of the city picker
                startForResult(new CityPickFragment(), 897);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A null result bundle is ignored, and the city and list stay as they were.
        if (data != null) {
            String result = data.getString("data");
            if (resultCode == 897 && resultCode == 897) {
                // The picked city becomes the label text, so later keystroke searches use it as
                // well.
                tv_city.setText(result);
                mPresenter.searchPoi(result, "", result, 1, 20);
            }
        }
    }

    @Override
    public void fetchPoiListSuccess(@NotNull PoiListBean bean) {
        // Replaces the whole list rather than appending to it, so each search shows only its own
        // results.
        addressPickAdapter.setNewData(bean.getPois());
    }


}
