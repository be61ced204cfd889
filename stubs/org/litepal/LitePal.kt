// Stands in for LitePal 3.x (org.litepal.LitePal), the ORM the app keeps its user, token and device
// rows in. Written from the app's calls only: a small working ORM on Android's SQLite. Entities
// (subclasses of LitePalSupport) are mapped by reflection: every non-static, non-transient field of
// a primitive, boxed primitive or String type becomes a lower-cased column; fields holding other
// entities, lists or other objects are not stored. Tables are created on first use (and missing
// columns added), each with an autoincrement `id`. Where-clauses are SQL fragments whose `?` are
// bound to the arguments that follow them. aesKey only records the key: it is used by LitePal for
// @Encrypt fields, and the app has none.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Locale

object LitePal {

    private var context: Context? = null
    private var helper: SQLiteOpenHelper? = null
    private var key: String? = null
    private val readyTables = HashSet<String>()
    private val fieldCache = HashMap<Class<*>, List<Field>>()

    @JvmStatic
    fun initialize(context: Context) = synchronized(this) {
        this.context = context.applicationContext ?: context
        helper?.close()
        helper = null
        readyTables.clear()
    }

    @JvmStatic
    fun aesKey(key: String) {
        this.key = key
    }

    @JvmStatic
    fun where(vararg conditions: String?): FluentQuery = FluentQuery(conditions)

    @JvmStatic
    fun <T> findFirst(modelClass: Class<T>): T? = query(modelClass, emptyArray(), "1").firstOrNull()

    @JvmStatic
    fun <T> findAll(modelClass: Class<T>): List<T> = query(modelClass, emptyArray(), null)

    /** Deletes the rows of [modelClass] that match conditions (clause, then its arguments); all rows without. */
    @JvmStatic
    fun deleteAll(modelClass: Class<*>, vararg conditions: String?): Int {
        val table = table(modelClass)
        return database().delete(table, conditions.firstOrNull(), args(conditions))
    }

    // ---- the machinery behind FluentQuery and LitePalSupport ----

    internal fun <T> query(modelClass: Class<T>, conditions: Array<out String?>, limit: String?): List<T> {
        val table = table(modelClass)
        val result = ArrayList<T>()
        database().query(table, null, conditions.firstOrNull(), args(conditions), null, null, "id", limit)
            .use { cursor -> while (cursor.moveToNext()) result.add(load(modelClass, cursor)) }
        return result
    }

    /** Inserts an unsaved model, or rewrites the row of a saved one. */
    internal fun store(model: LitePalSupport) {
        val table = table(model.javaClass)
        val values = values(model)
        if (model.baseObjId > 0) {
            database().update(table, values, "id = ?", arrayOf(model.baseObjId.toString()))
        } else {
            model.baseObjId = database().insertOrThrow(table, null, values)
            setIdField(model, model.baseObjId)
        }
    }

    /** Writes the model's values into every row matching conditions; returns the matched ids. */
    internal fun updateWhere(model: LitePalSupport, conditions: Array<out String?>): List<Long> {
        val table = table(model.javaClass)
        val ids = ArrayList<Long>()
        database().query(table, arrayOf("id"), conditions.firstOrNull(), args(conditions), null, null, "id")
            .use { cursor -> while (cursor.moveToNext()) ids.add(cursor.getLong(0)) }
        if (ids.isNotEmpty()) {
            database().update(table, values(model), conditions.firstOrNull(), args(conditions))
        }
        return ids
    }

    internal fun remove(model: LitePalSupport): Int {
        val table = table(model.javaClass)
        return database().delete(table, "id = ?", arrayOf(model.baseObjId.toString()))
    }

    private fun args(conditions: Array<out String?>): Array<String?>? =
        if (conditions.size > 1) conditions.copyOfRange(1, conditions.size).map { it }.toTypedArray() else null

    private fun database(): SQLiteDatabase = synchronized(this) {
        val ctx = context ?: throw IllegalStateException("LitePal.initialize(context) has not been called")
        val open = helper ?: object : SQLiteOpenHelper(ctx, "litepal.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {}
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.also { helper = it }
        open.writableDatabase
    }

    /** The table of [modelClass], created (and given any missing columns) the first time it is used. */
    private fun table(modelClass: Class<*>): String = synchronized(this) {
        val table = modelClass.simpleName.lowercase(Locale.US)
        if (readyTables.add(table)) {
            val db = database()
            db.execSQL("create table if not exists $table (id integer primary key autoincrement)")
            val existing = HashSet<String>()
            db.rawQuery("pragma table_info($table)", null).use { cursor ->
                val name = cursor.getColumnIndexOrThrow("name")
                while (cursor.moveToNext()) existing.add(cursor.getString(name).lowercase(Locale.US))
            }
            for (field in columns(modelClass)) {
                val column = column(field)
                if (column !in existing) db.execSQL("alter table $table add column $column ${sqlType(field.type)}")
            }
        }
        table
    }

    private fun column(field: Field) = field.name.lowercase(Locale.US)

    private fun sqlType(type: Class<*>): String? = when (type) {
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Int::class.javaObjectType,
        Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Short::class.javaPrimitiveType, Short::class.javaObjectType,
        Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> "integer"
        Float::class.javaPrimitiveType, Float::class.javaObjectType,
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> "real"
        Char::class.javaPrimitiveType, Char::class.javaObjectType, String::class.java -> "text"
        else -> null
    }

    /** The stored fields of [modelClass] and its superclasses below LitePalSupport; `id` is the row id. */
    private fun columns(modelClass: Class<*>): List<Field> = synchronized(fieldCache) {
        fieldCache.getOrPut(modelClass) {
            val fields = ArrayList<Field>()
            var type: Class<*>? = modelClass
            while (type != null && type != LitePalSupport::class.java && type != Any::class.java) {
                for (field in type.declaredFields) {
                    val modifiers = field.modifiers
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic) continue
                    if (sqlType(field.type) == null || column(field) == "id") continue
                    field.isAccessible = true
                    fields.add(field)
                }
                type = type.superclass
            }
            fields
        }
    }

    private fun values(model: LitePalSupport): ContentValues {
        val values = ContentValues()
        for (field in columns(model.javaClass)) {
            val name = column(field)
            when (val value = field.get(model)) {
                null -> values.putNull(name)
                is Boolean -> values.put(name, if (value) 1 else 0)
                is Int -> values.put(name, value)
                is Long -> values.put(name, value)
                is Short -> values.put(name, value)
                is Byte -> values.put(name, value)
                is Float -> values.put(name, value)
                is Double -> values.put(name, value)
                else -> values.put(name, value.toString())
            }
        }
        return values
    }

    private fun <T> load(modelClass: Class<T>, cursor: Cursor): T {
        val model = instantiate(modelClass)
        for (field in columns(modelClass)) {
            val index = cursor.getColumnIndex(column(field))
            if (index < 0) continue
            if (cursor.isNull(index)) {
                if (!field.type.isPrimitive) field.set(model, null)
                continue
            }
            val value: Any = when (field.type) {
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> cursor.getInt(index) != 0
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(index)
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(index)
                Short::class.javaPrimitiveType, Short::class.javaObjectType -> cursor.getShort(index)
                Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> cursor.getInt(index).toByte()
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> cursor.getFloat(index)
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> cursor.getDouble(index)
                Char::class.javaPrimitiveType, Char::class.javaObjectType -> cursor.getString(index).firstOrNull() ?: continue
                else -> cursor.getString(index)
            }
            field.set(model, value)
        }
        val id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
        (model as LitePalSupport).baseObjId = id
        setIdField(model, id)
        return model
    }

    /** An entity's own `id` field (long or int), when it has one, mirrors the row id. */
    private fun setIdField(model: LitePalSupport, id: Long) {
        var type: Class<*>? = model.javaClass
        while (type != null && type != LitePalSupport::class.java) {
            val field = type.declaredFields.firstOrNull { it.name.equals("id", true) && !Modifier.isStatic(it.modifiers) }
            if (field != null) {
                field.isAccessible = true
                when (field.type) {
                    Long::class.javaPrimitiveType, Long::class.javaObjectType -> field.set(model, id)
                    Int::class.javaPrimitiveType, Int::class.javaObjectType -> field.set(model, id.toInt())
                }
                return
            }
            type = type.superclass
        }
    }

    /**
     * Kotlin entities often have no no-arg constructor; those are allocated without running one
     * and then filled from the row, so fields that are not stored stay null or zero.
     */
    private fun <T> instantiate(modelClass: Class<T>): T {
        modelClass.declaredConstructors.firstOrNull { it.parameterTypes.isEmpty() }?.let {
            it.isAccessible = true
            return modelClass.cast(it.newInstance())!!
        }
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val theUnsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return modelClass.cast(unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(theUnsafe, modelClass))!!
    }
}
