/*
 * Field-free event class whose meaning to a receiver comes from its type alone.
 */
package com.brasator.api.events

class ApiTokenExpiredEvent
