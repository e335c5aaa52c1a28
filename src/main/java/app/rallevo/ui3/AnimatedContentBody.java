/*
 * Content for an AnimatedContent transition keyed by a FormMarker. A null form gives an empty
 * full-size Box. A non-null form gives a full-size, clickable, padded box painted with the
 * background colour, and ActivityRules.renderContent draws the form inside it. The box's layout
 * node is emitted directly on the composer, so the calls around node creation follow Compose's
 * node protocol in a fixed order.
 */
package app.rallevo.ui3;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import D.q_2;
import D.e_2;
import androidx.compose.runtime.CompositionLocalMap;
import P.AlignmentDefaults;
import androidx.compose.ui.Modifier;
import P.ModifierFactory;
import W.BrushHolder;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ServiceFactory;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import l1.HashCombiner;
import androidx.compose.animation.AnimatedContentScope;
import n0.ApplierHelper;
import n0.NodeOps;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import q2.Function4;
import r2.Intrinsics;
import t.BoxKt;
import t.Padding;
import t.PaddingKt;

public final class AnimatedContentBody implements Function4 {
    public final AppColors colors;

    public AnimatedContentBody(AppColors appColors) {
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContent = (AnimatedContentScope) obj;
        FormMarker form = (FormMarker) obj2;
        q_2 composer = (q_2) obj3;
        int changedFlags = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(animatedContent, "$this$AnimatedContent");
        Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        if (form == null) {
            // The null and non-null branches use separate group keys, which keeps their slots
            // apart when the form switches between the two.
            composer.startReplaceableGroup(1767500047);
            BoxKt.Box(modifier, composer, 6);
            composer.q(false);
        } else {
            composer.startReplaceableGroup(1767575439);
            Modifier modifierA = androidx.compose.foundation.a_2.a(modifier, this.colors.background, BrushHolder.defaultShape);
            composer.startReplaceableGroup(611210099);
            // The click handler is stored in the composition the first time and reused afterwards,
            // so recomposition does not allocate a new ServiceFactory(2).
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ServiceFactory(2);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 onClick = (Function0) objRememberedValue;
            composer.q(false);
            // Clickable is applied before the Padding, so the padded area still takes clicks;
            // safePadding then wraps the whole chain.
            Modifier modifierF = PaddingKt.safePadding(ModifierFactory.then(ActivityScreensKt.clickable(modifierA, onClick, composer), new Padding(3, 2)));
            // Aligns the child to the centre and does not propagate min constraints to it.
            MeasurePolicy measurePolicyE = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentDefaults.center, false);
            int compositeKeyHash = composer.P;
            CompositionLocalMap currentCompositionLocalMap = composer.n();
            Modifier modifierMaterialize = ModifierFactory.materialize(composer, modifierF);
            ApplierHelper.INSTANCE.getClass();
            kotlin.jvm.functions.Function0 constructor = NodeOps.Constructor;
            composer.startReusableNode();
            // One path builds a new node with NodeOps.Constructor and the other reuses the current
            // one. The setters below then apply the measure policy, the composition locals, the
            // key hash and the modifier to whichever node is in use.
            if (composer.O_3) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            e_2.Y(composer, measurePolicyE, NodeOps.SetMeasurePolicy);
            e_2.Y(composer, currentCompositionLocalMap, NodeOps.SetResolvedCompositionLocals);
            Function2 setCompositeKeyHash = NodeOps.SetCompositeKeyHash;
            // The key hash is rewritten on the same path that creates a node, or when the
            // remembered value differs from the current hash. Otherwise the write is skipped.
            if (composer.O_3 || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                HashCombiner.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            e_2.Y(composer, modifierMaterialize, NodeOps.SetModifier);
            // (changedFlags >> 3) & 14 moves the form's change bits from bits 4–6 down to bits
            // 1–3, the slot of renderContent's first parameter. For example, 32 becomes 4.
            ActivityRules.renderContent(form, composer, (changedFlags >> 3) & 14);
            composer.q(true);
            composer.q(false);
        }
        return Unit.INSTANCE;
    }
}
