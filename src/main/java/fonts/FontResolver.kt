/*
 * Builds compose-ui-text's font family resolver from a HealthFontLoader around the given provider
 * and the given weight adjustment. The suppressed visibility checks let this file name the
 * resolver implementation and its types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package fonts

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import app.health.HealthFontLoader
import app.health.HealthFontProvider

/** compose-ui-text's FontFamilyResolverImpl with HealthFontProvider as the platform font loader. */
class FontResolver(provider: HealthFontProvider, adjustment: FontWeightAdjustment) {
    @JvmField
    val real: FontFamily.Resolver = FontFamilyResolverImpl(HealthFontLoader(provider), adjustment)
}
