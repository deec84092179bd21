/*
 * Extends the sliding-up panel with an extra "state about to change" notification. Extended
 * listeners are stored in their own list and also registered as ordinary slide listeners, so they
 * receive the base events as well. setPanelState notifies them with the current and requested
 * states before handing over to the base class.
 */
package com.brasator.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class CustomSlidingUpPanel : SlidingUpPanelLayout {
  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

  /**
   * Holds only the extended listeners, the sole receivers of onPanelStateAboutToChange.
   */
  private val mExtendedPanelSlideListeners = ArrayList<ExtendedPanelSlideListener>()

  fun addExtendedPanelSlideListener(listener: ExtendedPanelSlideListener) {
    mExtendedPanelSlideListeners.add(listener)
    addPanelSlideListener(listener)
  }

  /**
   * Removes the listener from both the local list and the base class, mirroring the add.
   */
  fun removeExtendedPanelSlideListener(listener: ExtendedPanelSlideListener) {
    mExtendedPanelSlideListeners.remove(listener)
    removePanelSlideListener(listener)
  }

  override fun setPanelState(state: PanelState) {
    // No notice is sent when the panel is disabled or the requested state equals the current one.
    if (isEnabled && state != panelState) {
      dispatchOnPanelStateAboutToChange(state)
    }

    super.setPanelState(state)
  }

  private fun dispatchOnPanelStateAboutToChange(newState: PanelState) {
    for (listener in mExtendedPanelSlideListeners) {

      // panelState still reads the old state here, because super.setPanelState has not run yet.
      listener.onPanelStateAboutToChange(this, panelState, newState)
    }
  }

  interface ExtendedPanelSlideListener : PanelSlideListener {
    fun onPanelStateAboutToChange(panel: View, currentState: PanelState, newState: PanelState)
  }
}
