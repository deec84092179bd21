package com.brasator.api.response

import com.brasator.api.BusinessContext
import com.brasator.api.entity.Language

/**
 * The languages the app can be switched to.
 */
class LanguagesResponse : BaseResponse<BusinessContext>() {

    var languages: List<Language>? = null

}
