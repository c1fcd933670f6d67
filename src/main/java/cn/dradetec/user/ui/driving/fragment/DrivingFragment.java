/*
 * Shows a map for booking a driving trip. The map centres on the device location and
 * reverse-geocodes wherever the camera comes to rest. A marker is pinned near the screen centre,
 * and its address or nearby area name becomes the pickup text. The pickup and destination fields
 * open an address picker, and once both texts are filled the fragment moves on to a details screen
 * with the stored coordinate strings. Each time the fragment becomes visible it asks the presenter
 * for the current order; a status of 10 or 20 shows a top card that blocks both pickers. The
 * TextureMapView is forwarded the host's lifecycle calls.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.DrivingContract;
import cn.dradetec.user.model.bean.InitOrderInfoBean;
import cn.dradetec.user.presenter.DrivingPresenter;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.Utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 代驾
 */
public class DrivingFragment extends BaseFragment<DrivingPresenter> implements DrivingContract.View, AMap.InfoWindowAdapter, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, LocationSource, AMap.OnMapClickListener, AMapLocationListener {

    @BindView(R.id.map)
    TextureMapView textureMapView;
    /**
     * Obtained from textureMapView in onActivityCreated; the listeners, location style and marker
     * code all go through it.
     */
    private AMap aMap;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.cv_top_order_status)
    CardView cv_top_order_status;
    /**
     * Created in onActivityCreated with this fragment as its listener; getAddress sends queries
     * through it and the replies arrive in onRegeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads arguments.
     */
    public static DrivingFragment newInstance() {
        Bundle args = new Bundle();

        DrivingFragment fragment = new DrivingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A "longitude,latitude" string, set by the pickup picker result or by setMarket from a
     * location fix or camera stop; passed to DrivingDetailsFragment by checkAddress.
     */
    private String startLocation;
    /**
     * Set only by the destination picker result, so it stays null until a destination has been
     * chosen.
     */
    private String endLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void initImmersionBar() {
        initBarWithView(view);
    }

    public DrivingFragment() {
    }

    @OnClick({R.id.iv_driving_right, R.id.iv_location, R.id.tv_start_address, R.id.tv_end_address, R.id.img_back})
    public void onClick(View view) {
        // Back pops this fragment, the right icon opens the mine screen, the location icon
        // restarts positioning, and the two address fields open the picker unless an order card is
        // showing.
        switch (view.getId()) {
            case R.id.img_back:
                pop();
                break;
            case R.id.iv_driving_right:
                start(DrivingMineFragment.newInstance());
                break;
            case R.id.iv_location:
                mLocationClient.startLocation();
                break;
            case R.id.tv_start_address:
                // The card is visible only after getInitOrderInfo_done stored a bean with status
                // 10 or 20, so initOrderInfoBean is set here; 10 toasts "you have an order in
                // progress", 20 toasts "you have an unpaid order", and the picker is not opened.
                if (cv_top_order_status.getVisibility() == View.VISIBLE) {
                    if ("10".equals(initOrderInfoBean.getStatus())) {
                        ToastUtil.shortShow("您有进行中的订单");
                    } else if ("20".equals(initOrderInfoBean.getStatus())) {
                        ToastUtil.shortShow("您有未支付的订单");
                    }
                    return;
                }
                // Request code 899 marks the pickup request; onFragmentResult uses it to fill the
                // start field.
                startForResult(AddressPickFragment.newInstance("您在哪儿上车"), 899);
                break;
            case R.id.tv_end_address:
                if (cv_top_order_status.getVisibility() == View.VISIBLE) {
                    if ("10".equals(initOrderInfoBean.getStatus())) {
                        ToastUtil.shortShow("您有进行中的订单");
                    } else if ("20".equals(initOrderInfoBean.getStatus())) {
                        ToastUtil.shortShow("您有未支付的订单");
                    }
                    return;
                }
                // Request code 898 marks the destination request.
                startForResult(AddressPickFragment.newInstance("您要去哪儿"), 898);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Both requests are handled only when the result code equals 899; the request code then
        // chooses which field and coordinate string receive the picked "name" and "location".
        if (resultCode == 899) {
            String address = data.getString("name");
            String location = data.getString("location");
            if (requestCode == 899) {
                tvStartAddress.setText(address);
                startLocation = location;
                // Checking after each pick lets whichever address arrives second trigger
                // navigation to the details screen.
                checkAddress();

            } else if (requestCode == 898) {
                tvEndAddress.setText(address);
                endLocation = location;
                checkAddress();
            }
        }
    }

    /**
     * Uses the trimmed field texts, so whitespace-only text counts as empty. The start text may
     * already come from setMarket, so picking only a destination is enough to move on.
     */
    private void checkAddress() {
        String start = tvStartAddress.getText().toString().trim();
        String end = tvEndAddress.getText().toString().trim();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return;
        }
        start(DrivingDetailsFragment.newInstance(
                startLocation, endLocation, start, end));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The map view must receive onCreate with the saved state before getMap is called and the
        // listeners are registered.
        super.onActivityCreated(savedInstanceState);
        if (textureMapView != null) {
            textureMapView.onCreate(savedInstanceState);
            aMap = textureMapView.getMap();
            //隐藏缩放按钮
            UiSettings mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            //隐藏定位按钮
            mUiSettings.setMyLocationButtonEnabled(false);
            //设置自定义弹窗
            aMap.setInfoWindowAdapter(this);
            //地图加载完成监听
            aMap.setOnMapLoadedListener(this);
            //点击标记监听
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapClickListener(this);
            //设置定位
            aMap.setLocationSource(this);
            //监听地图移动
            aMap.setOnCameraChangeListener(this);
            //初始化搜索实例
            geocoderSearch = new GeocodeSearch(mActivity);
            geocoderSearch.setOnGeocodeSearchListener(this);

            // Builds a geocode listener that is not registered with geocoderSearch, which keeps
            // this fragment as its listener.
            initListener();

            //设置圆形图标
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色

            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.src_my_location));//设置定位蓝点图表
            // ARGB with alpha 0x20 (32 of 255), so the accuracy circle is filled with a mostly
            // transparent tint.
            myLocationStyle.radiusFillColor(0x209B1D31);//设置圆形的填充颜色
            aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
            // With a LocationSource set, enabling the location layer makes the map call activate,
            // which starts positioning.
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (textureMapView != null) {
            textureMapView.onResume();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (textureMapView != null) {
            // The map is destroyed and nulled here before popping; onDestroy then sees null and
            // skips it, and setMarket returns early from then on.
            textureMapView.onDestroy();
            textureMapView = null;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (textureMapView != null) {
            textureMapView.onPause();
        }
    }


    /*保存地图状态*/
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        textureMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        if (textureMapView != null) {
            textureMapView.onDestroy();
            textureMapView = null;
        }
        super.onDestroy();
    }


    /**
     * Inflates a whole custom window showing the marker title, which setMarket sets to the
     * address; because this returns a view, getInfoContents is not used.
     */
    @Override
    public View getInfoWindow(Marker marker) {

        //将布局转换成view对象
        View infoWindow = LayoutInflater.from(App.getInstance().getBaseContext()).inflate(
                R.layout.map_info_window, null);
        TextView textView = (TextView) infoWindow.findViewById(R.id.tv_map_distance);
        textView.setText(marker.getTitle());

        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Zooms to level 16 after a 200 ms delay on the map view, once the map reports it has loaded.
     */
    @Override
    public void onMapLoaded() {
        //地图加载成功，设置缩放级别。
        textureMapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                aMap.animateCamera(CameraUpdateFactory.zoomTo(16.0f));
            }
        }, 200);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Keeps the map's listener so onLocationChanged can feed the location dot. It then builds
        // a high-accuracy client with address lookup, continuous updates, active Wi-Fi scans and
        // mock locations refused, and starts it.
        mListener = onLocationChangedListener;
        //初始化定位
        mLocationClient = new AMapLocationClient(App.getInstance());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener makes later location callbacks take the toast branch instead of
        // moving the map.
        mListener = null;
        AMapLocationClient mLocationClient = this.mLocationClient;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Last fix delivered to onLocationChanged, whether or not it succeeded.
     */
    private AMapLocation location;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs when the camera stops, after a user drag or after moveCamera in onLocationChanged;
        // it reverse-geocodes the new centre.
        getAddress(cameraPosition.target);
    }

    /**
     * Camera target of the latest getAddress call; onRegeocodeSearched pins the marker there.
     */
    private LatLng gpsLatLng;

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 无结果或附近没有兴趣面时不更新标记
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null
                || regeocodeResult.getRegeocodeAddress().getAois() == null
                || regeocodeResult.getRegeocodeAddress().getAois().isEmpty()) {
            return;
        }
        // The first area name is used as both title and snippet, so a non-empty name also shows
        // the info window and replaces the pickup text.
        setMarket(gpsLatLng, regeocodeResult.getRegeocodeAddress().getAois().get(0).getAoiName(),
                regeocodeResult.getRegeocodeAddress().getAois().get(0).getAoiName());

    }

    /**
     * Records the point for the reply handler, then queries asynchronously within 500 metres using
     * AMap coordinates.
     */
    public void getAddress(final LatLng latLng) {
        gpsLatLng = latLng;
        // 以坐标点为中心，500米范围内逆地理编码
        RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(latLng), 500, GeocodeSearch.AMAP);
        //异步获取
        geocoderSearch.getFromLocationAsyn(query);
    }

    public LatLonPoint convertToLatLonPoint(LatLng latlon) {
        // Converts the map-library LatLng into the search-library LatLonPoint, keeping latitude
        // first and longitude second.
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    /**
     * Both stay null until the map calls activate; activate replaces them on each call.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener;

    /**
     * Error code 0 means success. A fix with a non-zero code while the listener is set does
     * nothing, and the failure toast appears only when the listener or the location is null.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {//定位回调监听
        this.location = aMapLocation;
        if (mListener != null && location != null) {
            if (location.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
                mListener.onLocationChanged(location);// 显示系统小蓝点
                //移动到我的位置
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // This camera move ends in onCameraChangeFinish, whose reverse-geocode reply may
                // replace the marker again with an area name.
                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                //延时设置缩放级别。
                textureMapView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aMap.animateCamera(CameraUpdateFactory.zoomTo(16.0f));
                    }
                }, 200);
                setMarket(latLng, location.getAddress(), location.getAddress());
                //解析定位结果
                App.getInstance().setLng(aMapLocation.getLongitude() + "");
                App.getInstance().setLat(aMapLocation.getLatitude() + "");
                // Stopping after the first good fix keeps later updates from moving the camera
                // back while the user drags the map.
                mLocationClient.stopLocation();
            }
        } else {
            ToastUtil.shortShow("定位失败");
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map's default marker-click handling run.
        return false;
    }


    @Override
    public void onMapClick(LatLng latLng) {
    }

    private Marker mGPSMarker;
    private MarkerOptions markOptions;

    /**
     * Keeps at most one marker by removing the previous one. The marker is placed at fixed screen
     * pixels: on a 1080x1920 window, halfWidth is 540 and halfHeight is 960 - 80 = 880. It also
     * rewrites startLocation, so latLng (30.2, 120.1) gives "120.1,30.2".
     */
    private void setMarket(final LatLng latLng, String title, String snippet) {
        // Returns early when the fragment is detached or after the map has been destroyed in
        // onBackPressedSupport or onDestroy.
        if (getActivity() == null || textureMapView == null) {
            return;
        }
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        //获取屏幕中心点
        WindowManager wm = getActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int halfWidth = width / 2;
        int halfHeight = height / 2 - 80;

        markOptions = new MarkerOptions();
        markOptions.draggable(true);// 可拖拽

        // The anchor at (0.5, 0.7) puts the point under the icon's horizontal middle, 70% of the
        // way down.
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_start_marker)))
                .anchor(0.5f, 0.7f);// 设置锚点

        mGPSMarker = aMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(title);
        mGPSMarker.setSnippet(snippet);
        mGPSMarker.setPositionByPixels(halfWidth, halfHeight);
        startLocation = latLng.longitude + "," + latLng.latitude;
        // With an empty snippet the marker and startLocation still change, but no info window is
        // shown and the pickup text keeps its old value.
        if (!TextUtils.isEmpty(snippet)) {
            mGPSMarker.showInfoWindow();
            tvStartAddress.setText(snippet);
        }
        textureMapView.invalidate();// 刷新地图
    }

    /**
     * 地理编码：地址->坐标
     */
    private void initListener() {
        new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

                // 解析result获取坐标信息
                if (rCode == 1000 && result != null && result.getGeocodeAddressList() != null
                        && result.getGeocodeAddressList().size() > 0) {
                    GeocodeAddress address = result.getGeocodeAddressList().get(0);
                    if (address != null) {
                        LatLng point = new LatLng(address.getLatLonPoint().getLatitude(),
                                address.getLatLonPoint().getLongitude());
                        ToastUtil.shortShow(address.getFormatAddress());
                    }
                }

            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }
        };
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component; see DrivingFragment_MembersInjector.
        getFragmentComponent().inject(this);
    }

    @Override
    public void getInitOrderInfo_done(InitOrderInfoBean resultMap) {
        // The bean is stored even when null; status is read with Utils.toInt. For status "20" the
        // card shows the unpaid message, and the address fields then toast instead of opening the
        // picker. Null input or any other status hides the card, which re-enables the pickers.
        this.initOrderInfoBean = resultMap;
        if (resultMap != null) {
            final int status = Utils.toInt(resultMap.getStatus());
            if (status == 10 || status == 20) {
                setVisibility(cv_top_order_status, View.VISIBLE);
                TextView tvStatus = (TextView) cv_top_order_status.findViewById(R.id.tv_top_order_status);
                TextView tvStart = (TextView) cv_top_order_status.findViewById(R.id.tv_top_start_address);
                TextView tvEnd = (TextView) cv_top_order_status.findViewById(R.id.tv_top_end_address);
                if ("10".equals(resultMap.getStatus())) {
                    tvStatus.setText("您有一笔订单正在进行中");
                } else if ("20".equals(resultMap.getStatus())) {
                    tvStatus.setText("您有一笔订单未支付");
                }
                tvStart.setText(Utils.getNotNull(resultMap.getOrigin()));
                tvEnd.setText(Utils.getNotNull(resultMap.getDestination()));
                // Tapping the card opens the details screen for this order's id.
                cv_top_order_status.setOnClickListener(v -> start(DrivingDetailsFragment.newInstance(resultMap.getId())));
            } else {
                setVisibility(cv_top_order_status, View.GONE);
            }

        } else {
            setVisibility(cv_top_order_status, View.GONE);
        }
    }

    private InitOrderInfoBean initOrderInfoBean;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes the order on every visibility change, for example after returning from the
        // details screen, so the card matches the current order.
        mPresenter.getInitOrderInfo_();
    }
}
