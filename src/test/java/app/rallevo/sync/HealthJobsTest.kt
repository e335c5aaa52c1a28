package app.rallevo.sync

import app.rallevo.HealthApps
import app.rallevo.ScreenDriver
import app.rallevo.core.Activity
import app.rallevo.core.LogEntry
import app.rallevo.ui3.DatedCategoryKey
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Jobs 109-111: an activity connected to Health Connect (the stand-in service, stubs/hosts) in the editor, its access
// granted or refused from its page, synced there, and the apps that wrote its records.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HealthJobsTest : ScreenDriver() {
    override val clickLast = true

    override fun nodes() = windows().mapNotNull { firstRoot(it) }.reversed().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private val today get() = app.controller.today()

    @Before
    fun otherApps() {
        HealthApps.install()
        HealthApps.write("Steps=1000@${java.time.LocalDate.now().minusDays(2)},com.google.android.apps.fitness")
        HealthApps.write("Steps=500@${java.time.LocalDate.now().minusDays(2)},com.example.walk")
        HealthApps.write("Steps=2000@${java.time.LocalDate.now().minusDays(1)},com.google.android.apps.fitness")
    }

    /**
     * A step-count monitor begun two days ago, connected in the editor's additional options to Health Connect's steps
     * (from the contributing app labelled origin, when given), saved; its page opens.
     */
    private fun connectSteps(origin: String? = null): Activity {
        launch()
        activity.host.sheetStack.add(DatedCategoryKey(today.minusDays(2), 2))
        click("متابعة الوزن أو الحد من استخدام الهاتف")
        type("مثال: وقت", "Steps")
        click("عدد مرات") // Count
        click("رصد فقط") // Track only
        click("المجموع") // Sum
        click("Health Connect")
        await { shown().contains("الخطوات") } // Steps
        if (origin != null) {
            answer(true)
            click("التطبيقات المساهمة") // Contributing apps
            click(origin)
        }
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().any { it.title == "Steps" } }
        val steps = activities().single { it.title == "Steps" }
        activity.host.openOverview(steps.id)
        return steps
    }

    /** Answers the permission request the app made, as the user does in the system's dialog. */
    private fun answer(grant: Boolean) {
        if (grant) shadowOf(app).grantPermissions("android.permission.health.READ_STEPS")
        val request = shadowOf(activity).lastRequestedPermission ?: return
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { if (grant) 0 else -1 })
        settle()
    }

    private fun amounts(steps: Activity) =
        app.controller.currentSnapshot().data.logs.map { it as LogEntry }.filter { it.accountId == steps.id }.associate { it.date to it.amount }

    @Test
    fun aConnectedActivitysDaysHoldTheTotalsHealthConnectHoldsOnceAccessIsGranted() {
        val steps = connectSteps()
        click("السماح بالوصول") // Allow access
        answer(true)
        await { shown().contains("تم السماح بالوصول") } // Access granted
        // Back from the system's dialog the app syncs in the foreground.
        await { amounts(steps).size == 2 }
        assertEquals(mapOf(today.minusDays(2) to 1500.0, today.minusDays(1) to 2000.0), amounts(steps))
    }

    @Test
    fun refusedAccessSaysSoAndReadsNothing() {
        val steps = connectSteps()
        click("السماح بالوصول")
        answer(false)
        await { shown().contains("لم يُمنح الإذن؛ يمكنك المحاولة لاحقًا من هنا أو من إعدادات النظام.") } // Access not granted; retry here or in system settings.
        assertEquals(emptyMap<Any, Any>(), amounts(steps))
    }

    @Test
    fun syncNowReadsWhatIsNewAndTheSyncHistoryShowsEachReceipt() {
        val steps = connectSteps()
        click("السماح بالوصول")
        answer(true)
        await { amounts(steps).size == 2 }
        HealthApps.write("Steps=700@${today.minusDays(2)},com.example.walk")
        click("مزامنة الآن") // Sync now
        await { shown().contains("جديد 0 · تحديث 1 · تعارض 0 · تخطٍ 0") } // Added 0 · updated 1 · conflicts 0 · skipped 0
        assertEquals(2200.0, amounts(steps)[today.minusDays(2)])
        click("سجل المزامنة") // Sync history
        // One line a receipt, newest first: added/updated/conflicts/skipped.
        await { shown().any { it.contains(" · 0/1/0/0\n") && it.endsWith(" · 2/0/0/0") } }
    }

    @Test
    fun theContributingAppsAreListedByLabelAndOneOfThemFiltersTheTotals() {
        val steps = connectSteps("Google Fit")
        click("مزامنة الآن")
        await { amounts(steps).isNotEmpty() }
        assertEquals(mapOf(today.minusDays(2) to 1000.0, today.minusDays(1) to 2000.0), amounts(steps))
    }
}
