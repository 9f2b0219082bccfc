/*
 * Keeps the signed-in user in a local user table and a static cache. The current user is the first
 * row whose userKey is not empty. Signing out blanks that key; signing in updates the row that
 * matches by phone number or inserts a new one, and blanks the previous current row's key when
 * needed. getUser uses the cache when it is set and otherwise queries the table; saveUser and
 * removeUser refresh or clear the cache. moveUserFromDao copies user JSON from the key-value store
 * into the table.
 */
package author.pelnevan.controller.util;

import android.content.Context;
import android.text.TextUtils;

import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.AccountObj;
import author.pelnevan.model.entity.user;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;

public class UserManager {

    /**
     * Key under which moveUserFromDao looks for user JSON in the key-value store.
     */
    private final String userInfoKey = "userinfo";
    final String className = getClass().getSimpleName();
    /**
     * Static, so every UserManager sees the user last saved or removed through any other instance.
     */
    private static user cachedUser = null;

    public UserManager() {

    }

    /**
     * Set to true on a phone match and to false on each miss; saveUser returns right after a
     * match.
     */
    boolean matchedExisting = false;

    /**
     * Set when the last saveUser call on this instance ended in an exception.
     */
    private boolean lastSaveFailed = false;

    /**
     * Returns the first row with a non-empty userKey, or null when there is none or the query
     * throws.
     */
    private user loadUserFromDB() {
        try {
            user o = null;
            o = ModelStore.fromDB().selector(user.class)
                    .where(WhereBuilder.b("userKey", "<>", ""))
                    .findFirst();

            return o;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Returns null when the query fails; saveUser treats null the same as an empty table.
     */
    public List<user> getAllUser() {
        try {
            List<user> userList = ModelStore.fromDB().selector(user.class).findAll();
            return userList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefers the unmasked mobile and falls back to the stored mobile. A value that is null, empty
     * or contains "*" is rejected. For example, an empty original with mobile "12345678901" gives
     * "12345678901", while a masked mobile alone gives null. With no user, the call throws and the
     * result is null.
     */
    public String getRelaPhoneNumber() {
        String mobile = null;
        try {
            mobile = getUser().getMobileOriginal();
            if (mobile == null || mobile.indexOf("*") != -1 || mobile.equals(""))
                mobile = getUser().getMobile();
            if (mobile == null || mobile.indexOf("*") != -1 || mobile.equals(""))
                mobile = null;
        } catch (Exception e) {
            mobile = null;
        }
        return mobile;
    }

    public user getUser() {
        // With no cache, every call queries the table again; the result is not stored in the cache
        // here.
        return cachedUser == null ? loadUserFromDB() : cachedUser;
    }

    public String getUserKey() {
        // Stays "" when there is no user, because getUser().getUserKey() then throws.
        String userKey = "";
        try {
            userKey = getUser().getUserKey();
        } catch (Exception e) {
        }
        return userKey;
    }

    /**
     * Moves user JSON from the key-value store into the user table. The stored entry is blanked
     * once the save succeeds, so a failed move is tried again at the next start.
     */
    public void moveUserFromDao(Context context) {

        // An empty stored string means there is nothing to move, for example after an earlier
        // successful move blanked it.
        ModelStore modelStore = new ModelStore(context);
        String userFastJSON = modelStore.getString(userInfoKey, "");
        if (!userFastJSON.equals("")) {
            user user = null;
            try {
                // Unparsable JSON leaves user null and keeps the stored entry.
                user = JSON.parseObject(userFastJSON, user.class);
            } catch (Exception e) {
            }
            if (user != null) {
                try {
                    // Reset before the call because saveUser only ever sets this flag to true.
                    lastSaveFailed = false;
                    saveUser(user);
                    if (!lastSaveFailed)
                        modelStore.saveData(userInfoKey, "");
                } catch (Exception e) {

                }
            }
        }


    }

    /**
     * Signs the user out by blanking the current row's key. The row drops out of loadUserFromDB's
     * results but stays available for a later match. The cache is cleared even when the update
     * fails.
     */
    public void removeUser() {
        try {
            user user = loadUserFromDB();
            if (user != null) {
                user.setUserKey("");
                ModelStore.fromDB().update(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cachedUser = null;
    }

    /**
     * Stores a user while keeping one row per phone number. An empty table gets a plain insert.
     * Otherwise each row is compared by phone number, and a match overwrites that row by giving
     * the new user its id. Any exception, such as a null mobile when the table is not empty, sets
     * lastSaveFailed.
     */
    public void saveUser(user user) {

        try {
            List<user> users = getAllUser();
            if (users == null || users.size() <= 0) {
                ModelStore.fromDB().save(user);
                cachedUser = loadUserFromDB();
                return;
            }
            String newUserMobile = user.getMobile();//请求接口返回用户的手机号
            String newUseroringinalMobile = user.getMobileOriginal();//请求接口返回用户的未加密手机号
            // The row that is current before this save; it may be the same row that matches.
            user usernew = loadUserFromDB();
            for (int i = 0; i < users.size(); i++) {
                //情况1：没有未加密的手机号，按手机号匹配
                if (TextUtils.isEmpty(newUseroringinalMobile)) {
                    if ((newUserMobile.equals(users.get(i).getMobile()) || (newUserMobile.equals(users.get(i).getMobileOriginal())))) {
                        matchedExisting = true;
                        // The matched row is not current, so the current row's key is blanked
                        // first; that old row can then no longer be picked as current.
                        if (TextUtils.isEmpty(users.get(i).getUserKey())) {
                            if (usernew != null) {
                                usernew.setUserKey("");
                                ModelStore.fromDB().update(usernew);
                            }
                            user.setId(users.get(i).getId());
                            ModelStore.fromDB().update(user);
                            // Reloads instead of caching the argument, so the cache holds exactly
                            // what loadUserFromDB would return.
                            cachedUser = loadUserFromDB();
                            return;
                        } else {
                            // The matched row already has a key, so it is overwritten in place and
                            // no other row is touched.
                            user.setId(users.get(i).getId());
                            ModelStore.fromDB().update(user);
                            cachedUser = loadUserFromDB();
                            return;
                        }
                    } else {
                        matchedExisting = false;
                    }
                }
                //情况2：手机号已加密，按未加密的手机号匹配
                else if (newUserMobile.contains("**")) {
                    if ((newUseroringinalMobile.equals(users.get(i).getMobile())) || (newUseroringinalMobile.equals(users.get(i).getMobileOriginal()))) {
                        matchedExisting = true;
                        if (TextUtils.isEmpty(users.get(i).getUserKey())) {
                            if (usernew != null) {
                                usernew.setUserKey("");
                                ModelStore.fromDB().update(usernew);
                            }
                            user.setId(users.get(i).getId());
                            ModelStore.fromDB().update(user);
                            cachedUser = loadUserFromDB();
                            return;
                        } else {
                            user.setId(users.get(i).getId());
                            ModelStore.fromDB().update(user);
                            cachedUser = loadUserFromDB();
                            return;
                        }
                    } else {
                        matchedExisting = false;
                    }
                }
                //情况3：手机号未加密，按手机号匹配
                else if (newUserMobile.equals(users.get(i).getMobile()) || (newUserMobile.equals(users.get(i).getMobileOriginal()))) {
                    matchedExisting = true;
                    if (TextUtils.isEmpty(users.get(i).getUserKey())) {
                        if (usernew != null) {
                            usernew.setUserKey("");
                            ModelStore.fromDB().update(usernew);
                        }
                        user.setId(users.get(i).getId());
                        ModelStore.fromDB().update(user);
                        cachedUser = loadUserFromDB();
                        return;
                    } else {
                        user.setId(users.get(i).getId());
                        ModelStore.fromDB().update(user);
                        cachedUser = loadUserFromDB();
                        return;
                    }
                } else {
                    matchedExisting = false;
                }
            }
            // No row matched: the current row loses its key and the new user is inserted as a
            // fresh row.
            if (!matchedExisting) {//如果都没有匹配到
                if (usernew != null) {
                    usernew.setUserKey("");
                    ModelStore.fromDB().update(usernew);
                }
                ModelStore.fromDB().save(user);
                cachedUser = loadUserFromDB();
                return;
            }


        } catch (Exception e) {
            // moveUserFromDao reads this to decide whether to blank the stored JSON.
            lastSaveFailed = true;
            e.printStackTrace();
        }

    }

    /**
     * Copies the password flag and the account-level sex onto the nested user before saving. A
     * null nested user saves nothing, and exceptions are swallowed.
     */
    public void saveUserInfo(AccountObj accountObj, String hasPwd) {
        try {
            if (accountObj.getUser() != null) {
                accountObj.getUser().setHasPassword(hasPwd);
                accountObj.getUser().setSex(accountObj.getSex());
                saveUser(accountObj.getUser());
            }
        } catch (Exception e) {
        }
    }
}
