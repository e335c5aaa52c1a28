/*
 * Decrypts a text blob with a key held as a char array and parses the plaintext as a validated
 * backup, as a suspend block run on a coroutine scope. The text must start with the RALLEVO-ENC-1
 * header line. The Base64 after the first newline is decoded and split into a 16-byte field, a
 * 12-byte field and the encrypted body. Any decoding or decryption failure yields null.
 */
package app.rallevo.ui3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import j2.SuspendLambda;
import app.rallevo.periods.Descriptors;
import kotlinx.coroutines.flow.MutableStateFlow;
import functions.Action2;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.BackupValidator;
import text.StringUtils;
import text.TextCharsets;
import util.ArrayUtils;

import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.util.Base64;

public final class NoteDecryptor extends SuspendLambda implements Action2 {
    public final String cipherText;
    public final char[] key;
    public final HomeViewModel repository;

    public NoteDecryptor(String str, char[] cArr, HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.cipherText = str;
        this.key = cArr;
        this.repository = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        ActivityRules.throwOnFailure(obj);
        String str = this.cipherText;
        char[] cArr = this.key;
        try {
            if (str.startsWith("RALLEVO-ENC-1\n")) {
                byte[] decode = Base64.getDecoder().decode(StringUtils.trim(StringUtils.substringAfter(str, '\n', str)).toString());
                // The input needs 28 bytes of parameters plus at least 16 bytes of body, and
                // shorter input fails here instead of in the array copies.
                if (decode.length < 44) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // the first 28 bytes hold the cipher parameters, the rest is the encrypted text
                byte[] plain = Descriptors.createCipher(2, cArr, ArrayUtils.copyRange(decode, 0, 16), ArrayUtils.copyRange(decode, 16, 28))
                        .doFinal(ArrayUtils.copyRange(decode, 28, decode.length));
                Charset charset = TextCharsets.DEFAULT;
                obj2 = new String(plain, charset);
            } else {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } catch (Throwable th) {
            // Every Throwable, the header and length checks included, becomes a Failure value,
            // which the next step maps to null.
            obj2 = ActivityRules.createFailure(th);
        }
        String str2 = (String) (obj2 instanceof Failure ? null : obj2);
        if (str2 == null) {
            return null;
        }
        // Parsing runs outside the try and uses the current time from the HomeViewModel's store,
        // so an exception from parseValidated reaches the caller instead of turning into null.
        return BackupValidator.parseValidated(str2, (LocalDateTime) ((MutableStateFlow) this.repository.app.now.state).getValue());
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // invoke makes a fresh instance through create and runs its body directly, with Unit as
        // the resumed value.
        return ((NoteDecryptor) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new NoteDecryptor(this.cipherText, this.key, this.repository, continuation);
    }
}
