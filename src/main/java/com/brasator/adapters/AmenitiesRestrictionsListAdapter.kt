/*
 * RecyclerView adapter that fills an item_amenity_restriction row for each
 * AmenityRestrictionListItem with the bound item, its icon and its translated text.
 * AbstractRecyclerAdapter calls initViewHolder to inflate a row and updateViewHolder to fill it.
 */
package com.brasator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brasator.R
import com.brasator.databinding.ItemAmenityRestrictionBinding
import com.brasator.model.AmenityRestrictionListItem
import com.brasator.util.Translator
import com.brasator.view.adapter.AbstractRecyclerAdapter

/**
 * Lists a parking's amenities and restrictions, each an icon and its text.
 */
class AmenitiesRestrictionsListAdapter : AbstractRecyclerAdapter<AmenityRestrictionListItem, AmenitiesRestrictionsListAdapter.AmenityRestrictionViewHolder>() {

    override fun getLayoutIdFor(viewType: Int): Int {
        return R.layout.item_amenity_restriction
    }

    override fun initViewHolder(parent: ViewGroup): AmenityRestrictionViewHolder {
        val binding = ItemAmenityRestrictionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AmenityRestrictionViewHolder(binding)
    }

    override fun updateViewHolder(item: AmenityRestrictionListItem, holder: AmenityRestrictionViewHolder, viewType: Int) {
        holder.binding.amenityRestrictionListItem = item
        // Runs the binding at once, so the explicit icon and text calls below come after it.
        holder.binding.executePendingBindings()
        val image = item.image
        // A null image clears the icon, so a recycled row never keeps the previous item's picture.
        if (image != null) {
            holder.binding.amenityRestrictionImage.setImageResource(image)
        } else {
            holder.binding.amenityRestrictionImage.setImageDrawable(null)
        }
        // info is a translation key. A null key shows empty text, which also clears what a
        // recycled row held.
        holder.binding.amenityRestrictionInfo.text = item.info?.let { Translator.instance.getString(it) } ?: ""
    }

    class AmenityRestrictionViewHolder(val binding: ItemAmenityRestrictionBinding) : RecyclerView.ViewHolder(binding.root)
}
