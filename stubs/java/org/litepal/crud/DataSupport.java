// Small working replacement of LitePal 1.x's DataSupport, written from the app's calls: each
// subclass is one SQLite table (class simple name lower-cased, an "id" primary key, one column
// per non-static String/int/long/boolean/double/float field); conditions are "col = ?" strings
// whose values go in as SQL parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {
    private transient long baseObjId;

    /** 新增（未保存过）或更新（已保存过）这一行 */
    public synchronized boolean save() {
        try {
            SQLiteDatabase db = database(getClass());
            ContentValues values = new ContentValues();
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else values.put(f.getName(), v.toString());
            }
            if (baseObjId > 0) {
                return db.update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            long id = db.insert(tableName(getClass()), null, values);
            if (id == -1) return false;
            assignId(this, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        Cursor c = database(modelClass).query(tableName(modelClass), null, null, null, null, null, "id");
        try {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            List<Field> fields = columns(modelClass);
            while (c.moveToNext()) {
                T item = ctor.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) f.set(item, read(c, i, f.getType()));
                }
                assignId((DataSupport) item, c.getLong(c.getColumnIndex("id")));
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }

    /** conditions：第一个是 where 子句（如 "content = ?"），其余是参数；不传则全部删除 */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = where != null && conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database(modelClass).delete(tableName(modelClass), where, args);
    }

    private static String tableName(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    /** 子类里需要存的字段（"id" 另作主键处理） */
    private static List<Field> columns(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().equalsIgnoreCase("id") || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Only String, int, long, boolean, double and float fields, boxed or not, get a type here, so
     * any other field, a Date for one, is left out of the table, whereas LitePal also stores Date
     * fields.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }

    /** 记下行号，子类若有 id 字段也一并赋值 */
    private static void assignId(DataSupport obj, long id) throws IllegalAccessException {
        obj.baseObjId = id;
        for (Class<?> k = obj.getClass(); k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (!f.getName().equalsIgnoreCase("id") || Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                if (f.getType() == int.class || f.getType() == Integer.class) f.set(obj, (int) id);
                else if (f.getType() == long.class || f.getType() == Long.class) f.set(obj, id);
                return;
            }
        }
    }

    private static SQLiteDatabase database(Class<?> c) {
        SQLiteDatabase db = LitePal.getDatabase();
        // Tables are made on first use with CREATE TABLE IF NOT EXISTS and never altered, so a
        // field added to a model after its table exists gets no column and inserts then fail,
        // whereas LitePal upgrades tables when the version in litepal.xml rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(c))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(c)) {
            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }
}
