/*
 * Supplies two profile pages, personal at position 0 and business at position 1, to a view pager,
 * with translated tab titles. registeredFragments maps each position to the page that currently
 * exists there: getItem and instantiateItem add entries and destroyItem removes them, so
 * getRegisteredFragment can hand out the live page for a position.
 */
package com.brasator.adapters

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.brasator.util.Translator
import com.brasator.view.fragment.profile.BusinessProfileView
import com.brasator.view.fragment.profile.PersonalProfileView

class ProfilePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    companion object {
        private const val POS_PERSONAL_FRAGMENT = 0
        private const val POS_BUSINESS_FRAGMENT = 1
        private const val ITEMS_COUNT = 2
    }

    private val registeredFragments = SparseArray<Fragment>()

    override fun getItem(position: Int): Fragment {
        // Any position other than 0 or 1 gets a blank Fragment, though getCount limits the pager
        // to those two.
        var fragment = Fragment()
        when (position) {
            POS_PERSONAL_FRAGMENT -> fragment = PersonalProfileView()
            POS_BUSINESS_FRAGMENT -> fragment = BusinessProfileView()
        }
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val lang = Translator.getInstance()

        when (position) {
            POS_PERSONAL_FRAGMENT -> return lang.getString("str_nav_personal")
            POS_BUSINESS_FRAGMENT -> return lang.getString("str_nav_business")
        }
        return null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Also covers fragments restored from saved state, which never pass through getItem.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * Ask only for a position whose page is currently instantiated; a destroyed or never-created
     * position has no entry in the sparse array.
     */
    fun getRegisteredFragment(position: Int): Fragment {
        return registeredFragments.get(position)
    }

    override fun getCount(): Int = ITEMS_COUNT
}
