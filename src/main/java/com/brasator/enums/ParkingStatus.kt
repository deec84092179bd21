/*
 * Five parking states: pending, cancelled, payed, in progress and archive.
 */
package com.brasator.enums

enum class ParkingStatus {
    PENDING,CANCELLED,PAYED,IN_PROGRESS, ARCHIVE
}
