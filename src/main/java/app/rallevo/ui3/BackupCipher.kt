package app.rallevo.ui3

import app.rallevo.core.AppData
import app.rallevo.periods.Descriptors
import app.rallevo.ui2.BackupValidator
import java.security.SecureRandom
import java.time.LocalDateTime
import java.util.Base64
import javax.crypto.Cipher

/**
 * Password-protected backups: "RALLEVO-ENC-1" and a newline, then Base64 of the 16-byte salt, the
 * 12-byte nonce and the AES-GCM ciphertext of the backup's JSON.
 */
object BackupCipher {
    private const val HEADER = "RALLEVO-ENC-1\n"

    /** The backup JSON encrypted under password, which must have at least 8 characters. */
    @JvmStatic
    fun encrypt(json: String, password: CharArray): String {
        require(password.size >= 8)
        val random = SecureRandom()
        val salt = ByteArray(16).also(random::nextBytes)
        val nonce = ByteArray(12).also(random::nextBytes)
        val encrypted = Descriptors.createCipher(Cipher.ENCRYPT_MODE, password, salt, nonce).doFinal(json.toByteArray(Charsets.UTF_8))
        return HEADER + Base64.getEncoder().encodeToString(salt + nonce + encrypted)
    }

    /** The data of an encrypted backup, checked as a restore checks it; null for a wrong password or a damaged file. */
    @JvmStatic
    fun decrypt(text: String, password: CharArray): AppData? = runCatching {
        val payload = Base64.getDecoder().decode(text.removePrefix(HEADER).trim())
        val cipher = Descriptors.createCipher(Cipher.DECRYPT_MODE, password, payload.copyOfRange(0, 16), payload.copyOfRange(16, 28))
        val json = String(cipher.doFinal(payload.copyOfRange(28, payload.size)), Charsets.UTF_8)
        BackupValidator.parseValidated(json, LocalDateTime.now())
    }.getOrNull()
}
