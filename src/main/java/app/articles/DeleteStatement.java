/*
 * Supplies the SQL for a Room shared statement, chosen by the operation code. 0 deletes the
 * DrinkEntry rows whose epoch_day matches the one bound parameter. Any other value deletes every
 * UserData row and takes no parameters.
 */
package app.articles;

import androidx.room.SharedSQLiteStatement;

import com.galmevex.quasalia.data.AppDatabase;

public final class DeleteStatement
extends SharedSQLiteStatement {
    public final int operation;

    public DeleteStatement(AppDatabase appDatabase, int operation) {
        super(appDatabase);
        this.operation = operation;
    }

    @Override
    protected final String createQuery() {
        switch (this.operation) {
            case 0: {
                return "DELETE FROM DrinkEntry WHERE epoch_day = ?";
            }
            default: {
                return "DELETE FROM UserData";
            }
        }
    }
}
