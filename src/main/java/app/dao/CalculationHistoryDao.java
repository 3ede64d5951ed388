/*
 * Room data access for the calculation_history table. insert returns the new row id, and delete
 * removes the row matching the entity's id. getAll reads every row, and deleteAll empties the
 * table.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.entity.CalculationHistory;

import java.util.List;

@Dao
public interface CalculationHistoryDao {

    @Insert
    long insert(CalculationHistory history);

    @Delete
    void delete(CalculationHistory history);

    // Newest first; id orders rows made in the same millisecond.
    @Query("SELECT * FROM calculation_history ORDER BY date DESC, id DESC")
    List<CalculationHistory> getAll();

    @Query("DELETE FROM calculation_history")
    void deleteAll();
}
