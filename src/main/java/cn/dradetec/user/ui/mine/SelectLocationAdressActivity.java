/*
 * Lets the user pick a place, either from points of interest around the map centre or from a
 * keyword search, and hands the chosen PoiItem back to the caller. onCreate binds the views and
 * calls initView, which sets up the map, a one-shot location client, the geocoder, the result list
 * and a text watcher. startLocation then asks for location permission before starting the client.
 * A location fix fills latlng and city, and each settled camera move searches around the map
 * centre. Typing, or a "keyWords" extra, runs a keyword search instead, and both kinds of search
 * update the shared adapter in onPoiSearched.
 */
package cn.dradetec.user.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.ui.mine.adapter.PoiAdapter;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.widget.DrawableTextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationAdressActivity extends Activity implements LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener , GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.location_map)
    MapView locationMap;
    /**
     * Set only inside initView's null check, so the map settings, zoom, location client and blue
     * dot are set up once even if initView runs again.
     */
    private AMap aMap;
    /**
     * Centre for the nearby search; onLocationChanged and onCameraChangeFinish write it, and
     * doSearchQuery reads it.
     */
    private LatLng latlng;
    /**
     * The map's location callback, held between activate and deactivate; onLocationChanged drops
     * fixes while it is null.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created in initView; deactivate and onDestroy destroy it and set it to null, so the
     * lifecycle methods check for null before using it.
     */
    private AMapLocationClient mLocationClient;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private PoiAdapter poiAdapter;
    @BindView(R.id.img_back)
    ImageView imgBack;

    private MarkerOptions mMarkerOptions;
    /**
     * The latest query sent; onPoiSearched ignores replies whose query does not equal it, so only
     * the newest search can change the list.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private PoiResult poiResult; // poi返回的结果
    @BindView(R.id.img_loacation)
    ImageView imgLoacation;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    /**
     * Backs the adapter at creation; onPoiSearched replaces it with each non-empty result page.
     */
    List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Filled with the province from the last fix and passed as the city of the nearby query; stays
     * empty until a fix arrives.
     */
    private String city = "";

    private GeocodeSearch geocodeSearch;
    private RxPermissions rxPermissions;
    @BindView(R.id.edit_search_address)
    EditText editSearchAddress;
    @BindView(R.id.tv_cancel_btn)
    TextView tvCancelBtn;
    @BindView(R.id.tv_show_search)
    DrawableTextView tvShowSearch;
    /**
     * Stays empty, so showing it in search mode clears whatever the list held before.
     */
    private List<PoiItem> data = new ArrayList<>();
    /**
     * Current search text, taken from the "keyWords" extra or from the edit box; nearby searches
     * use it as their keyword too.
     */
    private String keyWord="";


    /**
     * Order matters: the views must be bound before MapView.onCreate, MapView.onCreate must run
     * before getMap in initView, and initView creates the client that startLocation's permission
     * callback starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location_map);
        ButterKnife.bind(this);
        locationMap.onCreate(savedInstanceState);
        initView();
        startLocation();
        Intent intent=getIntent();
        keyWord = intent.getStringExtra("keyWords");
        // With a keyword extra the activity opens straight in search mode: the map, the search
        // prompt and the locate button are hidden and a keyword search starts.
        if (!TextUtils.isEmpty(keyWord)){
            tvShowSearch.setVisibility(View.GONE);
            locationMap.setVisibility(View.GONE);
            imgLoacation.setVisibility(View.GONE);
            doSearchKeyQuery();
            // setText fires the text watcher, which reads the trimmed text back and searches
            // again; for "park" two searches go out, and only the second, held in query, can
            // update the list.
            editSearchAddress.setText(keyWord);
        }
    }


    /**
     * 开始获取定位
     */
    @SuppressLint("CheckResult")
    private void startLocation() {
        // The RxPermissions instance is created on first use and reused; the client starts only
        // when both location permissions are granted, otherwise a toast is shown.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request (Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe (granted -> {
            if (granted) {
                mLocationClient.startLocation();
            } else {
                ToastUtil.shortShow ("获取定位权限失败");
            }
        });
    }

    /**
     * Everything under the aMap null check runs once, while the geocoder, adapter, click listener
     * and text watcher are created again on every call.
     */
    private void initView() {
        if (aMap == null) {
            aMap = locationMap.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
            //监听当地图地图中心发生变化
            aMap.setOnCameraChangeListener(this);
            if (mLocationClient == null) {
                //定位
                mLocationClient = new AMapLocationClient(getApplicationContext());
                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mLocationClient.setLocationListener(this);
                // A one-shot client delivers a single fix per start, so activate, onResume and the
                // cancel button each start it again to get a fresh position.
                mLocationOption.setOnceLocation(true);//设置为单次定位
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();
            }

            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setZoomGesturesEnabled(true);

            //自定义系统定位蓝点
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.showMyLocation(true); //设置是否显示定位小蓝点
            // 自定义定位蓝点图标
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                    fromResource(R.mipmap.icon_mylocation));
            aMap.setMyLocationStyle(myLocationStyle);
            // Makes this activity the map's location source, so the map drives activate and
            // deactivate and draws the blue dot from the fixes passed to mListener.
            aMap.setLocationSource(this);// 设置定位监听

            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
        }
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);


        poiAdapter = new PoiAdapter(R.layout.poi_item_layout, poiItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(poiAdapter);
        // Tapping a row returns the PoiItem under "poi_item" with result code 2002 and closes the
        // activity.
        poiAdapter.setOnPoiAddressClickListener(new PoiAdapter.OnPoiAddressClickListener() {
            @Override
            public void onPoiAddressClick(PoiItem poiItem) {
                Intent intent = new Intent();
                // PoiItem 需要实现Parcelable 序列化 传值
                intent.putExtra("poi_item", poiItem);
                setResult(2002, intent);
                finish();
            }
        });

        editSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit, deletions included, replaces keyWord with the trimmed text and starts
                // a new search; older replies still in flight are then dropped because their query
                // differs.
                keyWord = editSearchAddress.getText().toString().trim();
                doSearchKeyQuery();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 根据关键字搜索
     */
    protected void doSearchKeyQuery() {
        // 展示poi关键字搜索结果
        query = new PoiSearch.Query(keyWord, "", "");
        // Unlike doSearchQuery, no bound, page size or page number is set, so the keyword alone
        // decides the results. The query is stored in the field before sending so the reply can be
        // matched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);// 设置监听
        poiSearch.searchPOIAsyn();// 发送查询
    }



    /**
     * 根据经纬度搜索
     */
    protected void doSearchQuery() {
        aMap.setOnMapClickListener(null);// 进行poi搜索时清除掉地图点击事件
        // 展示poi关键字搜索结果
        query = new PoiSearch.Query(keyWord, "", city);
        // Only this first page of up to 20 items is requested, and onPoiSearched shows just that
        // page.
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        // For example, if the camera settles at (39.90, 116.40), the search covers 5000 m around
        // that point, filtered by keyWord and city.
        LatLonPoint latLonPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);// 设置监听
        // 设置搜索区域为以latLonPoint为圆心，其周围5000米范围
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000, true));
        poiSearch.searchPOIAsyn();// 发送查询
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive while no map listener is held, before activate or after deactivate,
        // are ignored. A non-zero error code is only logged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                latlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                city = amapLocation.getProvince();
                // Forward-geocodes the fix's address within its city code; the reply arrives in
                // onGeocodeSearched.
                GeocodeQuery query = new GeocodeQuery(amapLocation.getAddress(),amapLocation.getCityCode());
                geocodeSearch.getFromLocationNameAsyn(query);
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LogUtil.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Relies on the client created in initView before setLocationSource registered this
        // activity.
        mListener = listener;
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // The destroyed client cannot be restarted; locating again would need a new
        // AMapLocationClient.
        mListener = null;
        if (mLocationClient != null) {
            //停止定位
            mLocationClient.stopLocation();
            // 销毁定位客户端。
            // 销毁定位客户端之后，若要重新开启定位请重新New一个AMapLocationClient对象。
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Every pan or zoom that settles starts a nearby search around the new centre.
        latlng = cameraPosition.target;
        doSearchQuery();
    }


    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Code 1000 is treated as success. A null or empty page leaves the list unchanged, and a
        // reply to an older query is only logged.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        poiAdapter.setNewData(poiItems);
                        poiAdapter.notifyDataSetChanged();
                    }
                } else {
                    LogUtil.d("无搜索结果");
                }
            }

        } else if (rcode == 27) {
            LogUtil.e("error_network");
        } else if (rcode == 32) {
            LogUtil.e("error_key");
        } else {
            LogUtil.e("error_other：" + rcode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle calls are forwarded to the MapView so it can resume drawing.
        locationMap.onResume();
        // The client is null here if deactivate() ran first.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        locationMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationMap.onPause();
        // Stops locating while the activity is in the background; onResume starts it again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // The map and the client are torn down before super.onDestroy, and the client field is
        // cleared.
        locationMap.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.tv_show_search, R.id.tv_cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_cancel_btn://取消按钮
                tvShowSearch.setVisibility(View.VISIBLE);
                locationMap.setVisibility(View.VISIBLE);
                // Clearing the text fires the watcher, which sends a keyword search with the empty
                // text.
                editSearchAddress.setText("");
                mLocationClient.startLocation();
                imgLoacation.setVisibility(View.VISIBLE);
                SystemUtil.hideInput(this);
                break;
            case R.id.tv_show_search://搜索框
                tvShowSearch.setVisibility(View.GONE);
                locationMap.setVisibility(View.GONE);
                // Swaps in the empty list so old results vanish until the user types.
                poiAdapter.setNewData(data);
                imgLoacation.setVisibility(View.GONE);
                SystemUtil.showInput(this,editSearchAddress);
                break;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        regeocodeResult.getRegeocodeAddress();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        if (geocodeResult == null) {
            return;
        }
        geocodeResult.getGeocodeAddressList();
    }
}
