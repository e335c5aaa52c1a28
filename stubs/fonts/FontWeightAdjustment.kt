// Stands for androidx.compose.ui.text.font.AndroidFontResolveInterceptor (adds the system font-weight adjustment to requested weights).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package fonts

import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.PlatformResolveInterceptor

class FontWeightAdjustment(adjustment: Int) : PlatformResolveInterceptor by AndroidFontResolveInterceptor(adjustment)
