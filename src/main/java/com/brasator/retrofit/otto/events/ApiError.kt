/*
 * Bus event carrying the throwable behind an API error; it may be null.
 */
package com.brasator.retrofit.otto.events

class ApiError(var throwable: Throwable?)
