/*
 * Event carrying one nullable ChildrenFormAction, which stays null until the sender sets it.
 */
package com.brasator.api.events

import com.brasator.enums.ChildrenFormAction

class ChildrenFormActionEvent {

    var action: ChildrenFormAction? = null

}
