/*
 * Declares three empty classes, none with fields or methods.
 */
package stores

class ConfigStore

class UserStore

class TokenStore
