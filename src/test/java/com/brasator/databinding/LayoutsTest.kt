/*
 * Inflates every layout file in the module's layout resource directory, matching each file name to
 * its generated R.layout field by reflection. Each layout goes first through DataBindingUtil,
 * which returns a binding only for data-binding layouts; any other layout falls back to a plain
 * inflate. Failures are collected instead of thrown, so one run reports every broken layout. The
 * final floor on both counts keeps an empty directory listing from passing.
 */
package com.brasator.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.brasator.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyLayoutInflatesAndEveryDataBindingLayoutBindsThroughItsBinding() {
        val failures = mutableListOf<String>()
        var bound = 0
        // The relative path resolves against the test's working directory; removing ".xml" makes
        // the names match R.layout field names.
        val appLayouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
        // Filtering by the file names skips R.layout fields that come from libraries.
        for (field in R.layout::class.java.fields.filter { it.name in appLayouts }) {
            // A new activity each time, so that a layout's map fragment has its id to itself.
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val inflater = LayoutInflater.from(activity)
            try {
                val parent = FrameLayout(activity)
                // attachToRoot is false, so the parent only supplies layout params.
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, field.getInt(null), parent, false)
                // A null binding means the layout has no binding, so it is inflated plainly to
                // check it all the same.
                if (binding != null) bound++ else inflater.inflate(field.getInt(null), parent, false)
            } catch (e: Exception) {
                failures += "${field.name}: $e"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertTrue(bound >= 57 && appLayouts.size >= 77)
    }
}
