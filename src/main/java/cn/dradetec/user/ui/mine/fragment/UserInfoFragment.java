/*
 * Shows and edits the current user's nickname and avatar. On init it fills the name label and
 * avatar from TokenUtil. Tapping the name row opens UserInfoUpdateNameFragment with request code
 * 999, and its result drives mPresenter.requestUpdateName, whose success callback stores the name,
 * updates the label and posts UpdateInfoEvent. Tapping the avatar row picks one photo, previews
 * it, compresses it with Luban and uploads it through mPresenter.fetchPicFile. On upload success
 * the returned path goes to requestUpdateAvatar, and the returned URL is shown and stored under
 * "avatar".
 */
package cn.dradetec.user.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.contract.UserInfoContract;
import cn.dradetec.user.model.bean.UploadFileBean;
import cn.dradetec.user.presenter.UserInfoPresenter;
import cn.dradetec.user.ui.mine.event.UpdateInfoEvent;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.PhotoUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.TokenUtil;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 修改用户信息
 */
public class UserInfoFragment extends BaseFragment<UserInfoPresenter>
                implements UserInfoContract.ResponseView {


    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.tv_name_value)
    TextView tv_name_value;

    /**
     * Created once in initEventAndData; the compress-error and upload-success paths only dismiss
     * it, and only when it exists and is showing.
     */
    public LoadingPopupView loadingPopup = null;

    /**
     * The arguments bundle is empty, since everything this screen shows comes from TokenUtil.
     */
    public static UserInfoFragment newInstance() {
        Bundle args = new Bundle();
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Has the fragment component inject this fragment, which sets the mPresenter used by the
        // rename and upload paths.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initEventAndData() {

        // The null check keeps a repeated init from building a second popup.
        if(loadingPopup == null){
            //加载弹窗
            loadingPopup = new XPopup.Builder(getContext())
                    .asLoading("加载中..");
        }

        updateInfo();
    }


    private void updateInfo(){
        tv_name_value.setText(TokenUtil.getNikeName());
        ImageLoader.loadAvatar(this, TokenUtil.getAvatar(), img_avatar);
    }


    @OnClick({R.id.img_back, R.id.re_update_nike_name, R.id.re_avatar})
    public void onClickView(View view){
        // Hides the keyboard before any of the three actions runs.
        hideSoftInput();

        switch (view.getId()){
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.re_update_nike_name:
                // 999 is the request code matched in onFragmentResult, and
                // UserInfoUpdateNameFragment returns result code 999 with the trimmed name under
                // "name".
                startForResult(UserInfoUpdateNameFragment.newInstance(), 999);
                break;
            case R.id.re_avatar:
                // Asks for one photo; only the first entry of a non-empty list is used, and a null
                // or empty list or a cancel changes nothing.
                PhotoUtil.selectPhoto(this, 1, new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        if(photos != null && !photos.isEmpty()){
                            Photo photo = photos.get(0);
                            // Shows the local file right away as a preview, before compression and
                            // upload finish; fetchPicFileSuccess later replaces it with the
                            // uploaded URL.
                            ImageLoader.loadAvatar(UserInfoFragment.this, photo.path, img_avatar);

                            // The source tag is passed through unchanged to fetchPicFile.
                            compressPhoto(photo.path, "jtz_avatar_img");

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        switch (requestCode){
            case 999:
                // Both codes must be 999 to send an update, so any other result code from the name
                // screen is ignored.
                if(resultCode == 999){
                    String name = data.getString("name");
                    mPresenter.requestUpdateName(name);

                }
                break;
        }
    }

    @Override
    public void requestUpdateNameSuccess(String name) {
        // Stores the confirmed name under the "name" key before refreshing the label and notifying
        // EventBus subscribers with UpdateInfoEvent.
        SPUtils.getInstance().put("name", name);

        tv_name_value.setText(name);

        EventBus.getDefault().post(new UpdateInfoEvent());
    }

    /**
     * 压缩图片并上传
     */
    private void compressPhoto(String path, String source){

        // ignoreBy(1024) sets the size below which Luban leaves the file as it is; only onSuccess
        // goes on to upload, while onError just logs and dismisses the popup.
        Luban.with(mActivity)
                .load(path)
                .ignoreBy(1024)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        LogUtil.d("Luban", "onStart");


                    }

                    @Override
                    public void onSuccess(File file){
                        // 压缩成功后调用，返回压缩后的图片文件
                        if(!file.exists()){
                            // If the output file is missing, the flow ends here with no upload and
                            // no message.
                            return;
                        }

                        // The compressed file is sent as a multipart part named "upfile", using
                        // the file's own name.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);

                        mPresenter.fetchPicFile(body, source);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                        LogUtil.d("Luban", e.getMessage());
                        if(null != loadingPopup){
                            if(loadingPopup.isShow()){
                                loadingPopup.dismiss();
                            }
                        }
                    }
                }).launch();
    }

    @Override
    public void fetchPicFileSuccess(UploadFileBean bean) {
        if(null != loadingPopup){
            if(loadingPopup.isShow()){
                loadingPopup.dismiss();
            }
        }

        //上传到后台
        mPresenter.requestUpdateAvatar(bean.getPath());
        //加载头像

        ImageLoader.loadAvatar(this, bean.getUrl(), img_avatar);
        // bean.getPath() is what goes to the server update, while bean.getUrl() is what is shown
        // and stored under "avatar".
        SPUtils.getInstance().put("avatar", bean.getUrl());
    }

    @Override
    public void requestUpdateAvatarSuccess() {
        // This is posted only after the server confirms the new avatar path, not when the upload
        // itself finishes.
        EventBus.getDefault().post(new UpdateInfoEvent());
    }

}
