/*
 * Holds an ordered in-memory list of items for a RecyclerView and leaves view creation and binding
 * to subclasses through abstract hooks. RecyclerView reads the count and the bound item from this
 * list. The add, remove, set and clear methods only change the list and make no notify call, so
 * whoever calls them must tell the adapter about the change.
 */
package com.brasator.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractRecyclerAdapter<I, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private val mItems: MutableList<I>

    init {
        mItems = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        getLayoutIdFor(viewType)
        return initViewHolder(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Passes the item at this position with its view type, which stays the default type unless
        // a subclass overrides getItemViewType.
        updateViewHolder(mItems[position], holder, getItemViewType(position))
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    protected abstract fun getLayoutIdFor(viewType: Int): Int

    protected abstract fun initViewHolder(parent: ViewGroup): VH
    protected abstract fun updateViewHolder(item: I, holder: VH, viewType: Int)
    fun add(profileItem: I) {
        mItems.add(profileItem)
    }

    /**
     * A null collection just empties the list.
     */
    fun setItems(items: Collection<I>?) {
        mItems.clear()
        if (items != null) {
            addAll(items)
        }
    }

    private fun addAll(data: Collection<I>) {
        mItems.addAll(data)
    }

    fun removeItem(profileItem: I) {
        mItems.remove(profileItem)
    }

    fun getItem(position: Int): I {
        // Out-of-range positions throw IllegalArgumentException instead of the list's own
        // exception; with three items, only 0 to 2 are valid.
        if (position < 0 || position >= mItems.size) {
            throw IllegalArgumentException("Invalid position!")
        }
        return mItems[position]
    }

    fun clear() {
        mItems.clear()
    }
}
