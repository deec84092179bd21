/*
 * Shows an about screen: version information plus a list of labels, each drawn as a link-style
 * button. initUI posts a system-info request and an about request on the bus. Their responses come
 * back to the @Subscribe methods, which receive events because subscribe returns true. A
 * successful about response goes to update, after which updateUI refills the adapter from mModel.
 * A failed response of either kind shows a try-again message.
 */
package com.brasator.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasator.R
import com.brasator.api.request.AboutRequest
import com.brasator.api.request.login.SystemInfoRequest
import com.brasator.api.response.AboutResponse
import com.brasator.api.response.login.SystemInfoResponse
import com.brasator.databinding.ItemSingleUnderlineButtonBinding
import com.brasator.databinding.ViewRecyclerPaddingBinding
import com.brasator.model.Label
import com.brasator.util.Translator
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.squareup.otto.Subscribe

class AboutView : AbstractView<AboutResponse>() {
    private lateinit var binding: ViewRecyclerPaddingBinding
    private lateinit var mAdapter: RecyclerAdapter

    /**
     * Inflates the layout into mViewContainer and attaches it. The cast holds because layoutId is
     * view_recycler_padding. Always returns true.
     */
    override fun isBound(): Boolean {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(activity)
                , layoutId, mViewContainer, true
        ) as ViewRecyclerPaddingBinding
        return true
    }

    /**
     * The adapter is created before the requests are posted, so it exists when updateUI runs on a
     * response.
     */
    override fun initUI() {
        mAdapter = RecyclerAdapter()

        binding.viewRecyclerPaddingRec.layoutManager = LinearLayoutManager(activity)

        binding.versionInfo.visibility = View.VISIBLE

        // The two requests are independent, and their responses may arrive in either order.
        mBus.post(SystemInfoRequest())
        mBus.post(AboutRequest())
    }

    @Subscribe
    fun onSystemInfoResponse(response: SystemInfoResponse) {
        if (response.isSuccessful) {
            // When the backend sends no version, a fixed text is shown instead.
            binding.versionInfo.setBackendVersion(response.backendVersion ?: "no server version")
        } else {
            showError(Translator.instance.getString("str_action_try_again"))
        }
    }

    @Subscribe
    fun onAboutRequested(response: AboutResponse) {
        if (response.isSuccessful) {
            update(response)
        } else {
            showError(Translator.instance.getString("str_action_try_again"))
        }
    }

    /**
     * Refills the adapter and sets it again on every update.
     */
    override fun updateUI() {
        fillAdapter(mAdapter)
        binding.viewRecyclerPaddingRec.adapter = mAdapter
    }

    override fun getTitle(): String {
        return getString("str_nav_about")
    }

    /**
     * Copies the labels into a new list. A null model, null labels or an empty list all give an
     * empty list, which clears the adapter.
     */
    private fun fillAdapter(adapter: AbstractRecyclerAdapter<Label, ViewHolder>) {
        val items = ArrayList<Label>()

        mModel?.labels?.let {
            if (it.isNotEmpty()) items.addAll(it)
        }

        adapter.setItems(items)
    }

    override fun enableScroll(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.view_recycler_padding

    override fun subscribe(): Boolean {
        return true
    }

    /**
     * executePendingBindings applies the label at once, so the text that updateViewHolder sets
     * afterwards is not overwritten by a later binding pass.
     */
    private inner class ViewHolder(val binding: ItemSingleUnderlineButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Label) {
            binding.label = item
            binding.executePendingBindings()
        }
    }

    private inner class RecyclerAdapter : AbstractRecyclerAdapter<Label, ViewHolder>() {
        /**
         * Every row uses the same layout, whatever its view type.
         */
        override fun getLayoutIdFor(viewType: Int): Int {
            return R.layout.item_single_underline_button
        }

        override fun initViewHolder(parent: ViewGroup): ViewHolder {
            return ViewHolder(ItemSingleUnderlineButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun updateViewHolder(item: Label, holder: ViewHolder, viewType: Int) {
            holder.bind(item)
            // The text is the translation of labelKey, set after bind, and a tap opens the label's
            // url in a webview.
            holder.binding.singleUnderlineButton.setText(getString(item.labelKey))
            holder.binding.singleUnderlineButton.setOnClickListener { loadUrlInWebview(item.url) }
        }
    }
}
