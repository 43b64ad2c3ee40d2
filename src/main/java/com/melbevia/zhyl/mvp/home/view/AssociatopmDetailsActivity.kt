/*
 * Shows one detail record from getAssociatopmDetailsObservable. onCreate inflates
 * activity_assciatopm_details, takes the id from the intent, then starts the request. The
 * subscriber's onNext writes the image, the common text rows, the set-up time, the focus area and
 * four membership rows into the layout. Binding happens only when onNext runs, so the views keep
 * their layout defaults until then.
 */
package com.melbevia.zhyl.mvp.home.view

import android.os.Bundle
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.NormalActivity
import com.melbevia.zhyl.app.net.ServiceApi
import com.melbevia.zhyl.mvp.home.model.model.AssociatopmDetailsModel

class AssociatopmDetailsActivity : NormalActivity() {
    private var mId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assciatopm_details)
        getIntentData()
            // Runs after getIntentData, so the request uses the id from the intent and not the
            // empty default.
            setData()
    }

   fun getIntentData() {
        mId = intent.getStringExtra("ubdeda")
    }

    private fun setData() {
        // execute pairs the request for this id with the subscriber, and onNext then receives the
        // parsed AssociatopmDetailsModel.
        execute(
            ServiceApi.getAssociatopmDetailsObservable(mId),
            object : BaseSubscriber<AssociatopmDetailsModel>() {
                override fun onNext(model: AssociatopmDetailsModel) {
                    // Runs the base class's onNext before the fields are written to the views.
                    super.onNext(model)
                    findViewById<SimpleDraweeView>(R.id.ivAvatar)!!.setImageURI(model.unitImage)
                    findViewById<TextView>(R.id.tvTitle)!!.text = model.name
                    findViewById<TextView>(R.id.tvIntro)!!.text = model.intro
                    findViewById<TextView>(R.id.tvPhone)!!.text = model.telphone
                    findViewById<TextView>(R.id.tvLocation)!!.text = model.address
                    findViewById<TextView>(R.id.tvOfficialWebsite)!!.text = model.officialWebsite
                    findViewById<TextView>(R.id.tvSetUpTime)!!.text = model.setUpTime
                    findViewById<TextView>(R.id.tvFocusArea)!!.text = model.focusArea
                    // The last four rows hold the president, vice president, governing units and
                    // member units. Each view id must exist in the inflated layout, or its !!
                    // throws.
                    findViewById<TextView>(R.id.tvPresident)!!.text = model.president
                    findViewById<TextView>(R.id.tvVicePresident)!!.text = model.vicePresident
                    findViewById<TextView>(R.id.tvGoverningUnits)!!.text = model.governingUnits
                    findViewById<TextView>(R.id.tvMemberUnits)!!.text = model.memberUnits
                }
            }
        )
    }
}
