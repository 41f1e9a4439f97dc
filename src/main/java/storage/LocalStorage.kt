/*
 * Declares an empty class with no fields or methods in it.
 */
package storage

class LocalStorage
