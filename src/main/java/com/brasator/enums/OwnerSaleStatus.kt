/*
 * Three states of an owner sale: pending, success or cancelled.
 */
package com.brasator.enums

enum class OwnerSaleStatus{
    PENDING,
    SUCCESS,
    CANCELLED
}
