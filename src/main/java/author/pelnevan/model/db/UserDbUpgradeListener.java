/*
 * Upgrades the database by adding two columns to the user table; the version numbers are ignored.
 */
package author.pelnevan.model.db;

import author.pelnevan.model.entity.user;

import org.xutils.DbManager;

final class UserDbUpgradeListener implements DbManager.DbUpgradeListener {

    /**
     * 数据库升级监听器
     */
    @Override
    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
        try {


            /**
             * 修改 User 表
             */
            db.addColumn(user.class, "hasPassword");
            // Runs only if the first column was added. Any exception stops the rest of the upgrade
            // and is only printed.
            db.addColumn(user.class, "referee");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
