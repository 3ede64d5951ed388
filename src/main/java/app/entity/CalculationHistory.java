/*
 * A Room row of calculation_history holding an id, the data string and a date. id stays 0 until
 * Room assigns one on insert. date defaults to the moment the object is built unless setDate
 * replaces it, and the DAO's newest-first order reads that value.
 */
package app.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One saved calculation: its CalculationData JSON and the time the row was made.
 */
@Entity(tableName = "calculation_history")
public class CalculationHistory {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String data;
    private Date date = new Date();

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
