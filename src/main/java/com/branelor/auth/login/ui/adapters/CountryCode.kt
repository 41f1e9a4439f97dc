/*
 * Value type pairing a region with its dial code; two values are equal when both strings match.
 */
package com.branelor.auth.login.ui.adapters

data class CountryCode(val region: String, val dialCode: String)
