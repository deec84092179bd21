/*
 * Holds one shared set of view models taken from a host activity's ViewModelProvider, so other
 * code can reach them through the public fields. setViewModelProvider must run first: on its first
 * call it builds the provider, fetches each view model through getViewModel, and marks the holder
 * initialized. getViewModel also records every fetched model in viewModels, which is the set
 * clearViewModels walks to call clearData on each. Reading any lateinit field before that first
 * call throws UninitializedPropertyAccessException.
 */
package com.brasator.common

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.brasator.enums.LogLevel
import com.brasator.util.PTLogger
import com.brasator.view.activity.HostActivity
import com.brasator.viewmodels.BusinessProfileViewModel
import com.brasator.viewmodels.CommonProfileViewModel
import com.brasator.viewmodels.CreditCardsViewModel
import com.brasator.viewmodels.PTViewModel
import com.brasator.viewmodels.ParkerProfileViewModel
import com.brasator.viewmodels.PersonalProfileViewModel
import com.brasator.viewmodels.PlatesViewModel

class PTViewModelProvider {

    private object Holder { val INSTANCE = PTViewModelProvider() }

    companion object {
        @get:JvmName("instance")
        val instance: PTViewModelProvider by lazy {Holder.INSTANCE}
        fun getInstance(): PTViewModelProvider = instance
    }

    /**
     * Filled only by getViewModel, so clearViewModels reaches just the models that initViewModels
     * fetched.
     */
    private var viewModels: MutableSet<PTViewModel<*>> = HashSet()

    lateinit var creditCardsVM: CreditCardsViewModel
    lateinit var commonProfileVM: CommonProfileViewModel
    lateinit var personalProfileVM: PersonalProfileViewModel
    lateinit var businessProfileVM: BusinessProfileViewModel
    lateinit var platesVM: PlatesViewModel
    lateinit var parkerProfileVM: ParkerProfileViewModel

    var isInitialized: Boolean = false

    private lateinit var viewModelProvider: ViewModelProvider

    /**
     * The provider is scoped to the HostActivity passed in, so the models share that activity's
     * lifetime.
     */
    private fun <T : PTViewModel<*>> getViewModel(type: Class<T>): T {
        val model = viewModelProvider.get(type)

        viewModels.add(model)

        return model
    }

    fun clearViewModels() {
        if (viewModels.isNotEmpty()) {
            viewModels.forEach {
                it.clearData()
            }
        }
    }

    /**
     * Only the first call binds a provider; later calls, even with another HostActivity or source,
     * change nothing.
     */
    fun setViewModelProvider(hostActivity: HostActivity, source: String) {
        if (!isInitialized) {
            viewModelProvider = ViewModelProviders.of(hostActivity)
            initViewModels()
            // Set after initViewModels, so if a fetch throws, the flag stays false and the next
            // call tries again.
            isInitialized = true

            PTLogger.log("DDD View models initialized", "from $source -> TRUE", LogLevel.ERROR)
        }
    }

    private fun initViewModels() {
        creditCardsVM = getViewModel(CreditCardsViewModel::class.java)
        commonProfileVM = getViewModel(CommonProfileViewModel::class.java)
        personalProfileVM = getViewModel(PersonalProfileViewModel::class.java)
        businessProfileVM = getViewModel(BusinessProfileViewModel::class.java)
        platesVM = getViewModel(PlatesViewModel::class.java)
        parkerProfileVM = getViewModel(ParkerProfileViewModel::class.java)
    }
}
