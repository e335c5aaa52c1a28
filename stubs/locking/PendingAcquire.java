// Stands for kotlinx.coroutines.sync.MutexImpl's waiting lock request (CancellableContinuationWithOwner): token is the owner it locks for.
package locking;

public final class PendingAcquire {
    public final Object token;

    public PendingAcquire(Object token) {
        this.token = token;
    }
}
