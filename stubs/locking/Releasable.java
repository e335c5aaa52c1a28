// Stands for kotlinx.coroutines.sync.Mutex as its cancellation handler calls it: release(owner) is unlock(owner).
package locking;

public interface Releasable extends kotlinx.coroutines.sync.Mutex {
    default void release(Object owner) {
        unlock(owner);
    }
}
