/*
 * Shows two subscription pages, 专题 and 期刊, as fixed tabs over a ViewPager. initView binds the
 * adapter to the still-empty mFragments list and the titles. initData then fills that same list
 * and notifies the adapter. The calls must run in this order, and the fragments must be added in
 * the same order as mTitls.
 */
package com.melbevia.zhyl.mvp.user.view

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment

import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.NormalActivity
import com.melbevia.zhyl.mvp.common.adapter.MyFragmentPagerAdapter

import kotlinx.android.synthetic.main.activity_rss.*

/**
 * 订阅：专题、期刊
 */
class RssActivity : NormalActivity() {

    private var mAdapterViewPager: MyFragmentPagerAdapter? = null
    internal var mFragments = ArrayList<Fragment>()
    private val mTitls = arrayOf("专题", "期刊")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rss)
        initView()
        initData()
    }

    private fun initView() {
        ivBack.setOnClickListener { finish() }
        mAdapterViewPager = MyFragmentPagerAdapter(supportFragmentManager)
        mAdapterViewPager!!.bindData(mFragments, mTitls)
        viewPager.adapter = mAdapterViewPager
        // With a limit of 2 and two pages, both fragments stay loaded while swiping between them.
        viewPager.offscreenPageLimit = mTitls.size// 设置预加载的页面
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.tabMode = TabLayout.MODE_FIXED
    }

    private fun initData() {
        mFragments.add(RssZhuanTiFragment.newInstance())
        mFragments.add(RssQikanFragment.newInstance())
        mAdapterViewPager!!.notifyDataSetChanged()
    }
}
