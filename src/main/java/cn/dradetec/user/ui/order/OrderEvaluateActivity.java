/*
 * Builds a review form for one order: it reads the order from the launching Intent, keeps the
 * goods that may be reviewed, and adds one editing block per good, plus a store rating and an
 * anonymity toggle. Each block writes its text, star and uploaded image URLs back into its Goods
 * object in goodsList. A picked photo is compressed, uploaded through the presenter, and its URL
 * merged into the list in fetchPicFileSuccess, which then redraws the grid. On submit, storeID,
 * storeScore, anonymous and every Goods go into one GoodsCommentRO; the success callback closes
 * the loading popup, posts an OrderListRefreshEvent and finishes.
 */
package cn.dradetec.user.ui.order;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseActivity;
import cn.dradetec.user.contract.OrderEvaluateContract;
import cn.dradetec.user.model.bean.GoodsCommentItem;
import cn.dradetec.user.model.bean.GoodsCommentRO;
import cn.dradetec.user.model.bean.GoodsOrderBean;
import cn.dradetec.user.model.bean.OrderDetailBean;
import cn.dradetec.user.model.bean.UploadFileBean;
import cn.dradetec.user.presenter.OrderEvaluatePresenter;
import cn.dradetec.user.ui.order.event.OrderListRefreshEvent;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.PhotoUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.MRatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OrderEvaluateActivity extends BaseActivity<OrderEvaluatePresenter> implements OrderEvaluateContract.ResponseView {

    /**
     * Store rating kept as a string. It starts at "5", so a store rating bar that is never touched
     * still submits five stars. Only rb_star's listener changes it.
     */
    private String storeScore = "5";
    /**
     * "1" means the review is anonymous and "0" means it is not. It starts at "1" to match
     * tvAnonymousComment being selected in initEventAndData, and onViewClicked flips both
     * together.
     */
    private String anonymous = "1";

    private String orderId;
    /**
     * Shop id from whichever order bean was passed, turned into a string; it is sent as the
     * review's shop id.
     */
    private String storeID;
    @BindView(R.id.img_store_logo)
    ImageView imgStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_anonymous_comment)
    TextView tvAnonymousComment;
    @BindView(R.id.rb_star)
    MRatingBar rb_star;
    @BindView(R.id.tv_rating_tip)
    TextView tvRatingTip;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Reviewable goods in order. Block i inside ll_content belongs to goodsList.get(i), and its
     * listeners write into that same object.
     */
    private List<Goods> goodsList = new ArrayList<>();

    /**
     * Built on the first submit and reused by later ones; dismissed on success or in
     * cancelLoading.
     */
    private LoadingPopupView loadingPopupView;

    /**
     * Lets the activity component inject this activity, which sets the presenter through
     * OrderEvaluateActivity_MembersInjector.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Review state for one good: ids and display data copied from the order, plus star (default
     * "5"), content (default empty) and commentImageList, the uploaded image URLs that both the
     * grid and the submit step read.
     */
    public class Goods {
        public String litestore_order_goods_id;
        public String goods_id;
        public String goods_name;
        public String images;
        public String star = "5";
        public String content = "";
        public List<String> commentImageList = new ArrayList<>();

        public Goods(String litestore_order_goods_id, String goods_id, String goods_name, String images) {
            this.litestore_order_goods_id = litestore_order_goods_id;
            this.goods_id = goods_id;
            this.goods_name = goods_name;
            this.images = images;
        }
    }

    /**
     * An OrderDetailBean extra takes precedence; the GoodsOrderBean.DataBean extra is read only
     * when the first is absent. If neither is present, goodsList stays empty, no goods blocks are
     * added, and the store name and logo stay "".
     */
    @Override
    protected void initEventAndData() {
        // Starts selected so that the label agrees with anonymous = "1".
        tvAnonymousComment.setSelected(true);
        Intent intent = getIntent();
        OrderDetailBean orderDetailBean = (OrderDetailBean) intent.getSerializableExtra("OrderDetailBean");
        GoodsOrderBean.DataBean goodsOrderDataBean = (GoodsOrderBean.DataBean) intent.getSerializableExtra("GoodsOrderBean.DataBean");
        String storeLogo = "";
        String storeName = "";

        if (null != orderDetailBean) {
            orderId = orderDetailBean.getOrder_no();
            storeID = orderDetailBean.getShop_id() + "";
            storeName = orderDetailBean.getShop_name();
            storeLogo = orderDetailBean.getShop_logo();

            List<OrderDetailBean.GoodsBean> infoList = orderDetailBean.getGoods();
            if (null != infoList) {
                final int infoListSize = infoList.size();
                for (int i = 0; i < infoListSize; i++) {
                    OrderDetailBean.GoodsBean goodsBean = infoList.get(i);
                    // Only a value equal to "0" excludes a good. Any other value is kept, and so
                    // is null, because "0".equals(null) is false.
                    if (!"0".equals(goodsBean.getIs_can_evaluate())) {
                        goodsList.add(new Goods(goodsBean.getId() + "", goodsBean.getGoods_id(), goodsBean.getGoods_name(), goodsBean.getImages()));
                    }
                }
            }
        } else if (null != goodsOrderDataBean) {
            orderId = goodsOrderDataBean.getOrder_no();
            storeID = goodsOrderDataBean.getShop_id() + "";
            storeName = goodsOrderDataBean.getShop_name();
            storeLogo = goodsOrderDataBean.getShop_logo();

            List<GoodsOrderBean.DataBean.GoodsBean> infoList = goodsOrderDataBean.getGoods();
            final int infoListSize = infoList.size();
            for (int i = 0; i < infoListSize; i++) {
                GoodsOrderBean.DataBean.GoodsBean goodsBean = infoList.get(i);
                if (!"0".equals(goodsBean.getIs_can_evaluate())) {
                    goodsList.add(new Goods(goodsBean.getId() + "", goodsBean.getGoods_id(), goodsBean.getGoods_name(), goodsBean.getImages()));
                }
            }
        }
        // One set of options serves the goods images and the store logo; the same placeholder
        // shows while loading, for a null model, and on error.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.src_placeholder_default)
                .fallback(R.mipmap.src_placeholder_default)
                .error(R.mipmap.src_placeholder_default);

        final int goodsListSize = goodsList.size();
        for (int i = 0; i < goodsListSize; i++) {
            View content = getLayoutInflater().inflate(R.layout.activity_order_evaluate_product, null);
            ll_content.addView(content);

            ImageView imageView = content.findViewById(R.id.iv_goods);
            TextView tv_goods_name = content.findViewById(R.id.tv_goods_name);
            EditText et_product_comment = content.findViewById(R.id.et_product_comment);
            TextView tv_text_count = content.findViewById(R.id.tv_text_count);
            TableLayout ll_comment_images = content.findViewById(R.id.ll_comment_images);
            MRatingBar rb_goods_star = content.findViewById(R.id.rb_goods_star);
            TextView tv_goods_star = content.findViewById(R.id.tv_goods_star);

            // Each loop pass has its own final Goods, so the listeners below write into the good
            // of their own block.
            final Goods goods = goodsList.get(i);
            Glide.with(mContext).load(goods.images).apply(requestOptions).into(imageView);
            tv_goods_name.setText(Utils.getNotNull(goods.goods_name));
            et_product_comment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the whole text after each edit and shows a counter such as "12/150"
                    // for 12 characters; this watcher only displays the count and does not cut the
                    // text.
                    goods.content = s.toString();
                    tv_text_count.setText(s.length() + "/150");
                }
            });

            // The float rating is truncated, so 3.5 becomes 3, is stored as "3" and shows the
            // 3-star label. A rating of 0 stores "0" and leaves the label as it was.
            rb_goods_star.setOnRatingBarChangeListener((ratingBar, v, b) -> {
                int star = (int) v;
                goods.star = star + "";
                switch (star) {
                    case 1:
                        tv_goods_star.setText("“非常差”");
                        break;
                    case 2:
                        tv_goods_star.setText("“差”");
                        break;
                    case 3:
                        tv_goods_star.setText("“一般”");
                        break;
                    case 4:
                        tv_goods_star.setText("“满意”");
                        break;
                    case 5:
                        tv_goods_star.setText("“超赞”");
                        break;
                    default:
                        break;
                }
            });


            // At first the good has no images, so the grid holds only the single add slot.
            setCommentImageContent(ll_comment_images, goods);
        }
        Glide.with(mContext).load(storeLogo).apply(requestOptions).into(imgStoreLogo);
        tvStoreName.setText(storeName);

        // Same star-to-label mapping as the goods bars, but it writes storeScore.
        rb_star.setOnRatingBarChangeListener((ratingBar, v, b) -> {
            int star = (int) v;
            storeScore = star + "";
            switch (star) {
                case 1:
                    tvRatingTip.setText("“非常差”");
                    break;
                case 2:
                    tvRatingTip.setText("“差”");
                    break;
                case 3:
                    tvRatingTip.setText("“一般”");
                    break;
                case 4:
                    tvRatingTip.setText("“满意”");
                    break;
                case 5:
                    tvRatingTip.setText("“超赞”");
                    break;
                default:
                    break;
            }
        });


    }

    /**
     * Redraws the grid from the list every time it is called. The slot count is images + 1, capped
     * at 5, with three slots per TableRow. For example, 2 images give 3 slots in one row; 4 images
     * give 5 slots in rows of 3 and 2; 5 images give 5 slots and no empty one. The first loop
     * creates the slots and their pick handlers; the second fills the first size slots with images
     * and delete buttons. The list never exceeds 5, because an empty append slot exists only while
     * it holds fewer than 5 images.
     */
    private void setCommentImageContent(TableLayout ll_comment_images, Goods goods) {
        // Clears the old rows so that repeated redraws do not stack up.
        ll_comment_images.removeAllViews();
        TableRow tableRow;
        final List<String> commentImageList = goods.commentImageList;
        int contentCountSize = commentImageList.size() + 1;
        contentCountSize = contentCountSize > 5 ? 5 : contentCountSize;
        tableRow = null;
        for (int i = 0; i < contentCountSize; i++) {
            // A new row starts at slots 0 and 3.
            if (i % 3 == 0) {
                tableRow = new TableRow(this);
                ll_comment_images.addView(tableRow);
            }
            View content = getLayoutInflater().inflate(R.layout.activity_order_evaluate_product_pic, null);
            tableRow.addView(content);
            ImageView iv_product_comment = content.findViewById(R.id.iv_product_comment);

            // Position of the slot, captured for its click handler.
            final int index = i;
            iv_product_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoUtil.selectPhoto(OrderEvaluateActivity.this, 1, new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            if (null == photos || photos.isEmpty()) {
                                return;
                            }
                            // Only the first photo is used. A slot that already holds an image
                            // (index below the list size) is replaced at that index; the trailing
                            // empty slot passes -1, which fetchPicFileSuccess treats as an append.
                            // With 2 images, tapping slot 1 passes 1 and tapping slot 2 passes -1.
                            final Photo photo = photos.get(0);

                            // 删除
                            int deleteIndex = commentImageList.size() > index ? index : -1;
                            compressPhoto(photo.path, ll_comment_images, goods, deleteIndex);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
        }
        // Walks the rows built above: index picks the next row and index1 the cell within it,
        // reset every three images. Image i lands in the same slot that the first loop created at
        // position i.
        TableRow tableRow1 = null;
        int index = 0;
        int index1 = 0;
        int size = commentImageList.size();
        for (int i = 0; i < size; i++) {
            if (i % 3 == 0) {
                tableRow1 = (TableRow) ll_comment_images.getChildAt(index);
                index++;
                index1 = 0;
            }
            View view1 = tableRow1.getChildAt(index1);
            ImageView iv_product_comment = view1.findViewById(R.id.iv_product_comment);
            ImageView iv_delete = view1.findViewById(R.id.iv_delete);
            setVisibility(iv_delete, View.VISIBLE);
            String commentImageUrl = commentImageList.get(i);
            Glide.with(mContext).load(commentImageUrl).into(iv_product_comment);
            // Removes the first entry equal to this URL, then redraws, which also shifts the later
            // images forward.
            iv_delete.setOnClickListener(v -> {
                commentImageList.remove(commentImageUrl);
                setCommentImageContent(ll_comment_images, goods);
            });
            index1++;
        }
    }

    /**
     * Same effect as a grid delete click: removes the first matching URL and redraws the grid of
     * goods.
     */
    public void removeCommentImage(List commentImageList, String commentImageUrl, TableLayout ll_comment_images, Goods goods, View v) {
        commentImageList.remove(commentImageUrl);
        setCommentImageContent(ll_comment_images, goods);
    }

    @Override
    public void fetchOrderEvaluateSuccess() {
        ToastUtil.shortShow("提交成功");
        EventBus.getDefault().post(new OrderListRefreshEvent());
        if (null != loadingPopupView) {
            loadingPopupView.dismiss();
        }
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_evaluate;
    }

    /**
     * Back closes the screen without submitting. The anonymity tap flips the selection and the
     * flag together, so they stay in sync.
     */
    @OnClick({R.id.img_back, R.id.tv_anonymous_comment, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_anonymous_comment:
                if (tvAnonymousComment.isSelected()) {
                    tvAnonymousComment.setSelected(false);
                    anonymous = "0";
                } else {
                    tvAnonymousComment.setSelected(true);
                    anonymous = "1";
                }
                break;
            case R.id.tv_submit:
                submitComment();
                break;
        }
    }

    /**
     * Collects one GoodsCommentItem per good in list order. When goodsList is empty, setGoods is
     * never called, and the request carries only the store fields. The popup is shown after the
     * presenter call has been made.
     */
    private void submitComment() {
        GoodsCommentRO ro = new GoodsCommentRO();
        ro.setShop_id(storeID);
        ro.setShop_star(storeScore);
        ro.set_anonymity(anonymous);
        if (null != goodsList && !goodsList.isEmpty()) {
            ro.setGoods(new ArrayList<>());
            for (Goods goods : goodsList) {
                GoodsCommentItem item = new GoodsCommentItem();
                item.setLitestore_order_goods_id(goods.litestore_order_goods_id);
                item.setStar(goods.star);
                item.setGoods_id(goods.goods_id);
                // 图片数组
                item.setImages(goods.commentImageList);
                item.setContent(goods.content);
                // Guards the goods list that was set just above, before adding to it.
                Objects.requireNonNull(ro.getGoods()).add(item);
            }
        }
        mPresenter.submitComment(ro);
        if (null == loadingPopupView) {
            loadingPopupView = new XPopup.Builder(mContext).asLoading("正在提交评论...");
        }
        loadingPopupView.show();
    }

    /**
     * Flattens the review into form-style keys such as goods[0][star], goods[0][images] and then
     * goods[1][goods_id]. LinkedHashMap keeps the order in which they were inserted. Store id,
     * score and the anonymity flag are passed as separate arguments.
     */
    private void submitEvaluate() {

        LinkedHashMap<String, Object> commentMap = new LinkedHashMap<>();

        final int goodsListSize = goodsList.size();
        for (int i = 0; i < goodsListSize; i++) {
            Goods goods = goodsList.get(i);
            commentMap.put("goods[" + i + "][goods_id]", Utils.getNotNull(goods.goods_id));
            commentMap.put("goods[" + i + "][litestore_order_goods_id]", Utils.getNotNull(goods.litestore_order_goods_id));
            commentMap.put("goods[" + i + "][star]", goods.star);

            List<String> images = goods.commentImageList;
            commentMap.put("goods[" + i + "][images]", images);

            commentMap.put("goods[" + i + "][content]", Utils.getNotNull(goods.content));
        }

        mPresenter.fetchOrderEvaluate(commentMap, storeID, storeScore, anonymous);
        if (null == loadingPopupView) {
            loadingPopupView = new XPopup.Builder(mContext).asLoading("正在提交评论...");
        }
        loadingPopupView.show();
    }

    /**
     * 压缩并上传照片
     */
    private void compressPhoto(String filePath, TableLayout ll_comment_images, final Goods goods, final int deleteIndex) {
        // Luban compresses the picked file, and ignoreBy(1024) sets the size threshold below which
        // it leaves a file as it is. On success the file is sent as the multipart field "upfile"
        // together with the grid, the good and deleteIndex, which come back in
        // fetchPicFileSuccess. On error only a log entry is written, so the grid stays unchanged.
        Luban.with(this)
                .load(filePath)
                .ignoreBy(1024)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtil.d("Luban", "onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // If the output file is missing, nothing is uploaded and the grid stays as
                        // it was.
                        if (!file.exists()) {
                            return;
                        }
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);

                        mPresenter.fetchPicFile(body, "jtz_comment_img", ll_comment_images, goods, deleteIndex);

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("Luban", e.getMessage());
                    }
                }).launch();
    }

    @Override
    public void fetchPicFileSuccess(UploadFileBean picFileBean, TableLayout ll_comment_images, Goods goods, int deleteIndex) {
        // If deleteIndex is -1, the URL is appended. Otherwise it is inserted at deleteIndex and
        // the old URL is removed by value. For example, [a,b,c] with index 1 and new URL d becomes
        // [a,d,b,c] and then [a,d,c].
        if (deleteIndex < 0) { // 追加
            goods.commentImageList.add(picFileBean.getUrl());
        } else { // 替换
            String oldUrl = goods.commentImageList.get(deleteIndex);
            goods.commentImageList.add(deleteIndex, picFileBean.getUrl());
            goods.commentImageList.remove(oldUrl);
        }
        setCommentImageContent(ll_comment_images, goods);
    }

    @Override
    public void submitComment(GoodsCommentRO ro) {
        fetchOrderEvaluateSuccess();
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();
        if (null != loadingPopupView) {
            loadingPopupView.dismiss();
        }
    }
}
