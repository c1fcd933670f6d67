/*
 * Fragment bound to the search result layout. On startup it asks its presenter for a filter list
 * and puts one empty SearchFilterBean in screenBeanList. The contract's response callbacks have
 * empty bodies, so store, filter and goods results reach this fragment without changing any view.
 */
package cn.dradetec.user.ui.home.fragment

import android.widget.EditText
import butterknife.BindView
import cn.dradetec.user.R
import cn.dradetec.user.adapter.beans.SearchFilterBean
import cn.dradetec.user.base.BaseFragment
import cn.dradetec.user.contract.SearchResultContract
import cn.dradetec.user.model.bean.AllGoodsBean
import cn.dradetec.user.model.bean.SearchResultFilterBean
import cn.dradetec.user.model.bean.SearchResultStoreBean
import cn.dradetec.user.presenter.SearchResultPresenter

class Ddd : BaseFragment<SearchResultPresenter>(), SearchResultContract.ResponseView {


    @BindView(R.id.et_search)
    lateinit var etSearch: EditText

    /**
     * Holds one default filter bean after initEventAndData has run.
     */
    private val screenBeanList = ArrayList<SearchFilterBean>()
    private val screenMap = HashMap<String, Any>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_search_result
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initEventAndData() {
        mPresenter.getFilterList_("category_id", "brand_id", "type", 0, true)

        etSearch.clearAnimation()
        screenBeanList.add(SearchFilterBean())
        // Returning false leaves the keyboard action unconsumed, so the EditText's default
        // handling still runs.
        etSearch.setOnEditorActionListener { v, _, _ ->
            v.text.toString()
            false
        }
    }

    override fun initImmersionBar() {

    }

    override fun getStoreList_done(bean: SearchResultStoreBean?) {

    }

    override fun getFilterList_done(bean: SearchResultFilterBean?, clickType: Int, show: Boolean) {

    }

    override fun getGoodsList_done(bean: AllGoodsBean?, search_cond: String?) {

    }

    override fun getGoodsList_error(search_cond: String?) {

    }

}
