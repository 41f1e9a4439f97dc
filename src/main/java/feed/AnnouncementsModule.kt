/*
 * An empty class with no members or constructor parameters.
 */
package feed

class AnnouncementsModule
