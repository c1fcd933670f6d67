/*
 * Edits one existing delivery address passed in through the intent. The form is prefilled from the
 * bean, then saved or deleted through the presenter, whose success callbacks close the screen. A
 * free-text box can be filled by pasting, by voice dictation, or by OCR of a photo (camera or
 * gallery, then crop, then decode). Submitting that text lets the presenter parse it; the parsed
 * result refills the form and opens the location picker. The fields lng, lat, sex and isDefault
 * are shared strings that the listeners and result callbacks update and the save reads. The fields
 * filePath and cropImgUri carry file locations across the startActivityForResult round trips.
 */
package cn.dradetec.user.ui.mine;

import android.annotation.SuppressLint;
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
import cn.dradetec.user.model.bean.AddressBean;
import cn.dradetec.user.model.bean.ErrandDiscernAddressBean;
import cn.dradetec.user.model.bean.WordsBean;
import cn.dradetec.user.presenter.AddressNewAddPresenter;
import cn.dradetec.user.ui.mine.dialog.SelectGetPicPopup;
import cn.dradetec.user.ui.mine.dialog.VoicePopup;
import cn.dradetec.user.util.FileUtil;
import cn.dradetec.user.util.HWOcrClientAKSK;
import cn.dradetec.user.util.IntentUtil;
import cn.dradetec.user.util.JsonParser;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.SpeechUtil;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;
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
 * 编辑收货地址
 */
public class AddressEditActivity extends BaseActivity<AddressNewAddPresenter> implements AddressNewAddContract.ResponseView {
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
    @BindView(R.id.edt_intelligence)
    EditText edtIntelligence;
    @BindView(R.id.tv_is_default_address)
    TextView tvIsDefaultAddress;

    /**
     * Created lazily on the first tap of tv_pic and reused afterwards.
     */
    private SelectGetPicPopup selectGetPicPopup = null;
    /**
     * Gallery request code matched in onActivityResult; it must differ from the camera (333), crop
     * (222) and location picker (2002) codes.
     */
    public final static int REQUEST_CODE_SELECT_PHOTO = 111;
    //照相或从相册获取图片路径
    private String uploadAddressPicPath = ""; 
    /**
     * Equals 222 in decimal and marks the crop step's result.
     */
    public final static int REQUEST_CODE_CROP_PHOTO = 0X000000DE;
    //裁剪后图片的路径
    public  Uri cropImgUri;
    //需要裁剪图片的路径
    private String imgPath = "";

    /**
     * Keyed by each voice result's "sn" field; insertion order keeps segments in arrival order,
     * and a repeated sn replaces its earlier text in place. Cleared before each dictation starts.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();//语音识别
    private VoicePopup voicePopup = null;

    /**
     * Built once in initEventAndData; shown for save and OCR, and dismissed by the success
     * callbacks, cancelLoading and both OCR outcomes.
     */
    private LoadingPopupView loadingPopupView;
    //收到的实体类
    private AddressBean.ListBean addressBean;
    private String name;
    /**
     * "1" for rb_mr and "2" for rb_ms; any other bean value is kept as is until the user picks a
     * radio button.
     */
    private String sex;
    /**
     * "1" when tv_is_default_address is selected, "0" when not; the initial "0" is overwritten by
     * the bean's value.
     */
    private String isDefault="0";
    /**
     * Longitude and latitude kept as strings, taken from the bean and replaced only by a location
     * picker result; both are sent unchanged on save.
     */
    private String lng;
    private String lat;
    /**
     * Created on the first permission request and shared by the camera and microphone requests.
     */
    private RxPermissions rxPermissions;
    //拍照得到的图片的本地路径
    public String filePath;

    public static final int REQUEST_CODE_TAKE_PHOTO = 333;

    @Override
    protected int getLayout() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * The popups are built before the bean check so that later callbacks can always use them. The
     * gender listener is attached only after prefilling, so the initial value of sex comes
     * straight from the bean.
     */
    @Override
    protected void initEventAndData() {
        //初始化语音录入弹窗
        voicePopup = (VoicePopup) new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .asCustom(new VoicePopup(this));
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(mContext).asLoading("正在加载中...");
        }
        addressBean = (AddressBean.ListBean) IntentUtil.get().getParcelableExtra(this);
        // Without a bean there is no address_id to save or delete, so the screen closes; the
        // return keeps the lines below from dereferencing null.
        if (addressBean == null) {
            ToastUtil.shortShow("地址信息有误,无法编辑地址!");
            finish();
            return;
        }
        lng = addressBean.getLng();
        lat = addressBean.getLat();
        name = addressBean.getName();
        editName.setText(name);
        editPhone.setText(addressBean.getPhone());
        editHouseNumber.setText(addressBean.getDetail());
        tvAddressValue.setText(addressBean.getAddress());
        sex = addressBean.getSex();
        // A value other than "1" or "2" leaves no radio button checked.
        if ("1".equals(sex)) {
            radioGroupGender.check(R.id.rb_mr);
        } else if ("2".equals(sex)) {
            radioGroupGender.check(R.id.rb_ms);
        }

        isDefault = addressBean.getIsdefault();
        // Only "1" shows as selected. Any other value, including null, shows unselected while
        // isDefault keeps the raw value until the first toggle.
        if ("1".equals(isDefault)) {
            tvIsDefaultAddress.setSelected(true);
        } else {
            tvIsDefaultAddress.setSelected(false);
        }

        radioGroupGender.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            switch (checkedId) {
                case R.id.rb_mr://男
                    sex = "1";
                    break;
                case R.id.rb_ms://女
                    sex = "2";
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location picker answers with result code 2002 and a "poi_item". Its point supplies
        // lng and lat, and its title becomes the shown address. The photo checks below are a
        // separate if, so they are still tested after this branch, but none of them match 2002.
        if (requestCode == 2002 && resultCode == 2002) {
            PoiItem poiItem = data.getParcelableExtra("poi_item");
            lng = String.valueOf(poiItem.getLatLonPoint().getLongitude());
            lat = String.valueOf(poiItem.getLatLonPoint().getLatitude());
            tvAddressValue.setText(poiItem.getTitle());

        }
        // 如果是直接从相册获取
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && resultCode==RESULT_OK && data!=null) {
            //获取选择照片的数据视图
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri,proj,null,null,null);
            cursor.moveToFirst();
            //从数据视图中获取已选择图片的路径
            int column_index = cursor.getColumnIndex(proj[0]);
            String imgPathSP = cursor.getString(column_index);
            cursor.close();
            uploadAddressPicPath = imgPathSP;
            startPhotoCrop(imgPathSP);
        } else if(requestCode== REQUEST_CODE_TAKE_PHOTO) {    //如果是拍照获取
            uploadAddressPicPath = filePath;
            startPhotoCrop(uploadAddressPicPath);
        } else if(requestCode == REQUEST_CODE_CROP_PHOTO) {
            // 从Uri中获得传过来的截图图片
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(cropImgUri));
                if (bitmap != null) {
                    akskOcrService(bitmap);
                }

            } catch (Exception e) {
                LogUtils.d("http", "裁剪后的图片进入异常");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.img_location, R.id.tv_address_value, R.id.address_save_btn,
            R.id.tv_pic, R.id.tv_delete,R.id.tv_is_default_address
            ,R.id.tv_submit,R.id.tv_voice,R.id.tv_paste,R.id.tv_clear})
    public void onViewClicked(View view) {
        // One handler serves every bound click; unknown ids fall through to default.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_voice://语音输入
                recordAudioPermissions();
                break;
            case R.id.tv_paste://粘贴
                try {
                    // The clipboard text replaces the box, and the cursor moves to its end.
                    edtIntelligence.setText(SystemUtil.paste(this));
                    //光标定位到最后一位
                    edtIntelligence.setSelection(edtIntelligence.getText().length());
                }catch (Exception e){
                    LogUtil.d("粘贴","粘贴进入异常");
                }
                break;
            case R.id.tv_clear://清空智能识别
                edtIntelligence.setText("");
                break;
            case R.id.tv_pic://智能识别
                initPopup();
                break;
            case R.id.tv_submit://提交
                // Only non-empty text is sent; the parsed fields come back in
                // fetchErrandDiscernAddressCallBack.
                if (!TextUtils.isEmpty(edtIntelligence.getText().toString())){
                    mPresenter.fetchErrandDiscernAddress(edtIntelligence.getText().toString());
                }else {
                    ToastUtil.shortShow("请输入或粘贴文本");
                }
                break;
            case R.id.img_location:
            // Both views open the picker with an empty keyword.
            case R.id.tv_address_value:
                // 进入定位界面
                startLocation("");
                break;
            case R.id.address_save_btn:
                    // 请求修改网络请求
                    loadingPopupView.show();
                    // The loading popup is shown first; fetchAddressEditSuccess dismisses it and
                    // closes the screen. The address_id comes from the bean, and the other values
                    // come from the current form and fields.
                    mPresenter.fetchEditAddress(String.valueOf(addressBean.getAddress_id()), editName.getText().toString(), sex, editPhone.getText().toString(),
                            tvAddressValue.getText().toString(), editHouseNumber.getText().toString(), isDefault, lng, lat);
                break;
            case R.id.tv_delete:
                // 进行删除
                mPresenter.fetchDeleteAddress(String.valueOf(addressBean.getAddress_id()));
                break;
            case R.id.tv_is_default_address://切换是否为默认收货地址
                // The selected state and isDefault are flipped together, so after one tap
                // isDefault is always "0" or "1".
                if (tvIsDefaultAddress.isSelected()) {
                    tvIsDefaultAddress.setSelected(false);
                    isDefault = "0";
                } else {
                    tvIsDefaultAddress.setSelected(true);
                    isDefault = "1";
                }
                break;
            default:
                break;
        }
    }


    /**
     * 检查输入的数据
     *
     * @return
     */
    private boolean checkInput() {
        // The fields are checked in order: name, phone, located address, house number. The first
        // empty one shows its own toast and returns false, so at most one message appears.
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtil.shortShow("请输入姓名");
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
        if (TextUtils.isEmpty(editHouseNumber.getText().toString())) {
            ToastUtil.shortShow("请输入具体门牌信息");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 进入定位界面
     * @param keyWords
     */
    private void startLocation(String keyWords) {
        // 进入定位界面
        Intent intent = new Intent(this, SelectLocationAdressActivity.class);
        // The keyword lets the picker start from a search term; request code 2002 is the one
        // onActivityResult matches.
        intent.putExtra("keyWords", keyWords);
        startActivityForResult(intent, 2002);
    }

    @Override
    public void fetchAddressNewSuccess() {

    }

    @Override
    public void fetchAddressEditSuccess() {
        // 取消加载
        loadingPopupView.dismiss();
        finish();
    }

    @Override
    public void fetchDeleteAddressSuccess() {
        // 取消进度条
        loadingPopupView.dismiss();
        finish();
    }

    /**
     * 智能识别地址成功回调
     * @param bean
     */
    @Override
    public void fetchErrandDiscernAddressCallBack(ErrandDiscernAddressBean bean) {
        // The recognized name, phone and address fill the form, then the picker opens with the
        // address as its keyword. lng and lat keep their old values unless a point is chosen
        // there.
        editName.setText(bean.getName());
        editPhone.setText(bean.getMobile());
        tvAddressValue.setText(bean.getAddress());
        editHouseNumber.setText(bean.getDetail());
        startLocation(bean.getAddress());
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();
        loadingPopupView.dismiss();
    }

    private void initPopup() {
        // The popup is built once; its callbacks route to the camera (through the runtime
        // permission on API 23+) or to the gallery picker.
        if (selectGetPicPopup == null) {
            selectGetPicPopup = (SelectGetPicPopup) new XPopup.Builder(this).asCustom(new SelectGetPicPopup(this, new SelectGetPicPopup.OnCallBackListener() {
                @Override
                public void takePic() {//拍照
                    if (Build.VERSION.SDK_INT>=23){
                        takePhotoPermissions();
                    }else {
                        takePhoto();
                    }
                }

                @Override
                public void localPhoto() {//本地相册
                    // The result returns under REQUEST_CODE_SELECT_PHOTO with the image's content
                    // Uri in the data.
                    Intent openAlbumIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(openAlbumIntent, REQUEST_CODE_SELECT_PHOTO);
                }

                @Override
                public void cancel() {

                }
            }));
        }
        selectGetPicPopup.show();
    }
    /**
     * 拍照权限
     */
    @SuppressLint("CheckResult")
    private void takePhotoPermissions() {
        if(rxPermissions==null) {
            rxPermissions = new RxPermissions(this);
        }
        // A grant goes on to takePhoto; a denial only shows a toast.
        rxPermissions.request("android.permission.CAMERA")
                .subscribe(granted -> {
                    if (granted) {
                        takePhoto();
                    } else {
                        ToastUtil.shortShow("获取权限失败,请允许后再试");
                    }
                });
    }

    /**
     * 拍照
     *
     */
    private void takePhoto() {
        // The camera output file is only prepared while external storage is mounted; otherwise the
        // user is asked to check the SD card.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //照相
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
            //已拍照图片存放的路径
            filePath = FileUtil.getFileName();
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 通过FileProvider得到图片的content://样式的uri。
                imageUri = FileProvider.getUriForFile(this, "cn.dradetec.user.fileprovider", new File(filePath));
            } else {
                imageUri = Uri.fromFile(new File(filePath));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        } else {
            ToastUtil.shortShow("请检查手机是否有SD卡");
        }
    }


    /**
     *  开始裁剪
     * @param uploadAddressPicPath
     */
    public void  startPhotoCrop(String uploadAddressPicPath) {
        try {
                // 创建用来存储裁剪后图片的文件
                File file = new File(getExternalCacheDir(),"crop_image.jpg");
                // 如果已经存在 要删除
                if (file.exists()) {
                    file.delete();
                }
                //创建文件
                file.createNewFile();
                //将file转换为uri
                cropImgUri = Uri.fromFile(file);
                //得到intent对象
                Intent intent = new Intent("com.android.camera.action.CROP");
                //设置intent裁剪属性
                intent.setDataAndType(SystemUtil.getImageContentUri(this,new File(uploadAddressPicPath)), "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("scale", true);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImgUri);
                // 图片输出格式
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                //是否返回图片
                intent.putExtra("return-data", false);
                // 关闭人脸识别
                intent.putExtra("noFaceDetection", true);
                //开始裁剪
                startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
        } catch (Exception e) {
            // A failure here is only logged, so no crop result ever arrives.
            LogUtil.d("裁剪异常","裁剪存在异常" + e.toString());
        }

    }

    /**
     * 基于AKSK方式的OCR服务调用
     *
     * @param bitmap 裁剪后的图片
     */
    public void akskOcrService(Bitmap bitmap) {
        // Both OkHttp callbacks below dismiss this popup; they run off the main thread, so the UI
        // work is posted with runOnUiThread.
        loadingPopupView.show();
        HWOcrClientAKSK hwOcrClient = new HWOcrClientAKSK(this,"YOUR_ACCESS_KEY","YOUR_SECRET_KEY","cn-north-4");
        //你所请求的服务
        hwOcrClient.requestOcrAkskService("/v1.0/ocr/general-text", bitmap, new JSONObject(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the background thread, because network I/O on the main
                // thread throws; only the resulting string crosses to the UI thread.
                String result = response.body().string();
                /**
                 * 数据返回
                 */
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingPopupView.dismiss();
                        //获取实体类对象，并返回结果
                        WordsBean wordsBean = GsonUtils.fromJson(result, WordsBean.class);
                        // An empty error_msg counts as success. The words of every block are then
                        // joined with no separator, so blocks "ab" and "cd" give "abcd".
                        if (TextUtils.isEmpty(wordsBean.getError_msg())) {
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < wordsBean.getResult().getWords_block_list().size(); i++) {
                                sb.append(((WordsBean.WordsBlockItem) wordsBean.getResult().getWords_block_list().get(i)).getWords());
                            }
                            String safeSb = sb.toString();
                            // Recognized text longer than 50 characters is rejected and the box
                            // keeps its old text; exactly 50 is accepted.
                            if (safeSb.length()>50) {
                                showErrorMsg("识别异常");
                            } else {
                                edtIntelligence.setText(sb.toString());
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
     * 录音权限
     */
    @SuppressLint("CheckResult")
    private void recordAudioPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // On grant, earlier segments are cleared so a new dictation does not append to the last
        // one. A nonzero return from startListening counts as a failed start.
        rxPermissions.request("android.permission.RECORD_AUDIO")
                .subscribe(granted -> {
                    if (granted) {
                       mIatResults.clear();
                       int ret =  SpeechUtil.getSpeechRecognizer().startListening(mRecognizerListener);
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

    //语音识别
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            voicePopup.show();
        }

        @Override
        public void onError(SpeechError speechError) {

        }

        @Override
        public void onEndOfSpeech() {
            voicePopup.dismiss();
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // The raw volume is mapped to one of five display levels by processNumbers.
            voicePopup.showVolume(processNumbers(volume));
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     *语音转文本
     */
            private void printResult(RecognizerResult results) {
                //解析语音识别结果
                String text = JsonParser.parseIatResult(results.getResultString());
                String sn = null;
                // 读取json结果中的sn字段
                try {
                    org.json.JSONObject resultJson = new org.json.JSONObject(results.getResultString());
                    sn = resultJson.optString("sn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mIatResults.put(sn, text);
                StringBuffer resultBuffer = new StringBuffer();
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                edtIntelligence.setText(resultBuffer.toString());
                edtIntelligence.setSelection(edtIntelligence.length());
            }

    /**
     * The volume is bucketed in steps of five: 0–4 → 1, 5–9 → 2, 10–14 → 3, 15–19 → 4. Anything
     * else, including negatives and 20 or more, gives 5; for example 12 gives 3.
     */
    private int processNumbers(int num) {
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
