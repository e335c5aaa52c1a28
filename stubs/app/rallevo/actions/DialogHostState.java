// Stands for kotlinx.coroutines.android.HandlerContext, the main-thread dispatcher whose cancelled delays remove their callback from handler.
package app.rallevo.actions;

public final class DialogHostState {
    public final android.os.Handler handler;

    public DialogHostState(android.os.Handler handler) {
        this.handler = handler;
    }
}
