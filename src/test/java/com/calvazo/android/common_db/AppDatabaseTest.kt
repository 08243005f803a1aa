/*
 * Opens the Room AppDatabase under Robolectric, writes one Clips row with raw SQL, then closes and
 * reopens it. This checks that the row survives the reopen and that clearAllTables leaves the
 * table empty.
 */
package com.calvazo.android.common_db

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.calvazo.android.common_db.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * The same name "app-db" makes the second open read the same file; main-thread queries are
     * allowed because the test runs there.
     */
    private fun open() = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app-db")
        .allowMainThreadQueries().build()

    /**
     * Counts rows with raw SQL through the open helper, not through a DAO.
     */
    private fun count(db: AppDatabase) = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM Clips").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun tablesSurviveReopenAndClearAllTablesEmptiesThem() {
        val db = open()
        // Bind arguments follow the column order: id, creation time, status.
        db.openHelper.writableDatabase.execSQL("INSERT INTO Clips (clip_id, created_at, status) VALUES (?, ?, ?)", arrayOf("clip-1", "2024-01-01", "complete"))
        db.close()

        // A second open checks the stored schema against the delegate's expected tables.
        val again = open()
        assertEquals(1, count(again))
        again.clearAllTables()
        assertEquals(0, count(again))
        again.close()
    }
}
