/*
 * Names three application states, focused, closed and minimized, as plain constants with no data.
 */
package com.brasator.enums

enum class AppState {

    FOCUSED,
    CLOSED,
    MINIMIZED;

}
