/*
 * Screen for adding a delivery address: the user fills in name, gender, phone, a picked location
 * and a house number, and save sends them through the injected presenter, which calls
 * fetchAddressNewSuccess to close the screen. The fields can also be prefilled from free text in
 * edtIntelligence, which the presenter parses and returns through
 * fetchErrandDiscernAddressCallBack; that text may come from paste, speech dictation or OCR of a
 * photo. The photo path chains three activity results: camera or gallery, then a crop that writes
 * to cropImgUri, then OCR. Coordinates are set only when the location picker returns on request
 * 2002, and checkInput requires them.
 */
package cn.dradetec.user.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseActivity;
import cn.dradetec.user.contract.AddressNewAddContract;
import cn.dradetec.user.model.bean.ErrandDiscernAddressBean;
import cn.dradetec.user.model.bean.WordsBean;
import cn.dradetec.user.presenter.AddressNewAddPresenter;
import cn.dradetec.user.ui.mine.dialog.SelectGetPicPopup;
import cn.dradetec.user.ui.mine.dialog.VoicePopup;
import cn.dradetec.user.util.FileUtil;
import cn.dradetec.user.util.HWOcrClientAKSK;
import cn.dradetec.user.util.JsonParser;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.SpeechUtil;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

/**
 * @descption 新增收货地址
 **/
public class AddressNewActvity extends BaseActivity<AddressNewAddPresenter> implements AddressNewAddContract.ResponseView {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.radio_group_gender)
    RadioGroup radioGroupGender;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_address_value)
    TextView tvAddressValue;
    @BindView(R.id.edit_house_number)
    EditText editHouseNumber;
    @BindView(R.id.tv_is_default_address)
    TextView tvIsDefaultAddress;
    @BindView(R.id.edt_intelligence)
    EditText edtIntelligence;
    /**
     * Longitude and latitude as strings, set only from the location picker result; both stay null
     * until then, so checkInput blocks saving.
     */
    private String lng;
    private String lat;
    /**
     * 权限监听器
     */
    private RxPermissions rxPermissions;
    //高德相关
    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient mLocationClient = null;
    private SelectGetPicPopup selectGetPicPopup = null;
    public static final int REQUEST_CODE_SELECT_PHOTO = 111; // 相册选取
    public static final int REQUEST_CODE_CROP_PHOTO = 222; // 照片裁切完成
    public static final int REQUEST_CODE_TAKE_PHOTO = 333; // 拍照
    /**
     * Path of the last source image handed to the crop step, from either the gallery or the
     * camera.
     */
    private String uploadAddressPicPath = "";
    /**
     * Camera output path chosen in takePhoto and read back when REQUEST_CODE_TAKE_PHOTO returns,
     * so it must keep its value between those two calls.
     */
    public String filePath;
    /**
     * Crop output file in the external cache; startPhotoCrop sets it and the
     * REQUEST_CODE_CROP_PHOTO branch decodes it.
     */
    public Uri cropImgUri;
    private String imgPath = "";
    /**
     * 用HashMap存储听写结果
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * 语音识别框
     */
    private VoicePopup voicePopup = null;
    /**
     * Flipped together with the selected state of tvIsDefaultAddress in onViewClicked and sent
     * as-is to fetchNewAddress.
     */
    private String isDefault = "0";//1、默认，0、普通地址
    /**
     * Kept in step with the radio group by the listener in initEventAndData; it starts as "1" to
     * match the initial check of rb_mr.
     */
    private String sex = "1";//性别（1男2女）默认男
    private String name = "";
    /**
     * Shared by save and OCR: shown before each request and dismissed in cancelLoading or in the
     * OCR callbacks.
     */
    private LoadingPopupView loadingPopupView;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address_new;
    }

    @Override
    protected void initEventAndData() {
        // The voice popup is built once here and only shown, hidden or updated by the speech
        // listener, so it must exist before dictation starts.
        voicePopup = (VoicePopup) new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .asCustom(new VoicePopup(this));
        if (loadingPopupView == null) {
            loadingPopupView = (LoadingPopupView) new XPopup.Builder(mContext).asLoading("正在加载中...");
        }
        // rb_mr is checked before the listener is attached, so the listener does not fire for it;
        // sex already holds "1" to match.
        radioGroupGender.check(R.id.rb_mr);
        radioGroupGender.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_mr:
                    sex = "1";
                    break;
                case R.id.rb_ms:
                    sex = "2";
                    break;
            }
        });
    }

    @Override
    public void fetchAddressNewSuccess() {
        finish();
    }

    @Override
    public void fetchAddressEditSuccess() {

    }

    @Override
    public void fetchDeleteAddressSuccess() {

    }

    @Override
    public void fetchErrandDiscernAddressCallBack(ErrandDiscernAddressBean data) {
        editName.setText(data.getName());
        editPhone.setText(data.getMobile());
        tvAddressValue.setText(data.getAddress());
        editHouseNumber.setText(data.getDetail());
        // Once the parsed fields are shown, the address text opens the location picker as a search
        // keyword, because coordinates can only come from that picker.
        startLocation(data.getAddress());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2002 is the location picker, which must also answer with result code 2002; the
        // chosen POI supplies both the shown title and the coordinates used on save.
        if ((requestCode == 2002) && (resultCode == 2002)) {
            PoiItem poiItem = data.getParcelableExtra("poi_item");
            lng = String.valueOf(poiItem.getLatLonPoint().getLongitude());
            lat = String.valueOf(poiItem.getLatLonPoint().getLatitude());
            tvAddressValue.setText(poiItem.getTitle());
        } else if (requestCode == REQUEST_CODE_SELECT_PHOTO && resultCode == RESULT_OK && null != data) {
            Uri uri = data.getData();
            // 通过媒体库查询所选图片的文件路径
            String mFilePath = "_data";
            // The chosen image's file path is read through the media store's "_data" column,
            // because the crop step works from a file path.
            String[] split = {mFilePath};
            ContentResolver cr = this.getContentResolver();
            Cursor cursor = cr.query(uri, split, null, null, null);
            cursor.moveToFirst();
            String column = split[0];
            String picturePath = cursor.getString(cursor.getColumnIndex(column));
            cursor.close();
            uploadAddressPicPath = picturePath;
            startPhotoCrop(picturePath);
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK) {
            // filePath was set in takePhoto before the camera was launched, and the camera wrote
            // the picture there.
            uploadAddressPicPath = filePath;
            startPhotoCrop(filePath);
        } else if (requestCode == REQUEST_CODE_CROP_PHOTO) {
            try {
                Bitmap image = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(cropImgUri));
                if (image != null) {
                    akskOcrService(image);
                }
            } catch (Exception e) {
                LogUtils.d("http", "裁剪后的图片进入异常");
            }
        }

    }

    @OnClick({R.id.address_save_btn, R.id.tv_pic, R.id.iv_back, R.id.tv_is_default_address, R.id.tv_address_value, R.id.tv_submit
            , R.id.img_location, R.id.tv_paste, R.id.tv_voice, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_save_btn:
                // Save runs only when checkInput passes; the loading popup shown here is closed by
                // cancelLoading.
                if (checkInput()) {
                    loadingPopupView.show();
                    mPresenter.fetchNewAddress(editName.getText().toString(), sex, editPhone.getText().toString(),
                            tvAddressValue.getText().toString(), editHouseNumber.getText().toString(), isDefault, lng, lat);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pic:
                initPopup();
                break;
            case R.id.tv_is_default_address:
                // Each tap flips both the view's selected state and isDefault, so the two stay in
                // step.
                if (tvIsDefaultAddress.isSelected()) {
                    tvIsDefaultAddress.setSelected(false);
                    isDefault = "0";
                } else {
                    tvIsDefaultAddress.setSelected(true);
                    isDefault = "1";
                }
                break;
            case R.id.tv_address_value:
            // Both taps open the picker with an empty keyword.
            case R.id.img_location:
                startLocation("");
                break;
            //智能识别
            case R.id.tv_submit:
                // The free text goes to the presenter for parsing, and the answer comes back in
                // fetchErrandDiscernAddressCallBack.
                if (!TextUtils.isEmpty(edtIntelligence.getText().toString())) {
                    mPresenter.fetchErrandDiscernAddress(edtIntelligence.getText().toString());
                } else {
                    ToastUtil.shortShow("请输入或粘贴文本");
                }
                break;
            case R.id.tv_paste://粘贴
                try {
                    // A paste failure is only logged; on success the cursor moves to the end of
                    // the pasted text.
                    edtIntelligence.setText(SystemUtil.paste(this));
                    edtIntelligence.setSelection(edtIntelligence.getText().length());

                } catch (Exception e) {
                    LogUtil.d("粘贴", "粘贴进入异常");
                }
                break;
            case R.id.tv_clear:
                edtIntelligence.setText("");
                break;
            case R.id.tv_voice:
                recordAudioPermissions();
                break;

            default:
                break;
        }

    }

    /**
     * Checks the fields in screen order and stops at the first gap, with its own toast. Example:
     * name and phone are filled and the address came from text recognition, but the picker was
     * closed without a choice, so lng is still null and the last check fails with the
     * select-address toast.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtil.shortShow("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.shortShow("请选择性别");
            return false;
        }
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtil.shortShow("请输入电话号码");
            return false;
        }
        if (TextUtils.isEmpty(tvAddressValue.getText().toString())) {
            ToastUtil.shortShow("请定位地区");
            return false;
        }
        if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)) {
            ToastUtil.shortShow("请选择地址");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Opens the location picker with text as its search keyword under request code 2002, which
     * onActivityResult matches.
     */
    private void startLocation(String text) {
        Intent intent = new Intent(AddressNewActvity.this, SelectLocationAdressActivity.class);
        intent.putExtra("keyWords", text);
        startActivityForResult(intent, 2002);
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();
        // Besides the base handling, this also closes the screen's own loading popup.
        loadingPopupView.dismiss();
    }


    /**
     * 初始化选择图片的弹框
     */
    private void initPopup() {
        // The popup is built once and reused; its callbacks pick the camera, with a runtime CAMERA
        // request on API 23 and later, or the gallery picker.
        if (selectGetPicPopup == null) {
            selectGetPicPopup = (SelectGetPicPopup) new XPopup.Builder(this)
                    .asCustom(new SelectGetPicPopup(this, new SelectGetPicPopup.OnCallBackListener() {
                        @Override
                        public void takePic() {
                            if (Build.VERSION.SDK_INT >= 23) {
                                takePhotoPermissions();
                            } else {
                                takePhoto();
                            }
                        }

                        @Override
                        public void localPhoto() {
                            Intent mIntent = new Intent("android.intent" +
                                    ".action.PICK",
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(mIntent, REQUEST_CODE_SELECT_PHOTO);
                        }

                        @Override
                        public void cancel() {

                        }
                    }));
            selectGetPicPopup.show();
        } else {
            selectGetPicPopup.show();
        }
    }

    /**
     * 调取拍照Permissions
     */
    @SuppressLint("CheckResult")
    private void takePhotoPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // The camera opens only if CAMERA is granted; otherwise the user gets a toast.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        takePhoto();
                    } else {
                        ToastUtil.shortShow("获取权限失败,请允许后再试");
                    }
                });
    }

    /**
     * 调起系统照相机
     */
    private void takePhoto() {
        String status = Environment.getExternalStorageState();
        // Mounted external storage is required because the photo is written to a file path.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            filePath = FileUtil.getFileName();
            Uri imageUri;
            // From API 24 on a file URI cannot be passed to another app, so a FileProvider URI is
            // used; below that a plain file URI works.
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(this,
                        "cn.dradetec.user.fileprovider", new File(filePath));
            } else {
                imageUri = Uri.fromFile(new File(filePath));
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, REQUEST_CODE_TAKE_PHOTO);
        } else {
            ToastUtil.shortShow("请检查手机是否有SD卡");
        }
    }

    /***
     * 启动裁剪
     */
    public void startPhotoCrop(String mPhotoUri) {
        try {
            // A single crop_image.jpg in the external cache is reused, deleted and recreated so
            // that each crop starts from an empty file.
            File file = new File(getExternalCacheDir(), "crop_image.jpg");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            cropImgUri = Uri.fromFile(file);
            Intent intent = new Intent("com.android.camera.action.CROP");
            // SystemUtil turns the source path into a content URI, output goes to cropImgUri, and
            // with return-data false the result is read from that file, not from the returned
            // intent.
            intent.setDataAndType(SystemUtil.getImageContentUri(this, new File(mPhotoUri)), "image/*");
            intent.putExtra("crop", "true");//可裁剪
            intent.putExtra("scale", true);
            // 裁剪结果的输出位置
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImgUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("return-data", false);
            intent.putExtra("noFaceDetection", true); // no face detection
            startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
        } catch (Exception e) {
            LogUtil.d("裁剪异常", "裁剪存在异常" + e.toString());
        }
    }

    /**
     * Sends the bitmap to the general-text OCR path of the given region. The OkHttp callbacks
     * arrive off the main thread, so each one posts its UI work with runOnUiThread and dismisses
     * the loading popup first.
     */
    public void akskOcrService(Bitmap bitmap) {
        loadingPopupView.show();
        //文本识别
        HWOcrClientAKSK ocr = new HWOcrClientAKSK(this, "YOUR_ACCESS_KEY", "YOUR_SECRET_KEY", "cn-north-4");
        String urlGeneralText = "/v1.0/ocr/general-text";//通用文字识别
        ocr.requestOcrAkskService(urlGeneralText, bitmap, new JSONObject(), new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                e.toString();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingPopupView.dismiss();
                        showErrorMsg("图像不受支持");
                    }
                });

            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body is read on the callback thread before switching, since reading it is
                // network I/O.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingPopupView.dismiss();
                        WordsBean wordsBean = GsonUtils.fromJson(result, WordsBean.class);
                        // An empty error_msg means success; the words of every block are joined in
                        // order with no separator.
                        if (TextUtils.isEmpty(wordsBean.getError_msg())) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < wordsBean.getResult().getWords_block_list().size(); i++) {
                                stringBuffer.append(wordsBean.getResult().getWords_block_list().get(i).getWords());
                            }
                            //如果查询到的字符大于50则当做异常处理
                            if (stringBuffer.toString().length() > 50) {
                                showErrorMsg("识别异常");
                            } else {
                                edtIntelligence.setText(stringBuffer.toString());
                            }
                        } else {
                            showErrorMsg("图像不受支持或图像质量差");
                        }
                    }
                });
            }
        });
    }

    /**
     * 录音Permissions
     */
    @SuppressLint("CheckResult")
    private void recordAudioPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        // Earlier dictation pieces are cleared first, so a new session replaces
                        // the field text instead of adding to it.
                        mIatResults.clear();
                        int ret = SpeechUtil.getSpeechRecognizer().startListening(mRecognizerListener);
                        // Any return code other than zero means dictation did not start.
                        if (ret != 0) {
                            ToastUtil.shortShow("听写失败,错误码");
                        } else {
                            ToastUtil.shortShow("请开始说话…");
                        }
                    } else {
                        ToastUtil.shortShow("获取权限失败,请允许后再试");
                    }
                });
    }

    //语音识别回调
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            voicePopup.show();
        }

        @Override
        public void onError(SpeechError error) {
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            voicePopup.dismiss();
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // printResult rebuilds the whole text on each call, so partial and last results are
            // handled the same way.
            printResult(results);

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // The raw volume is mapped to a level from 1 to 5 for the popup.
            int currentValue = processNumbers(volume);
            voicePopup.showVolume(currentValue);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 解析结果json
     *
     * @param results 结果json数据
     */
    private void printResult(RecognizerResult results) {
        // The result is turned into text with JsonParser, and sn is then read from the same JSON
        // as its key; if parsing fails, sn stays null and the piece is stored under the null key,
        // which LinkedHashMap allows.
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            org.json.JSONObject resultJson = new org.json.JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A piece with a repeated sn replaces the earlier one, while the map keeps its first
        // insertion position.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // Every call rebuilds the field from all stored pieces in insertion order and then moves
        // the cursor to the end.
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        edtIntelligence.setText(resultBuffer.toString());// 设置听写结果
        edtIntelligence.setSelection(edtIntelligence.length());
    }

    /**
     * 将音量值换算为1~5的档位
     */
    private int processNumbers(int num) {
        // The bands are five wide: 0 to 4 gives 1, 5 to 9 gives 2, 10 to 14 gives 3 and 15 to 19
        // gives 4; 20 and above, and any negative value, give 5. Example: 12 falls in the third
        // band and returns 3.
        if (num >= 0 && num < 5) {
            return 1;
        } else if (num >= 5 && num < 10) {
            return 2;
        } else if (num >= 10 && num < 15) {
            return 3;
        } else if (num >= 15 && num < 20) {
            return 4;
        } else {
            return 5;
        }
    }
}
