/*
 * Request type that adds nothing to what BasePagedRequest defines.
 */
package com.brasator.api.request

class GetAllParkingsInProgressRequest : BasePagedRequest()
