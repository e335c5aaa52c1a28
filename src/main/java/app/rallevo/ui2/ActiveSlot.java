package app.rallevo.ui2;

/** Where a daily source's records come from: Health Connect, synced automatically, or a CSV file. */
public enum ActiveSlot {
    HEALTH("Health Connect", "Health Connect", true),
    CSV("CSV file", "ملف CSV", false);

    public final String englishLabel;
    public final String arabicLabel;
    public final boolean autoSyncable;

    ActiveSlot(String englishLabel, String arabicLabel, boolean autoSyncable) {
        this.englishLabel = englishLabel;
        this.arabicLabel = arabicLabel;
        this.autoSyncable = autoSyncable;
    }
}
