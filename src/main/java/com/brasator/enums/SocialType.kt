/*
 * Social types named in lowercase, so their names read exactly facebook and google.
 */
package com.brasator.enums

enum class SocialType {
   facebook,
   google
}
