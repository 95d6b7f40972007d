/*
 * Room database definition at schema version 2, with schema export on, over the CacheEntry,
 * UserRecord, PayOrderEntity and UserInfoEntity tables; MyDatabase_Impl supplies its three
 * abstract DAO getters.
 */
package com.welrovex.novelvideos.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.generic.CallbackAdapter;
import dao.HomeVideoFlowDao;
import app.generic.LocalStore;

import entity.CacheEntry;
import entity.PayOrderEntity;

import entity.UserInfoEntity;
import userdata.UserRecord;

@Database(entities = {CacheEntry.class, UserRecord.class, PayOrderEntity.class, UserInfoEntity.class}, version = 2, exportSchema = true)
public abstract class MyDatabase extends RoomDatabase {

    public abstract HomeVideoFlowDao homeVideoFlowDao();
    public abstract CallbackAdapter userDao();

    public abstract LocalStore payOrderDao();
}
