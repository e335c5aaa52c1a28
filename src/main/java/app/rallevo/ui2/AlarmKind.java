package app.rallevo.ui2;

/**
 * What an alarm reminds of. The first three are activity reminders and the last two the summaries;
 * the display mode is read from that order.
 */
public enum AlarmKind {
    APPOINTMENT, TASK_DUE, ACTIVITY_TIME, MONITOR_NEAR, MONITOR_BREACH, PERIOD_ENDING, GOAL_DEADLINE,
    PACE_BEHIND, PROJECT_DEADLINE, DAILY_SUMMARY, WEEKLY_SUMMARY
}
