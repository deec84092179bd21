/*
 * Data-free event class; receivers can tell it apart only by its type.
 */
package com.brasator.api.events

class ApiResponseNotModifiedEvent
