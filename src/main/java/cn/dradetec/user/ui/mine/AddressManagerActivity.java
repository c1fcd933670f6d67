/*
 * Keeps one list, data, that the adapter shows and the click handler indexes by position. onResume
 * asks the presenter for the addresses, and fetchAddressListSuccess replaces data and the
 * adapter's contents together and toggles the empty view. A row's child click returns the address,
 * opens the edit screen, or asks the presenter to delete, after which the list is fetched again.
 * The isChoose flag, read once in initEventAndData, decides what a tap on a row's content does.
 */
package cn.dradetec.user.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseActivity;
import cn.dradetec.user.contract.AddressManagmentContract;
import cn.dradetec.user.model.bean.AddressBean;
import cn.dradetec.user.presenter.AddressManagerPresenter;
import cn.dradetec.user.ui.mine.adapter.AddressListAdapter;
import cn.dradetec.user.util.IntentUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址管理: lists the saved addresses, adds, edits and deletes them. Opened with "isChoose"
 * true it also picks one: a tap on an address returns it under "address" with result code 6006.
 */
public class AddressManagerActivity extends BaseActivity<AddressManagerPresenter> implements AddressManagmentContract.ResponseView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_empty)
    View viewEmpty;

    private AddressListAdapter mAdapter;
    /**
     * Replaced by fetchAddressListSuccess rather than edited in place; the same reference goes to
     * the adapter, so click positions match it.
     */
    private List<AddressBean.ListBean> data = new ArrayList<>();
    //是否为选择地址
    private boolean isChoose;

    @Override
    protected int getLayout() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // With the extra absent, the screen runs in plain management mode under its default title.
        isChoose = getIntent().getBooleanExtra("isChoose", false);
        if (isChoose) {
            titleTxt.setText("选择收货地址");
        }
        mAdapter = new AddressListAdapter(R.layout.item_address_list, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, which holds the same list as data, so it
                // indexes data directly.
                AddressBean.ListBean bean = data.get(position);
                switch (view.getId()) {
                    case R.id.address_list_content:
                        // 选择地址并返回
                        if (isChoose) {
                            Intent intent = new Intent();
                            intent.putExtra("address", bean);
                            // The caller has to check for result code 6006 to read the address
                            // extra.
                            setResult(6006, intent);
                            finish();
                        } else {
                            goEdit(bean);
                        }
                        break;
                    case R.id.tv_address_delete:
                        // The row is not removed here; fetchDeleteAddressSuccess reloads the whole
                        // list once the server confirms.
                        mPresenter.fetchDeleteAddress(String.valueOf(bean.getAddress_id()));
                        break;
                    case R.id.img_edit_address:
                        goEdit(bean);
                        break;
                }
            }
        });
    }

    /**
     * The list is fetched each time the screen shows, so additions and edits made on the new and
     * edit screens appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.fetchAddressList();
    }

    private void goEdit(AddressBean.ListBean bean) {
        Intent intent = new Intent(mContext, AddressEditActivity.class);
        intent.putExtra(IntentUtil.PARCELABLE_KEY, bean);
        // Edits show up on return through the reload in onResume, not through a result.
        startActivity(intent);
    }

    @OnClick({R.id.img_back, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_add_address:
                IntentUtil.get().goActivity(mContext, AddressNewActvity.class);
                break;
        }
    }

    @Override
    public void fetchAddressListSuccess(AddressBean addressBean) {
        // A null response or null list becomes an empty list, which shows viewEmpty.
        data = addressBean == null || addressBean.getList() == null ? new ArrayList<>() : addressBean.getList();
        mAdapter.setNewData(data);
        setVisibility(viewEmpty, data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void fetchDeleteAddressSuccess() {
        // Reloading instead of removing locally keeps the list in step with the server.
        mPresenter.fetchAddressList();
    }
}
