/*
 * Event class with no state; an instance signals only through its type.
 */
package com.brasator.api.events

class ApiResponseServerErrorEvent
