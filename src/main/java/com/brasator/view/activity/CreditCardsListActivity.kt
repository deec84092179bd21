/*
 * Screen that gives HostActivity CreditCardListView as its attached view and adds nothing else.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.profile.CreditCardListView
import java.io.Serializable

class CreditCardsListActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return CreditCardListView::class.java
    }
}
