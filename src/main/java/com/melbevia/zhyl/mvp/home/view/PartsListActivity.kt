/*
 * Shows a paged list of spare parts, fetched from the URL given in the "url" extra. getData
 * chooses the page, calls commonRepository.getPartsList, and in onNext either replaces or appends
 * the adapter data. It then ends or completes load-more by comparing the page with totalPage.
 * Tapping a row opens PartsLibrayDetailActivity with that row's item passed as Serializable.
 */
package com.melbevia.zhyl.mvp.home.view

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.widget.TitleView
import com.melbevia.zhyl.base.BaseListActivity
import com.melbevia.zhyl.mvp.home.adapter.PartsListAdapter
import com.melbevia.zhyl.mvp.home.model.model.PartsListModel
import me.jessyan.art.utils.UiUtils
import java.io.Serializable

class PartsListActivity: BaseListActivity() {
    override fun getIntentData() {
        super.getIntentData()
        mUrl = intent.getStringExtra("url")
    }

    override fun setTitleView(titleView: TitleView) {
        titleView.setTitle("配件列表")
    }

    override fun onListItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(this, PartsLibrayDetailActivity::class.java)
        // The cast requires each adapter item to implement Serializable; otherwise the tap throws
        // a ClassCastException.
        intent.putExtra("data",(mAdapter.data[position]) as Serializable)
        UiUtils.startActivity(intent)
    }

    var mAdapter = PartsListAdapter()
    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return mAdapter
    }

    /**
     * mPage is the last page loaded successfully. It changes only in onNext, so a failed request
     * leaves it as it was. For example, with mPage 2 a load-more asks for page 3, and if that
     * fails, the next load-more asks for page 3 again.
     */
    var mPage = 1
    var mUrl:String = ""
    override fun getData(isRefresh: Boolean) {
        // A refresh restarts at page 1; loading more requests the page after the last one loaded.
        var page = mPage
        if (isRefresh){
            page = 1
        }else{
            page++
        }
        execute(commonRepository.getPartsList(mUrl,page),object : BaseSubscriber<PartsListModel>() {
            override fun onNext(t: PartsListModel?) {
                super.onNext(t)
                mPage = page
                // Page 1 replaces the list, so a refresh drops rows from earlier pages instead of
                // appending to them.
                if (mPage == 1){
                    mAdapter.setNewData(t!!.datas)
                }else{
                    mAdapter.addData(t!!.datas)
                }

                // With totalPage 3, pages 1 and 2 call loadMoreComplete and page 3 calls
                // loadMoreEnd. A totalPage of 0 or 1 ends load-more right after the first page.
                if (mPage >= t!!.totalPage){
                    mAdapter.loadMoreEnd()
                }else{
                    mAdapter.loadMoreComplete()
                }
            }
        })
    }
}
