/*
 * Event carrying one nullable ImageSource in its from field, null until the sender sets it.
 */
package com.brasator.api.events

import com.brasator.enums.ImageSource

class ProfileImageAcceptedEvent {

    var from: ImageSource? = null

}
