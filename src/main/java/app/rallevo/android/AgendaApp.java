/*
 * Application that sets up shared app state at process start. The constructor builds one coroutine
 * scope on the main immediate dispatcher with a BackgroundErrorHandler attached. It also creates
 * two lazily built services from ServiceFactory. onCreate then opens an AgendaStore over a
 * snapshot file and installs its clock. Next it registers one notification channel per ChannelType
 * and finally launches SyncLoop in the scope. getController, and so now, work only after onCreate
 * has assigned controller.
 */
package app.rallevo.android;

import C2.F_2;
import C2.N_2;
import kotlinx.coroutines.CompletableJob;
import C2.u_2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

import N2.h_2;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.SnapshotStore;

import kotlin.Lazy;

import java.io.File;
import java.time.LocalDateTime;
import java.util.List;

import r2.i_2;

import app.rallevo.sync.BackgroundErrorHandler;
import app.rallevo.sync.CalendarEventReader;
import app.rallevo.sync.ClockFunction;
import app.rallevo.sync.DatabaseFactory;
import app.rallevo.sync.ExternalSyncManager;
import app.rallevo.sync.ServiceFactory;
import app.rallevo.sync.SyncLoop;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ChannelType;
import app.rallevo.ui2.ExternalCalendar;

public final class AgendaApp extends Application {
    public static final int stable = 8;
    private final Lazy preferences;
    /**
     * Its value is cast to CalendarEventReader in readCalendarEvents; preferences yields an
     * ExternalSyncManager.
     */
    public final Lazy repository;
    /**
     * The same scope is handed to AgendaStore and used to launch SyncLoop, so all of them share
     * this context and error handler.
     */
    public final CoroutineScope scope;
    /**
     * Null until onCreate; read it through getController.
     */
    public AgendaStore controller;

    public AgendaApp() {
        BackgroundErrorHandler backgroundErrorHandler = new BackgroundErrorHandler(this);
        CompletableJob parentContext = F_2.c();
        CoroutineDispatcher unused = N_2.a;
        // Uses Main.immediate, so work launched from the main thread can run without being
        // re-dispatched. Failures are handled by the BackgroundErrorHandler built with this app.
        this.scope = F_2.a(parentContext.plus(kotlinx.coroutines.Dispatchers.getMain().getImmediate()).plus(backgroundErrorHandler));
        // ServiceFactory's second argument, 0 or 1, selects which service each Lazy produces on
        // its first getValue.
        this.repository = ActivityScreensKt.createInitialState(new ServiceFactory(this, 0));
        this.preferences = ActivityScreensKt.createInitialState(new ServiceFactory(this, 1));
    }

    public final ExternalSyncManager getPreferences() {
        return (ExternalSyncManager) this.preferences.getValue();
    }

    public final AgendaStore getController() {
        // Called before onCreate, this reaches i_2.k("controller"). If that returns, throw null
        // raises a NullPointerException.
        AgendaStore agendaStore = this.controller;
        if (agendaStore != null) {
            return agendaStore;
        }
        i_2.k("controller");
        throw null;
    }

    public final LocalDateTime now() {
        return (LocalDateTime) getController().clock.invoke();
    }

    // The readable device calendars; the sync reads each linked calendar's events from its own entry.
    public final List<ExternalCalendar> readCalendarEvents() {
        return ((CalendarEventReader) this.repository.getValue()).getCalendars();
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // Android excludes the no-backup directory from automatic backup, so agenda.db stays out
        // of it.
        File noBackupFilesDir = getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "agenda.db");
        DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
        SnapshotStore snapshotStore = new SnapshotStore(file);
        AgendaStore agendaStore = new AgendaStore(snapshotStore, this.scope);
        this.controller = agendaStore;
        // Set before SyncLoop is launched at the end of onCreate.
        getController().lazyClock = ClockFunction.INSTANCE;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NotificationManager.class);
        // If the service is unavailable, channel creation is skipped but the sync loop still
        // starts.
        if (notificationManager != null) {
            kotlin.enums.EnumEntries channelSet = ChannelType.getEntries();
            final h_2 enumIterator = new h_2(5, channelSet);
            while (enumIterator.hasNext()) {
                ChannelType channelType = (ChannelType) enumIterator.next();
                int ordinal = channelType.ordinal();
                int nameRes;
                // Ordinal 0 maps to reminders, 1 to smart and 2 to summaries; any other ordinal
                // throws u_2. For example, SUMMARIES (ordinal 2) gets channel_summaries and id
                // "summaries".
                if (ordinal == 0) {
                    nameRes = R.string.channel_reminders;
                } else if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new u_2();
                    }
                    nameRes = R.string.channel_summaries;
                } else {
                    nameRes = R.string.channel_smart;
                }
                // Android keeps the settings of an existing channel id on later calls, so a
                // renamed id creates a new channel rather than updating the old one.
                int channelOrdinal = channelType.ordinal();
                String str;
                if (channelOrdinal == 0) {
                    str = "reminders";
                } else if (channelOrdinal != 1) {
                    if (channelOrdinal != 2) {
                        throw new u_2();
                    }
                    str = "summaries";
                } else {
                    str = "smart";
                }
                // summaries use default importance, the other channels high importance
                notificationManager.createNotificationChannel(new NotificationChannel(str, getString(nameRes), channelType == ChannelType.SUMMARIES ? 3 : 4));
            }
        }
        // Launched last, once controller, clock and channels are in place, since SyncLoop receives
        // this app.
        F_2.s(this.scope, null, null, new SyncLoop(this, null), 3);
    }
}
