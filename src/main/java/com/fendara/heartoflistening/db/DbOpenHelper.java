/*
 * Subclasses the greenDAO DaoMaster open helper so that any schema upgrade, whatever the old and
 * new version numbers, passes the database and the LoginBeanDao and SiteinfoDao classes to
 * MigrationHelper.
 */
package com.fendara.heartoflistening.db;

import android.content.Context;

import com.zhitengda.gen.DaoMaster;
import com.zhitengda.gen.LoginBeanDao;
import com.zhitengda.gen.SiteinfoDao;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级时的数据变动，通过MigrationHelper.getInstance().migrate()方法迁移
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.getInstance().migrate(db, LoginBeanDao.class, SiteinfoDao.class);
    }
}
