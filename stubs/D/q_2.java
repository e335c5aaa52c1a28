// Stands for androidx.compose.runtime.Composer under its minified names: a wrapper that hands every call on to the real composer.
package D;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class q_2 implements Composer {
    /**
     * Keys are held weakly, so a wrapper lasts only while its real composer is reachable; wrap
     * also locks the map around its lookup and put.
     */
    private static final Map<Composer, WeakReference<q_2>> WRAPPERS = Collections.synchronizedMap(new WeakHashMap<>());

    public final Composer real;
    /** inserting */
    public boolean O_3;
    /** compoundKeyHash */
    public int P;

    private q_2(Composer real) {
        this.real = real;
        sync();
    }

    /** The one wrapper of a real composer, with its fields read afresh. */
    public static q_2 wrap(Composer composer) {
        // A wrapper passed in comes back itself with its fields read again, so wrappers never
        // nest.
        if (composer instanceof q_2) {
            return ((q_2) composer).sync();
        }
        synchronized (WRAPPERS) {
            WeakReference<q_2> ref = WRAPPERS.get(composer);
            q_2 wrapper = ref == null ? null : ref.get();
            if (wrapper == null) {
                wrapper = new q_2(composer);
                WRAPPERS.put(composer, new WeakReference<>(wrapper));
            }
            return wrapper.sync();
        }
    }

    /**
     * O_3 and P change only here, so they show the real composer as of the last call that ran
     * sync.
     */
    private q_2 sync() {
        O_3 = real.getInserting();
        P = real.getCompoundKeyHash();
        return this;
    }

    /** The scope that endRestartGroup hands back; the app sets its block d after u(). */
    public static final class RestartScope {
        public Function2 d;
    }

    // Minified names.
    public void X(int key) { startReplaceGroup(key); }
    /**
     * true ends a node, false a replace group.
     */
    public void q(boolean isNode) { if (isNode) endNode(); else endReplaceGroup(); }
    public boolean i(Object value) { return changedInstance(value); }
    public boolean g(Object value) { return changed(value); }
    public boolean e(int value) { return changed(value); }
    public boolean h(boolean value) { return changed(value); }
    public boolean c(double value) { return changed(value); }
    /** rememberedValue, with m_2.a for an empty slot. */
    public Object L() {
        Object value = rememberedValue();
        // Unlike rememberedValue, an empty slot comes back as m_2.a rather than Composer.Empty, so
        // callers compare against m_2.a.
        return value == Composer.Companion.getEmpty() ? m_2.a : value;
    }
    public void h0(Object value) { updateRememberedValue(value); }
    public boolean C() { return getSkipping(); }
    public void Q() { skipToGroupEnd(); }
    public Object l(CompositionLocal local) { return consume(local); }
    public void b0() { startReusableNode(); }
    public void m(Function0 factory) { createNode(factory); }
    public void k0() { useNode(); }
    public CompositionLocalMap n() { return getCurrentCompositionLocalMap(); }
    public void U(int key, Object dataKey) { startMovableGroup(key, dataKey); }
    public q_2 Z(int key) { return startRestartGroup(key); }

    public RestartScope u() {
        ScopeUpdateScope scope = endRestartGroup();
        // Null when the real composer hands back no scope; callers check before setting d.
        if (scope == null) {
            return null;
        }
        RestartScope stub = new RestartScope();
        // The real scope gets a lambda that wraps the composer it is handed and calls d; if d
        // stays null, recomposing this group does nothing.
        scope.updateScope((c, f) -> {
            if (stub.d != null) {
                stub.d.invoke(wrap(c), f);
            }
            return Unit.INSTANCE;
        });
        return stub;
    }

    // The names that LogSheet.java uses.
    public void t() { endReplaceGroup(); }
    public void s() { endNode(); }
    public CompositionLocalMap y() { return getCurrentCompositionLocalMap(); }
    public boolean B() { return getInserting(); }

    // Composer, handed on; calls that move the composer read the two fields again.
    @Override public Applier<?> getApplier() { return real.getApplier(); }
    @Override public boolean getInserting() { return real.getInserting(); }
    @Override public boolean getSkipping() { return real.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { real.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { real.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { real.endMovableGroup(); sync(); }
    @Override public void startDefaults() { real.startDefaults(); sync(); }
    @Override public void endDefaults() { real.endDefaults(); sync(); }
    /**
     * Returns this wrapper, not the real composer, so the caller keeps the wrapped methods.
     */
    @Override public q_2 startRestartGroup(int key) { real.startRestartGroup(key); return sync(); }
    @Override public ScopeUpdateScope endRestartGroup() { ScopeUpdateScope scope = real.endRestartGroup(); sync(); return scope; }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { real.insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { real.insertMovableContentReferences(references); sync(); }
    /**
     * sourceInformation, apply and the remembered-value calls leave O_3 and P as they were.
     */
    @Override public void sourceInformation(String sourceInformation) { real.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { real.sourceInformationMarkerStart(key, sourceInformation); sync(); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); sync(); }
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { real.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); sync(); }
    @Override public void startNode() { real.startNode(); sync(); }
    @Override public void startReusableNode() { real.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { real.createNode(factory); sync(); }
    @Override public void useNode() { real.useNode(); sync(); }
    @Override public void endNode() { real.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { real.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { real.endReusableGroup(); sync(); }
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { real.endToMarker(marker); sync(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { real.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return real.joinKey(left, right); }
    @Override public Object rememberedValue() { return real.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { real.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return real.changed(value); }
    @Override public boolean changed(boolean value) { return real.changed(value); }
    @Override public boolean changed(char value) { return real.changed(value); }
    @Override public boolean changed(byte value) { return real.changed(value); }
    @Override public boolean changed(short value) { return real.changed(value); }
    @Override public boolean changed(int value) { return real.changed(value); }
    @Override public boolean changed(float value) { return real.changed(value); }
    @Override public boolean changed(long value) { return real.changed(value); }
    @Override public boolean changed(double value) { return real.changed(value); }
    @Override public boolean changedInstance(Object value) { return real.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { real.recordUsed(scope); }
    @Override public void recordSideEffect(Function0<Unit> effect) { real.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return real.consume(key); }
    @Override public void startProviders(ProvidedValue<?>[] values) { real.startProviders(values); sync(); }
    @Override public void endProviders() { real.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { real.startProvider(value); sync(); }
    @Override public void endProvider() { real.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { CompositionContext context = real.buildContext(); sync(); return context; }
    @Override public CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }
}
