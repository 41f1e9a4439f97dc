/*
 * Declares an empty class with no fields or methods.
 */
package inbox

class InboxCache
