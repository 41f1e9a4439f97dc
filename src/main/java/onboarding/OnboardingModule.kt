/*
 * Declares an empty class with no members of any kind.
 */
package onboarding

class OnboardingModule
