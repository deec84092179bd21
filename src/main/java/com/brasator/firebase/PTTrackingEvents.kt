/*
 * Names tracking events as string constants; one marks a map-screen visit.
 */
package com.brasator.firebase

object PTTrackingEvents {

    //Events
    const val mapActivityVisitedEvent = "MapActivityVisitedEvent"
}
