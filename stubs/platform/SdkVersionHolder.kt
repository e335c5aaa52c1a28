// The Android SDK level that kotlin's platform implementations read by reflection (ReflectSdkVersion), under an invented name.
package platform

object SdkVersionHolder {
    @JvmField
    val sdkInt: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}
