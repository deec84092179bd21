/*
 * Terminal entrance outcomes, with a case-insensitive lookup from text that yields null when
 * nothing matches.
 */
package com.brasator.enums

enum class TerminalEntranceResponse {
    CONNECTION_OK,
    BE_ERROR,
    BARRIER_GATE_OPEN;

    companion object {

        /**
         * Compares the text with each constant name, ignoring case, so "be_error" gives BE_ERROR.
         * Null or unknown text returns null instead of throwing.
         */
        fun fromString(terminalEntranceResponseString: String?): TerminalEntranceResponse? {
            if (terminalEntranceResponseString != null) {
                for (rep in TerminalEntranceResponse.values()) {
                    if (terminalEntranceResponseString.equals(rep.toString(), true))
                        return rep
                }
            }
            return null
        }
    }
}
