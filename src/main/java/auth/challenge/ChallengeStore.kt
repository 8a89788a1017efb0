/*
 * Saves the raw challenge in shared preferences under "challenge" and returns it Base64 URL-safe
 * encoded, then URL-encoded. verifyChallenge undoes both encodings and compares the result with
 * the stored value. It removes the stored value before comparing, so each stored challenge can be
 * checked only once.
 */
package auth.challenge

import android.content.SharedPreferences
import android.util.Base64
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class ChallengeStore(private val preferences: SharedPreferences) : Encoder
{

	override fun encodeChallenge(challenge: String): String
	{
		val editor = preferences.edit()
		editor.putString("challenge", challenge)
		editor.commit()
		// encoding: to base64 url safe, then to URL string
		val base64 = Base64.encodeToString(challenge.toByteArray(), Base64.URL_SAFE)
		return URLEncoder.encode(base64, StandardCharsets.UTF_8.name())
	}

	override fun verifyChallenge(challenge: String): Boolean
	{
		// If no challenge is stored this is null, so any input fails to match.
		val challengeVerify = preferences.getString("challenge", null)
		val editor = preferences.edit()
		editor.remove("challenge")
		editor.commit()
		// decoding: from URL string, then from base64 url safe
		val b64Url = URLDecoder.decode(challenge, StandardCharsets.UTF_8.name())
		val decodedChallenge = String(Base64.decode(b64Url, Base64.URL_SAFE))
		return decodedChallenge == challengeVerify
	}

}
