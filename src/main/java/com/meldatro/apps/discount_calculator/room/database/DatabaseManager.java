/*
 * Room generates the implementation of this abstract class. getInstance builds it once per
 * process, and historyDao() gives access to the CalculationHistory table. Date fields are stored
 * through DateConverter.
 */
package com.meldatro.apps.discount_calculator.room.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import app.dao.CalculationHistoryDao;
import app.entity.CalculationHistory;

import java.util.Date;

/**
 * The app's one Room database. Its queries must run off the main thread.
 */
@Database(entities = {CalculationHistory.class}, version = 1, exportSchema = false)
@TypeConverters(DatabaseManager.DateConverter.class)
public abstract class DatabaseManager extends RoomDatabase {

    private static DatabaseManager instance;

    public abstract CalculationHistoryDao historyDao();

    // synchronized, so two threads calling at once cannot build two databases. The application
    // context is used so the singleton holds no activity.
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // The builder has no migrations, so opening a file written with another schema version
            // fails.
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "discount_calculator.db").build();
        }
        return instance;
    }

    // Room stores a Date as its epoch milliseconds.
    public static class DateConverter {

        @TypeConverter
        public static Date toDate(Long millis) {
            // Null maps to null in both directions, so a nullable Date column round-trips.
            return millis == null ? null : new Date(millis);
        }

        @TypeConverter
        public static Long toMillis(Date date) {
            return date == null ? null : date.getTime();
        }
    }
}
