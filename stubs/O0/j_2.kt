// Stands for androidx.core.app.NotificationManagerCompat (made from a context).
package O0

import android.content.Context
import androidx.core.app.NotificationManagerCompat

fun j_2(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)
