/*
 * Fills a base pager activity with two part-finding fragments, their tab titles, and the screen
 * title.
 */
package com.melbevia.zhyl.mvp.home.view

import android.support.v4.app.Fragment
import com.melbevia.zhyl.app.widget.TitleView
import com.melbevia.zhyl.base.BaseViewPagerActivity
import java.util.Arrays

/**
 * 查找配件首页
 */
class PartslibraryActivity : BaseViewPagerActivity() {
    //首页放哪个Fragment
    override fun getFragments(): MutableList<Fragment> {
        // Fragments and titles are matched by index, so both lists must keep the same order and
        // length; Arrays.asList returns a fixed-size list, so add or remove would throw.
        return Arrays.asList(
                PartsLibrayByFilterFragment(),
                PartsLibraySearchFragment()
        )
    }

    //首页放哪个标题
    override fun getTitles(): MutableList<String> {
        return Arrays.asList(
                "配件搜索",
                "备件识别号查询"
        )
    }

    override fun setTitleView(titleView: TitleView) {
        titleView.setTitle("查找配件")
    }
}
