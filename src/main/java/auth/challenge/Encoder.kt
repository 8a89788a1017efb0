package auth.challenge

/**
 * The state ("challenge") of a sign-in request: [encodeChallenge] keeps the challenge and returns
 * the text sent to the sign-in page; [verifyChallenge] checks the state the page sent back, once.
 */
interface Encoder {
    fun encodeChallenge(challenge: String): String

    fun verifyChallenge(challenge: String): Boolean
}
