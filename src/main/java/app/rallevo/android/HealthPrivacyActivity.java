/*
 * Shows a fixed privacy notice about synced health data, with the Arabic text first and then the
 * English text. The TextView sits inside a ScrollView built in code, with no layout resource. The
 * view is handed to j_2.b with a ViewCallback before it becomes the content view.
 */
package app.rallevo.android;

import X0.j_2;
import X0.o_2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import callbacks.ViewCallback;

public final class HealthPrivacyActivity extends Activity {
    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Converts 16 density-independent pixels to pixels. For example, density 2.0 gives 32, and
        // the cast truncates any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        ScrollView scrollView = new ScrollView(this);
        scrollView.setClipToPadding(false);
        TextView textView = new TextView(this);
        // Both languages are in this one literal, so an edit to one should be matched in the
        // other.
        textView.setText("أجندتي — خصوصية المزامنة\n\nيقرأ التطبيق أنواع البيانات الصحية التي تختارها فقط عند المزامنة اليدوية أو تلقائيًا أثناء الاستخدام إذا فعّلت الربط، وفي الخلفية إذا منحت إذنها المستقل. تحفظ الإجماليات اليومية على جهازك داخل النشاط الذي تحدده. لا تُرسل إلى خادم أو تطبيق صحي آخر. يمكنك إيقاف الربط أو إلغاء الأذونات من إعدادات Health Connect وحذف السجلات المستوردة من أجندتي. قد تتضمن النسخ الاحتياطية والتصدير هذه البيانات؛ احتفظ بها بأمان.\n\nMy Agenda reads only selected health data during manual sync or while using the app if automatic refresh is enabled, and in the background only with separate permission. Daily aggregates stay on your device in the chosen activity. No server or health app receives them. Disconnect or revoke access in Health Connect settings and delete imported logs in My Agenda. Exports and backups may contain these records.");
        // Size is set in scaled pixels, so it follows the user's font scale.
        textView.setTextSize(17.0f);
        textView.setPadding(padding, padding, padding, padding);
        scrollView.addView(textView);
        ViewCallback callback = new ViewCallback(8);
        int unused = o_2.a;
        j_2.b(scrollView, callback);
        setContentView(scrollView);
    }
}
