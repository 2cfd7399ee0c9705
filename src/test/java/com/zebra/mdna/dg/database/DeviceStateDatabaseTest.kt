/*
 * Builds the Room database under Robolectric and checks that Room returns the generated
 * DTRoomDatabase_Impl and hands out one cached DAO. It also checks that each DAO call fails with
 * an SQLiteException. The call helper adapts each DAO method, which takes a Continuation2 as its
 * last argument, into a suspend function, so runBlocking can wait for its result or failure.
 */
package com.zebra.mdna.dg.database

import android.database.sqlite.SQLiteException
import androidx.room.Room
import app.util.Continuation2
import com.zebra.mdna.dg.features.devicestate.local.entity.DeviceDataEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * J26: Room builds the given DTRoomDatabase_Impl and its DAO. The schema and query texts are hidden
 * literals (empty at run time), so SQLite refuses them: each DAO call hands that error to its caller.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceStateDatabaseTest {
    /**
     * Wraps the coroutine's continuation c in a Continuation2 that forwards its context and
     * results, then returns what op returns: either a value at once or the suspension marker,
     * after which the DAO resumes c.
     */
    private suspend fun <T> call(op: (Continuation2<T>) -> Any?): T = suspendCoroutineUninterceptedOrReturn { c ->
        op(object : Continuation2<T> {
            override val context = c.context
            override fun resumeWith(result: Result<T>) = c.resumeWith(result)
        })
    }

    @Test
    fun roomBuildsTheDatabaseAndItsDaoAndTheHiddenSqlFailsEachCall() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DTRoomDatabase::class.java, "dt").build()
        assertTrue(db is DTRoomDatabase_Impl)
        val dao = db.databaseDao()
        // Getting the same instance on a second call shows the database keeps a single DAO.
        assertSame(dao, db.databaseDao())
        val row = DeviceDataEntity(1, 2, 3L, "s", "r")
        val calls = listOf<suspend () -> Any?>(
            { call<Long> { dao.insertOrUpdateConfig(row, it) } },
            { call<Int> { dao.updateDeviceStateStatus("t", it) } },
            { call<DeviceDataEntity?> { dao.getDeviceStateData(it) } },
            { call<Int> { dao.deleteDeviceState(row, it) } })
        for (op in calls) {
            // runCatching captures the failure of each call in turn, so every one of the four
            // calls must throw an SQLiteException for the test to pass.
            assertTrue(runCatching { runBlocking { op() } }.exceptionOrNull() is SQLiteException)
        }
    }
}
