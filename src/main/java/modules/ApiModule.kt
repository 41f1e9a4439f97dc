/*
 * Stores the integer index it is built with and nothing else.
 */
package modules

class ApiModule(val index: Int)
