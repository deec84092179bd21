/*
 * Wraps a list of past orders in content, null until filled.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext
import com.brasator.model.OrderHistory

class OrdersHistoryResponse:BaseResponse<BusinessContext>() {
    var content:List<OrderHistory>?= null
}
