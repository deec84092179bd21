/*
 * Two sort directions, descending and ascending, as plain constants.
 */
package com.brasator.enums

enum class SortingDirection {
    DESC,
    ASC
}
