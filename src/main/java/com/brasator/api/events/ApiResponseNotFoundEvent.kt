/*
 * Event class with no fields, so only its type tells receivers what happened.
 */
package com.brasator.api.events

class ApiResponseNotFoundEvent
