/*
 * Static int table sized to the number of ImportMode constants, filled once when the class loads.
 */
package app.rallevo.sync;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$rallevo$sync$BackupAction;

    static {
        // Slots 0, 1 and 2 get 1, 2 and 3. Each write sits in its own try, after a read of
        // ImportMode.BACKUP, so a NoSuchFieldError skips only that slot and leaves it 0.
        int[] map = new int[ImportMode.values().length];
        try {
            ImportMode action = ImportMode.BACKUP;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ImportMode action = ImportMode.BACKUP;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ImportMode action = ImportMode.BACKUP;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$rallevo$sync$BackupAction = map;
    }
}
