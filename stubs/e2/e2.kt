// Stand-in for androidx.security's EncryptedSharedPreferences and MasterKeys, shrunk to e2. There is no
// device keystore here: d_2 is a SharedPreferences over an ordinary, unencrypted preferences file.
package e2

import android.content.Context
import android.content.SharedPreferences

enum class b_2 { AES256_SIV }

enum class c_2 { AES256_GCM }

object e_2 {
    // MasterKeys.AES256_GCM_SPEC's key alias; with no keystore no key is made, so getOrCreate hands the alias back.
    @JvmField
    val a = "_androidx_security_master_key_"

    @JvmStatic
    fun a(keyAlias: String): String = keyAlias
}

class d_2 private constructor(prefs: SharedPreferences) : SharedPreferences by prefs {
    companion object {
        /**
         * Alias and schemes ignored; androidx.security would encrypt entries.
         */
        @JvmStatic
        fun a(masterKeyAlias: String, context: Context, keyScheme: b_2, valueScheme: c_2): d_2 =
            d_2(context.getSharedPreferences("encrypted_prefs", Context.MODE_PRIVATE))
    }
}
