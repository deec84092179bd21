/*
 * Response type binding BaseResponse to BusinessContext, adding no fields of its own.
 */
package com.brasator.api.response.login

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

class ChangePasswordResponse : BaseResponse<BusinessContext>()
