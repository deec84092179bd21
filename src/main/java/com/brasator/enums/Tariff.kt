/*
 * Serializable holder of optional hourly, daily and monthly tariff details, each null until set.
 */
package com.brasator.enums

import com.brasator.api.entity.TariffDetails

import java.io.Serializable

class Tariff : Serializable{

    var byHour : TariffDetails? = null
    var byDay: TariffDetails? = null
    var byMonth: TariffDetails? = null
}
