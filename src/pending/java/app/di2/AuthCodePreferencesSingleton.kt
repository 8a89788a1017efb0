package app.di2

import android.content.SharedPreferences

/**
 * Builds an EncoderImpl over a private SharedPreferences file.
 */
class AuthCodePreferencesSingleton : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, authcode.Encoder> {
    override fun invoke(scope: xn.a_2, params: un.a_2): authcode.Encoder {
        // Mode 0 is Context.MODE_PRIVATE; renaming the file name would lose any previously stored
        // values.
        val sharedPreferences: SharedPreferences = kn.c_2.a(scope).getSharedPreferences("AuthCode_Preferences", 0)
        return authcode.EncoderImpl(sharedPreferences)
    }
}
