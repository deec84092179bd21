/*
 * Opens the owner's sales list from the owner drawer and waits for the plate to appear. It then
 * reads the texts of the row holding the first parking_name view and checks the space, plate,
 * amounts and date.
 */
package com.brasator.view.fragment.owner

import com.brasator.R
import com.brasator.view.activity.map.openFromOwnerDrawer
import com.brasator.view.activity.map.textsUnder
import com.brasator.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class OwnerSalesViewTest {

    @Test
    fun theListShowsEachSaleWithItsCommissionAndProfit() {
        val sales = openFromOwnerDrawer(R.id.drawer_sales)
        waitUntil { sales.window.decorView.textsUnder().contains("CB9876XT") }
        val row = (sales.findViewById<TextView>(R.id.parking_name).parent as android.view.View).textsUnder()
        // The latest sale: 2.00 paid, 15 % commission, the rest is the owner's profit.
        assertTrue(row.toString(), row.contains("Private space Oborishte") && row.contains("CB9876XT"))
        // Worked case: 2.00 × 15 % = 0.30 commission, and 2.00 − 0.30 = 1.70 profit. Each amount
        // only has to appear inside some text of the row, so a currency sign around it still
        // passes.
        assertTrue(row.toString(), listOf("2.00", "0.30", "1.70").all { amount -> row.any { it.contains(amount) } })
        assertTrue(row.toString(), sales.findViewById<TextView>(R.id.owner_sale_date).text.contains(Regex("\\d")))
    }
}
