/*
 * Empty marker type that the BusinessContexts enums implement and that ApiResponse is typed by.
 */
package com.brasator.api

interface BusinessContext {
}
