package com.brasator.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brasator.api.response.BaseResponse
import com.squareup.moshi.Moshi

/**
 * data stays null until getValue or setData runs initData, so subclass getters read null before
 * then.
 */
abstract class PTViewModel<Resp : BaseResponse<*>> : ViewModel() {

    var data: MutableLiveData<Resp>? = null

    fun getValue(): Resp? {
        initData()
        return data?.value
    }

    fun setData(data: Resp) {
        initData()
        // Use postValue when you are on a background thread.
        // Use setValue when you are on the main thread.
        this.data?.value = data
        // The cache is updated after the value, so revert restores exactly what was last set. It
        // holds its own copy, as the setters change the live value in place.
        setCache(Moshi.Builder().build().adapter(data.javaClass).let { it.fromJson(it.toJson(data)) })
    }

    protected abstract fun setCache(data: Resp?)

    private fun initData() {
        if (data == null) {
            data = MutableLiveData()
            // A new LiveData has no value, so this resets the cache to null.
            setCache(data?.value)
        }
    }

    fun clearData() {
        // The cache is left as is, so revert can still restore the cleared data.
        data?.value = null
    }
}
