/*
 * Lets the user pick a place from AMap POI search results and hands its name, address, coordinates
 * and region back to the caller through setFragmentResult. Setup reads the arguments packed by
 * newInstance. With a city it searches at once; without one it asks for location permission, takes
 * one high-accuracy fix and searches in the located city. Edits to the keyword box and to the city
 * label each start a new asynchronous search, and the shared query field lets onPoiSearched drop
 * replies to searches that are no longer the latest. A two-level province/city picker, built from
 * a bundled JSON asset, changes the city that later searches are limited to.
 */
package cn.dradetec.user.ui.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleFragment;
import cn.dradetec.user.model.bean.AddressCityBean;
import cn.dradetec.user.ui.home.adapter.SelectPoiAdapter;
import cn.dradetec.user.util.GetJsonDataUtil;
import cn.dradetec.user.util.LocateFailedUtil;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.MyTextWatcher;
import cn.dradetec.user.util.ToastUtil;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * @Description: 地图选点
 */
public class SelectPoiFragment extends SimpleFragment implements PoiSearch.OnPoiSearchListener {
    private String TAG = SelectPoiFragment.class.getName();

    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.edt_address_str)
    EditText edtAddressStr;
    @BindView(R.id.view_main)
    RecyclerView rv;
    @BindView(R.id.view)
    View view;

    private RxPermissions rxPermissions;
    /**
     * City name from the first location fix, or the city passed in; the city label's watcher
     * compares against it to set isBoundSearch.
     */
    private String defaultLocationCity;
    private List<AddressCityBean> provinceItem = new ArrayList<>();//解析省的数据
    /**
     * Kept index-aligned with provinceItem: entry i lists the city names of province i, and
     * areaItem entry i holds one district list per city of that province.
     */
    private ArrayList<ArrayList<String>> cityItem = new ArrayList<>();//解析市的数据
    private ArrayList<ArrayList<ArrayList<String>>> areaItem = new ArrayList<>();//解析区的数据
    private List<PoiItem> list = null;
    private SelectPoiAdapter poiAdapter = null;
    /**
     * City that searches are limited to; both the location callback and the picker store a city
     * name here, and a null or empty argument means the screen locates first.
     */
    private String cityCode = "";//搜索所在的城市
    private double longitude;
    private double latitude;

    /**
     * Most recent query; onPoiSearched compares each reply against it so results of earlier
     * searches are ignored.
     */
    private PoiSearch.Query query;
    private boolean isBoundSearch = true;
    private String keyWord = "";

    private boolean isSwitchRegion;
    private boolean isUserCarryData;

    /**
     * Packs the four values under the keys that initEventAndData reads back; pass an empty or null
     * city to make the screen locate the user before searching.
     */
    public static SelectPoiFragment newInstance(boolean isSwitchRegion, boolean isUserCarryData, String city, String keyWord) {
        Bundle args = new Bundle();
        args.putBoolean("isSwitchRegion", isSwitchRegion);
        args.putBoolean("isUserCarryData", isUserCarryData);
        args.putString("city", city);
        args.putString("keyWord", keyWord);
        SelectPoiFragment fragment = new SelectPoiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        initBarWithView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_poi;
    }

    /**
     * Needs arguments from newInstance, since getArguments is read without a null check. The
     * fields are filled before the text watchers are attached, so these first setText calls start
     * no extra search.
     */
    @Override
    protected void initEventAndData() {
        Bundle extras = getArguments();
        isUserCarryData = extras.getBoolean("isUserCarryData");
        keyWord = extras.getString("keyWord");
        cityCode = extras.getString("city");
        isSwitchRegion = extras.getBoolean("isSwitchRegion");
        if (isSwitchRegion) {
            tvProvince.setVisibility(View.VISIBLE);
        } else {
            tvProvince.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(cityCode)) {//需定位在进行搜索
            LogUtil.d(TAG, "需定位在进行搜索");
            // initLocation must run before startLocation, which uses the client it creates.
            initLocation();
            startLocation();
        } else {//直接开始搜索
            LogUtil.d(TAG, "直接开始搜索");
            defaultLocationCity = cityCode;
            tvProvince.setText(cityCode);
            edtAddressStr.setText(keyWord);
            searchAddressData(keyWord, cityCode, longitude, latitude);
        }

        // The adapter starts with this empty list; search results later replace its data through
        // setNewData.
        list = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        poiAdapter = new SelectPoiAdapter(R.layout.item_select_poi, list);
        rv.setAdapter(poiAdapter);
        poiAdapter.setOnItemClickListener((adapter, view1, position) -> {
            //点击选中对应的地址
            PoiItem item = (PoiItem) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("poiName", item.getTitle());//1名称
            bundle.putString("snippet", item.getSnippet());//2地址
            // The point's string form is split on the comma, index 0 taken as latitude and index 1
            // as longitude; e.g. "31.2,121.4" gives lat "31.2" and lng "121.4", both kept as
            // strings.
            String[] split = String.valueOf(item.getLatLonPoint()).split(",");
            List<String> latLng = Arrays.asList(split);
            bundle.putString("lng", latLng.get(1));
            bundle.putString("lat", latLng.get(0));
            bundle.putString("province", item.getProvinceName());
            bundle.putString("city", item.getCityName());
            bundle.putString("dist", item.getAdName());
            // Result code 1 with this bundle goes to the caller, then a back press closes the
            // screen.
            setFragmentResult(1, bundle);
            mActivity.onBackPressed();
        });

        tvProvince.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text equal to the located city marks a bound search, and any other city (for
                // example one chosen in the picker) marks an explicit one; in both cases the city
                // name serves as keyword and as search city.
                if (charSequence.toString().equals(defaultLocationCity)) {//定位搜索
                    isBoundSearch = true;
                } else {//显式搜索
                    isBoundSearch = false;
                }
                searchAddressData(charSequence.toString(), charSequence.toString(), longitude, latitude);
            }
        });

        edtAddressStr.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change starts a fresh search in the current city; only the latest
                // one's results reach the list.
                searchAddressData(charSequence.toString(), cityCode, longitude, latitude);
            }
        });
        initProvinceData();
    }

    /**
     * Fills provinceItem, cityItem and areaItem from the bundled asset so their indexes line up;
     * e.g. a province with two cities holding three and one districts adds [c1, c2] to cityItem
     * and [[d1, d2, d3], [d4]] to areaItem.
     */
    private void initProvinceData() {
        //获取json数据
        String provinceData = new GetJsonDataUtil().getJson(mActivity, "XzwlAreaJson.json");
        //解析数据provinceItem
        ArrayList<AddressCityBean> jsonBean = parseProvinceData(provinceData);
        this.provinceItem = jsonBean;
        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表
            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省的所有城市
                String cityName = jsonBean.get(i).getChildren().get(c).getLabel();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                for (int j = 0; j < jsonBean.get(i).getChildren().get(c).getChildren().size(); j++) {
                    city_AreaList.add(jsonBean.get(i).getChildren().get(c).getChildren().get(j).getLabel());
                }
                //添加该省所有地区数据
                province_AreaList.add(city_AreaList);
            }
            this.cityItem.add(cityList);
            this.areaItem.add(province_AreaList);
        }
    }

    //选择城市
    private void showPickView() {
        // options1 indexes a province and options2 a city within it. Only the city name is kept:
        // it is shown on the label, which runs the label's watcher and a new search, and it is
        // stored as cityCode.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province = "";
                String city = "";
                if (provinceItem.size() > 0) {
                    province = provinceItem.get(options1).getPickerViewText();
                }
                // If the chosen province has no cities, the city stays empty and the label is set
                // to an empty string.
                if (cityItem.size() > 0 && cityItem.get(options1).size() > 0) {
                    city = cityItem.get(options1).get(options2);
                }
                String s = city;
                tvProvince.setText(s);
                cityCode = s;
            }
        }).setTitleText("城市选择")
                .setTitleColor(Color.parseColor("#666666"))
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#666666"))
                .setDividerColor(Color.parseColor("#DDDDDD"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(18)
                .build();
        // Two levels only: provinces and their cities.
        pvOptions.setPicker(this.provinceItem, this.cityItem);//二级选择器
        pvOptions.show();
    }

    /**
     * Parses each array element with Gson. Any exception stops parsing and returns the entries
     * read so far, so text that is not a JSON array yields an empty list.
     */
    private ArrayList<AddressCityBean> parseProvinceData(String result) {
        ArrayList<AddressCityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            for (int i = 0; i < data.length(); i++) {
                String s = data.optJSONObject(i).toString();
                detail.add(GsonUtils.fromJson(s, AddressCityBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @OnClick({R.id.img_back, R.id.tv_province})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_province:
                // The keyboard is closed first so the picker does not open beneath it.
                if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                    KeyboardUtils.hideSoftInput(mActivity);
                }
                showPickView();
                break;
        }
    }

    /**
     * Builds a keyword query with an empty type, limited to the given city, and stores it in
     * query; the reply arrives asynchronously in onPoiSearched.
     */
    private void searchAddressData(String keyword, String cityCode, double longitude, double latitude) {
        query = new PoiSearch.Query(keyword, "", cityCode);
        query.setCityLimit(true);//设置数据不可以搜索市外
        PoiSearch poiSearch = new PoiSearch(mActivity, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
        LogUtil.d(TAG + "搜索", "keyWord:" + keyword + "cityName:" + cityCode + "isBoundSearch" + isBoundSearch);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (poiResult == null || poiResult.getQuery() == null) {
            return;
        }
        // Only the reply to the latest query is applied; replies from earlier searches still in
        // flight are dropped.
        if (poiResult.getQuery().equals(query)) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            List<SuggestionCity> searchSuggestionCitys = poiResult.getSearchSuggestionCitys();
            // When no POIs come back, the list keeps its previous contents.
            if (pois != null && pois.size() > 0) {
                poiAdapter.setNewData(pois);
            } else if (searchSuggestionCitys.size() > 0) {
                showSuggestCity(searchSuggestionCitys);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void showSuggestCity(List<SuggestionCity> suggestionCities) {
        String infomation = "推荐城市\n";
        for (int i = 0; i < suggestionCities.size(); i++) {
            infomation += "城市名称:" + suggestionCities.get(i).getCityName() + "城市区号:"
                    + suggestionCities.get(i).getCityCode() + "城市编码:" + suggestionCities.get(i).getAdCode() + "\n";
        }
    }

    @SuppressLint("CheckResult")
    private void startLocation() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(mActivity);
        }
        // Requests both location permissions. A fix is taken only if they are granted; otherwise a
        // toast is shown and no search starts.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // 开始定位
                        mLocationClient.startLocation();
                    } else {
                        ToastUtil.shortShow("获取权限失败,请允许后再试");
                    }
                });
    }

    private AMapLocationClient mLocationClient;

    /**
     * Sets up a one-shot, high-accuracy fix whose callback fills the city, coordinates and search
     * fields.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(mActivity.getApplicationContext());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次精确定位
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调监听
        mLocationClient.setLocationListener(aMapLocation -> {
            // Error code 0 means success. The city becomes both the search city and
            // defaultLocationCity, and the label shows it, or the placeholder if the city is
            // empty.
            if (aMapLocation.getErrorCode() == 0) {
                isBoundSearch = true;
                cityCode = aMapLocation.getCity();
                defaultLocationCity = aMapLocation.getCity();
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                String city = "定位中..";
                if (!TextUtils.isEmpty(cityCode)) {
                    city = cityCode;
                }
                tvProvince.setText(city);
                edtAddressStr.setText(aMapLocation.getAoiName());
                // When the caller supplied data, its keyword replaces the area name as the search
                // term.
                if (isUserCarryData) {
                    edtAddressStr.setText(keyWord);
                    searchAddressData(keyWord, cityCode, longitude, latitude);
                } else {
                    searchAddressData(aMapLocation.getAoiName(), cityCode, longitude, latitude);
                }
            } else {
                // On failure the label shows the placeholder and no search is started.
                tvProvince.setText("定位中..");
                edtAddressStr.setHint("");
                LocateFailedUtil.showError(aMapLocation.getErrorCode());
                LogUtils.d("Location", "ErrorInfo：" + aMapLocation.getErrorInfo() + "，ErrorCode：" + aMapLocation.getErrorCode());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the keyboard when the screen stops.
        if (KeyboardUtils.isSoftInputVisible(mActivity)) {
            KeyboardUtils.hideSoftInput(mActivity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only when the screen had to locate, so it is null when a city was
        // passed in.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

}
