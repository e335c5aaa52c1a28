/*
 * Runs as a suspend lambda: invoke obtains a fresh instance from j with the same view model and
 * password, then runs invokeSuspend on it. invokeSuspend does its work without suspending. It
 * reads the data snapshot at that moment, serialises it, checks the password, then encrypts and
 * packs the result. Any throwable, checked ones from the cipher included, leaves unchanged through
 * rethrow$.
 */
package app.rallevo.ui3;

import A1.CollectionUtils;
import kotlinx.coroutines.CoroutineScope;
import app.rallevo.core.AppData;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.BackupValidator;
import kotlin.Unit;
import app.rallevo.periods.Descriptors;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import j2.SuspendLambda;
import q2.Function2;
import r2.Intrinsics;
import kotlin.text.Charsets;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Serialises the current app data and returns it as text. The first line is "RALLEVO-ENC-1",
 * followed by Base64 of iv (16 bytes), nonce (12 bytes) and ciphertext.
 */
public final class EncryptedBackupExport
extends SuspendLambda
implements Function2 {
    public final HomeViewModel owner;
    /**
     * Passed to createCipher as it is, and it must hold at least 8 characters.
     */
    public final char[] password;

    public EncryptedBackupExport(HomeViewModel homeViewModel, char[] charArray, Continuation continuation) {
        super(2, continuation);
        this.owner = homeViewModel;
        this.password = charArray;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope scope = (CoroutineScope) object;
        return ((EncryptedBackupExport) this.j((Continuation) object2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation j(Continuation continuation, Object object) {
        return new EncryptedBackupExport(this.owner, this.password, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ActivityRules.throwOnFailure(object);
            String body = BackupValidator.toJson((AppData) this.owner.app.dataFlow.getValue(), true);
            char[] password = this.password;
            // A 7-character password fails here with IllegalArgumentException, after the data has
            // already been serialised but before any random values are drawn.
            if (password.length < 8) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // New iv and nonce values are drawn on every run, so two exports of the same data and
            // password carry different random parameters.
            SecureRandom salt = new SecureRandom();
            byte[] iv = new byte[16];
            salt.nextBytes(iv);
            byte[] nonce = new byte[12];
            salt.nextBytes(nonce);
            // The first argument 1 equals Cipher.ENCRYPT_MODE; the iv and nonce given here are the
            // same arrays later written into the payload.
            Cipher cipher = Descriptors.createCipher(1, password, iv, nonce);
            byte[] bytes = body.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] encrypted = cipher.doFinal(bytes);
            Base64.Encoder encoder = Base64.getEncoder();
            // Both random parameters are stored ahead of the ciphertext so the backup can be decrypted later.
            byte[] byArray = Arrays.copyOf(iv, 28);
            // Copying iv into a 28-byte array leaves bytes 16 to 27 zero; the nonce then
            // overwrites them, giving iv at 0 to 15 and nonce at 16 to 27.
            System.arraycopy(nonce, 0, byArray, 16, 12);
            Intrinsics.checkNotNull(byArray);
            Intrinsics.checkNotNull(encrypted);
            int headerLength = byArray.length;
            int encryptedLength = encrypted.length;
            // The payload is the 28-byte header plus the ciphertext; for example, a 100-byte
            // ciphertext gives 128 bytes, which Base64 turns into 172 characters.
            byte[] payload = Arrays.copyOf(byArray, headerLength + encryptedLength);
            System.arraycopy(encrypted, 0, payload, headerLength, encryptedLength);
            Intrinsics.checkNotNull(payload);
            // The basic Base64 encoder adds no line breaks, so the result is exactly the header
            // line followed by one line of Base64.
            return CollectionUtils.concat("RALLEVO-ENC-1\n", encoder.encodeToString(payload));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Generic erasure makes this cast unchecked, so a checked exception is thrown unchanged. The
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
