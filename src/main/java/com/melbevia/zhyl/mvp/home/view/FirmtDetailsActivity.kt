/*
 * Shows one record from getFirmtDetailObservable. onCreate sets the layout, reads the id from the
 * intent and starts the request in that order. onNext then binds the shared rows and two rows
 * specific to this screen. The views stay at their layout defaults until the response reaches
 * onNext.
 */
package com.melbevia.zhyl.mvp.home.view

import android.os.Bundle
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.NormalActivity
import com.melbevia.zhyl.app.net.ServiceApi
import com.melbevia.zhyl.mvp.home.model.model.FirmtDetailsModel

class FirmtDetailsActivity : NormalActivity(){
    private var mId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_firmt_details)
        getIntentData()
        setData()
    }

    fun getIntentData() {
        // Reads the same "ubdeda" extra key as the other details screens, so callers must put the
        // id under that key.
        mId = intent.getStringExtra("ubdeda")
    }

    private fun setData() {
        execute(ServiceApi.getFirmtDetailObservable(mId),
            object : BaseSubscriber<FirmtDetailsModel>() {
                override fun onNext(model: FirmtDetailsModel) {
                    // The base onNext runs first, and then the model is bound.
                    super.onNext(model)
                    findViewById<SimpleDraweeView>(R.id.ivAvatar)!!.setImageURI(model.unitImage)
                    findViewById<TextView>(R.id.tvTitle)!!.text = model.name
                    findViewById<TextView>(R.id.tvIntro)!!.text = model.intro
                    findViewById<TextView>(R.id.tvPhone)!!.text = model.telphone
                    findViewById<TextView>(R.id.tvLocation)!!.text = model.address
                    findViewById<TextView>(R.id.tvOfficialWebsite)!!.text = model.officialWebsite
                    // country and dealerProduct fill the two rows specific to this screen, with
                    // dealerProduct shown in tvChanpinXilie.
                    findViewById<TextView>(R.id.tvCountry)!!.text = model.country
                    findViewById<TextView>(R.id.tvChanpinXilie)!!.text = model.dealerProduct
                }
            }
        )
    }
}
