/*
 * An empty class; AppComponent builds one instance on first use and returns it on every later
 * get().
 */
package chunkstore

class ChunkStore
