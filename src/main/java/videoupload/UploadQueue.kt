/*
 * Declares an empty class with no fields or methods whatsoever.
 */
package videoupload

class UploadQueue
