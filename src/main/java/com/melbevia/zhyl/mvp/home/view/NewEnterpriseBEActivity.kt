/*
 * Shows a six-tab pager of list fragments for dispatched orders, with one CommonListFragment per
 * type code and a matching tab title in the same order. Every fragment comes from configFragment,
 * which also wires its item clicks to open MyCreateDetailsActivity with the tapped item's id under
 * the "ubdeda" extra. The add layout is turned on, and its clicks go through one shared
 * AddClickListener to EventUtils.goCreateSendOrderActivity.
 */
package com.melbevia.zhyl.mvp.home.view

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.view.View
import com.melbevia.zhyl.app.utils.EventUtils
import com.melbevia.zhyl.app.widget.TitleView
import com.melbevia.zhyl.base.BaseViewPagerActivity
import com.melbevia.zhyl.mvp.common.view.CommonListFragment
import com.melbevia.zhyl.mvp.common.view.I.ICommonListView
import com.melbevia.zhyl.mvp.home.model.entity.ItemUserImgsTextLocationEntity
import com.melbevia.zhyl.mvp.user.view.MyCreateDetailsActivity
import me.jessyan.art.utils.UiUtils

class NewEnterpriseBEActivity: BaseViewPagerActivity() {
    /**
     * The fragment at each index pairs with the title at the same index in getTitles, so any tab
     * added, removed or reordered here must change there in the same way.
     */
    override fun getFragments(): List<Fragment> {
        val list = ArrayList<Fragment>()
        list.add(configFragment(2222222)) //全部
        list.add(configFragment(2222223)) //发布中
        list.add(configFragment(2222224)) //已接单
        list.add(configFragment(2222227)) //维修中
        list.add(configFragment(2222225)) //已完成
        list.add(configFragment(2222226)) //已关闭
        return list
    }

    override fun getTitles(): List<String> {
        val list = ArrayList<String>()
        list.add("全部")
        list.add("发布中")
        list.add("已接单")
        list.add("维修中")
        list.add("已完成")
        list.add("已关闭")
        return list
    }

    override fun setTitleView(titleView: TitleView?) {
        // The `!!` throws a NullPointerException if the base class ever passes a null TitleView.
        titleView!!.setTitle("企业派单后台")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scrollable mode lets the six tabs scroll sideways instead of being squeezed into the
        // screen width.
        setTabMode(TabLayout.MODE_SCROLLABLE)
    }

    /**
     * Each fragment gets its own listener. The click handler casts the item to
     * ItemUserImgsTextLocationEntity, so a list that yields any other item type would throw a
     * ClassCastException on tap.
     */
    private fun configFragment(type: Int):CommonListFragment {
        val fragment = CommonListFragment.newInstance(type)
        fragment.setItemClickListener(object : ICommonListView.ItemClickListener{
            override fun itemClick(item: Any?) {
                val data = item as ItemUserImgsTextLocationEntity
                val id = data.id
                val intent = Intent(this@NewEnterpriseBEActivity, MyCreateDetailsActivity::class.java)
                intent.putExtra("ubdeda", id)
                UiUtils.startActivity(intent)
            }
        })
        return fragment
    }

    /**
     * One listener instance is built with the activity and returned on every call.
     */
    private val mAddClickListener = AddClickListener()
    override fun getAddLayoutClickListener(): View.OnClickListener {
        return mAddClickListener
    }

    override fun showAddLayout(): Boolean {
        return true
    }

    inner class AddClickListener: View.OnClickListener{
        override fun onClick(v: View) {
            EventUtils.goCreateSendOrderActivity(this@NewEnterpriseBEActivity)
        }
    }
}
