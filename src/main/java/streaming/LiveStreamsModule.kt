/*
 * Declares an empty class with no members of any kind.
 */
package streaming

class LiveStreamsModule
