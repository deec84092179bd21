package com.brasator.viewmodels

import androidx.databinding.ObservableField

/**
 * Not an androidx ViewModel, so its lifetime depends on whoever holds it.
 */
class LoginViewModel {

    /** Both fields start out with a `null` value. **/

    var email: ObservableField<String> = ObservableField()
    var password: ObservableField<String> = ObservableField()
}
