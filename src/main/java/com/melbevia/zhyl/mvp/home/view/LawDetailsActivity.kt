/*
 * Shows the details of one unit, read-only. onCreate reads the id from the "ubdeda" extra and then
 * makes a single request, whose LawDetailsModel fills the avatar and text views. There is no
 * refresh or user action afterwards.
 */
package com.melbevia.zhyl.mvp.home.view

import android.os.Bundle

import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.NormalActivity
import com.melbevia.zhyl.app.net.ServiceApi
import com.melbevia.zhyl.mvp.home.model.model.LawDetailsModel

import kotlinx.android.synthetic.main.activity_law_details.*

class LawDetailsActivity : NormalActivity() {

    private var mId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_law_details)
        // The id must be read before setData, which sends it in the request.
        getIntentData()
        setData()
    }

    fun getIntentData() {
        mId = intent.getStringExtra("ubdeda")
    }

    private fun setData() {
        execute(ServiceApi.getLawDetailsObservable(mId), object : BaseSubscriber<LawDetailsModel>() {
            // Each field is copied to its view exactly as received, with no formatting or empty
            // checks.
            override fun onNext(model: LawDetailsModel) {
                super.onNext(model)
                ivAvatar.setImageURI(model.unitImage)
                tvTitle.text = model.name
                tvIntro.text = model.intro
                tvPhone.text = model.telphone
                tvLocation.text = model.address
                tvOfficialWebsite.text = model.officialWebsite
                tvSetUpTime.text = model.setUpTime
                tvEmployees.text = model.employees
                tvFocusArea.text = model.focusArea
            }
        })
    }
}
