/*
 * Carries a language code with its string-to-string translations map, both null until set.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext

class TranslatorResponse: BaseResponse<BusinessContext>() {
    var languageCode: String? = null
    var translations: Map<String, String>? = null
}
