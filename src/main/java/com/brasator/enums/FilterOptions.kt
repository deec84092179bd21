/*
 * Three filter choices, hourly, daily and monthly, as plain constants with no data.
 */
package com.brasator.enums

enum class FilterOptions {
    HOURLY_OPT,
    DAILY_OPT,
    MONTHLY_OPT
}
