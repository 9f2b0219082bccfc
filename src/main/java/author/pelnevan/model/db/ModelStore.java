/*
 * Stores key/value pairs in one xUtils SQLite database, "xUtils.db" at version 2. All instances
 * share one static DbManager, which is created lazily. Each instance is bound to a Model subclass
 * that chooses the table. Values are saved as fastjson text and parsed back into the type the
 * caller asks for. The typed getters return the caller's default on any failure.
 */
package author.pelnevan.model.db;

import android.content.Context;
import android.util.Log;

import author.pelnevan.model.entity.table.Model;

import com.alibaba.fastjson.JSON;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

public class ModelStore {

    /**
     * 缓存数据库基本参数配置
     */
    public static final DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("xUtils.db")
            .setDbVersion(2)
            .setDbUpgradeListener(new UserDbUpgradeListener());

    Context context;
    Class<? extends Model> modelClass = null;
    /**
     * Shared by every instance and also used as the lock for reads and writes. It stays null if
     * opening the database fails.
     */
    private static DbManager db = null;

    private final String logTag = getClass().getSimpleName();

    public ModelStore(Context context) {
        bind(context, Model.class);
    }

    public ModelStore(Context context, Class<? extends Model> modelClass) {
        bind(context, modelClass);
    }

    /**
     * Opens the shared database before the first use; later instances reuse it.
     */
    private void bind(Context context, Class<? extends Model> modelClass) {
        if (db == null)
            fromDB();
        this.modelClass = modelClass;
        this.context = context;
    }

    /**
     * Opens the database lazily. A DbException is only printed, so callers may get null.
     */
    public static DbManager fromDB() {
        if (db == null) {
            try {
                db = x.getDb(daoConfig);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        return db;
    }

    public boolean checkTableExist() {
        boolean isExist = false;
        try {
            TableEntity<?> table = db.getTable(modelClass);
            isExist = table.tableIsExists();
        } catch (Exception e) {

        }
        return isExist;
    }

    /**
     * Works as an upsert by key. The lookup and the write share one lock, so two saves of the same
     * key cannot both insert. A new row is given id 0 before saving. Exceptions are logged and not
     * rethrown.
     */
    public void saveData(String key, Object value) {
        try {
            synchronized (db) {
                Model model = db.selector(modelClass).where("key", "=", key).findFirst();
                if (model == null) {
                    model = modelClass.newInstance();
                    model.setId(0);
                    model.setKey(key);
                    model.setValue(JSON.toJSONString(value));
                    db.save(model);
                } else {
                    model.setValue(JSON.toJSONString(value));
                    db.update(model);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
            Log.e(logTag, e.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, e.toString());
        }
    }

    /**
     * Throws NullPointerException when no row has the key. Otherwise it parses the stored JSON
     * into t, so a value saved as 5 can be read back as Integer or Long.
     */
    public <T> T getData(String key, Class<T> t) throws DbException {
        Model model = null;
        synchronized (db) {
            model = db.selector(modelClass).where("key", "=", key).findFirst();
            if (model == null) {
                throw new NullPointerException("Model is not fund in this dataBase");
            }
            return JSON.parseObject(model.getValue(), t);
        }
    }

    public String getString(String key, String defaultValue) {
        try {
            // A missing key, a parse failure or a closed database all lead to defaultValue.
            return getData(key, String.class);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            // Unboxing happens inside the try, so a stored JSON null also falls back to the
            // default.
            return getData(key, Boolean.class);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public float getFloat(String key, float defaultValue) {
        try {
            return getData(key, Float.class);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        try {
            return getData(key, Integer.class);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * The default is an int and is widened to long on return.
     */
    public long getLong(String key, int defaultValue) {
        try {
            return getData(key, Long.class);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public void deleteTable() {
        try {
            // Deletes the rows of the bound model class; errors are ignored.
            db.delete(modelClass);
        } catch (Exception e) {
        }
    }

    public void deleteData(String key) {
        try {
            // Removes only the rows whose key column equals the given key; no match is not an
            // error.
            db.delete(modelClass, WhereBuilder.b("key", "=", key));
        } catch (Exception e) {
        }
    }
}
