/*
 * Replacement for Realm's database (io.realm): the real library is native Android code that can't
 * load on a desktop JVM. This one keeps the rows in memory for the life of the process, with only
 * the members the app calls. Rows are keyed by their "id" field, so copyToRealmOrUpdate replaces
 * the row with the same id.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<Class<?>, Map<Object, RealmObject>> TABLES = new LinkedHashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (TABLES) {
            List<E> rows = new ArrayList<>();
            Map<Object, RealmObject> table = TABLES.get(clazz);
            if (table != null) {
                for (RealmObject row : table.values()) rows.add(clazz.cast(row));
            }
            return new RealmQuery<>(rows);
        }
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (TABLES) {
            transaction.execute(this);
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (TABLES) {
            Object key = value(object, "id");
            TABLES.computeIfAbsent(object.getClass(), c -> new LinkedHashMap<>())
                    .put(key != null ? key : new Object(), object);
            return object;
        }
    }

    public void close() {
    }

    static Object value(Object row, String fieldName) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass());
    }
}
