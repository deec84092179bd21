/*
 * Offers a choice between two parking flows. isBound inflates the layout into the binding, initUI
 * fills the texts from translated strings and routes both buttons to onClick, and onClick opens
 * the matching scan view.
 */
package com.brasator.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brasator.R
import com.brasator.databinding.ViewChooseParkingTypeBinding
import com.brasator.model.EmptyModel

class ChooseParkingTypeView : AbstractView<EmptyModel>(), View.OnClickListener {

    private lateinit var binding: ViewChooseParkingTypeBinding

    override fun getTitle(): String = getString("str_choose_type")

    override fun isBound(): Boolean {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true) as ViewChooseParkingTypeBinding
        return true
    }

    override fun getLayoutId(): Int = R.layout.view_choose_parking_type

    override fun initUI() {

        binding.orDivider.setDividerText()
        binding.infoText.setText(getString("str_choose_type_description"))
        binding.exchangeParkingText.setText(getString("str_onstreet_exchange"))
        binding.offstreetParkingText.setText(getString("str_pt_parking"))
        binding.exchangeButton.setOnClickListener(this)
        binding.offstreetButton.setOnClickListener(this)
        binding.infoFacilitiesText.setText(getString("str_parking_feature_info"))
    }

    override fun updateUI() {}

    override fun onClick(v: View) {
        when (v.id) {
            // Both views open with null as the second argument and true as the third. Clicks on
            // any other id are ignored.
            R.id.exchange_button -> openView(ScanExchange::class.java, null, true)
            R.id.offstreet_button -> openView(ScanOffstreet::class.java, null, true)
            else -> {
            }
        }
    }
}
