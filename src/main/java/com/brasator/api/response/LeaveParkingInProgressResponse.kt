/*
 * Empty response; its status comes through BaseResponse.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext

class LeaveParkingInProgressResponse : BaseResponse<BusinessContext>()
