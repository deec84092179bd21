/*
 * Response type binding BaseResponse to BusinessContexts.Login, adding no fields of its own.
 */
package com.brasator.api.response.login

import com.brasator.api.BusinessContexts
import com.brasator.api.response.BaseResponse

class LoginResponse : BaseResponse<BusinessContexts.Login>()
