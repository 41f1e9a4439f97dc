/*
 * An empty class that declares no members or constructor parameters.
 */
package common

class ErrorMapper
