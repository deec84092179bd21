/*
 * Request with no fields; only its type and the inherited transient context set it apart.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

class GetAllSuccessfulPaymentsRequest : BaseRequest<BusinessContext?>()
