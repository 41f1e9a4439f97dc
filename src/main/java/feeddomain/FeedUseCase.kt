/*
 * Holds one FeedRepository and defines no operations.
 */
package feeddomain

import feedrepo.FeedRepository

class FeedUseCase(val repository: FeedRepository)
