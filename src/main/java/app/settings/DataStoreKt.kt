/*
 * Top-level helpers read and write typed settings in a single Preferences DataStore named
 * "settings", reached through the application context that AppContextHolder supplies. Each reader
 * takes the current snapshot from the data flow, looks the name up under a typed key and falls
 * back to a default when the key is absent. The writer picks the typed key from the runtime type
 * of the value. Blocking and fire-and-forget wrappers serve callers that cannot suspend.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.core.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The delegate creates the DataStore on first access and reuses it, so every helper below shares
 * this one instance.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")  // Nom du fichier DataStore

//  Lire un boolean
suspend fun readBoolean(key: String, defaultValue: Boolean = false): Boolean {
    val context = AppContextHolder.appContext()
    // first() returns the current snapshot and stops collecting; without it the call would never
    // return. For example, with nothing saved, readBoolean("k") returns false.
    return context.dataStore.data
        .map { preferences -> preferences[booleanPreferencesKey(key)] ?: defaultValue }
        .first()
}

//  Lire un int
suspend fun readInt(key: String, defaultValue: Int = 0): Int {
    val context = AppContextHolder.appContext()
    // For example, readInt("count") with nothing stored returns 0.
    return context.dataStore.data
        .map { preferences -> preferences[intPreferencesKey(key)] ?: defaultValue }
        .first()
}

//  Lire un long
suspend fun readLong(key: String, defaultValue: Long = 0L): Long {
    val context = AppContextHolder.appContext()
    return context.dataStore.data
        .map { preferences -> preferences[longPreferencesKey(key)] ?: defaultValue }
        .first()
}

//  Sauvegarde dans DataStore
suspend fun <T : Any> dataStoreSave(key: String, value: T) {
    // For example, dataStoreSave("count", 3) matches Int and writes under
    // intPreferencesKey("count"), so only readInt finds it. Unsupported types such as a List throw
    // before anything is written.
    when (value) {
        is String -> AppContextHolder.appContext().dataStore.edit { prefs -> prefs[stringPreferencesKey(key)] = value }
        is Int -> AppContextHolder.appContext().dataStore.edit { prefs -> prefs[intPreferencesKey(key)] = value }
        is Boolean -> AppContextHolder.appContext().dataStore.edit { prefs -> prefs[booleanPreferencesKey(key)] = value }
        is Long -> AppContextHolder.appContext().dataStore.edit { prefs -> prefs[longPreferencesKey(key)] = value }
        is Float -> AppContextHolder.appContext().dataStore.edit { prefs -> prefs[floatPreferencesKey(key)] = value }
        is Double -> AppContextHolder.appContext().dataStore.edit { prefs -> prefs[doublePreferencesKey(key)] = value }
        else -> throw IllegalArgumentException("Type not supported: ${value::class.java}")
    }
}

//  Lire une chaîne de caractères (String) depuis DataStore
suspend fun readString(key: String, defaultValue: String = ""): String {
    val context = AppContextHolder.appContext()
    // A missing key yields the caller's default, which is an empty string unless one is given.
    return context.dataStore.data
        .map { preferences -> preferences[stringPreferencesKey(key)] ?: defaultValue }
        .first()  //  On prend la première valeur disponible
}

//  Lire une chaîne de caractères de manière bloquante
fun readStringBlocking(key: String): String {
    // runBlocking holds the calling thread until the read finishes, and a missing key returns "".
    return runBlocking {
        AppContextHolder.appContext().dataStore.data
            .map { preferences -> preferences[stringPreferencesKey(key)] ?: "" }
            .first()
    }
}

//  Exécuter `dataStoreSave` en arrière-plan
fun <T : Any> saveNonBlocking(key: String, value: T): Job {
    // Each call creates a new scope on the IO dispatcher that no lifecycle owns, and the returned
    // Job lets the caller wait for or cancel the save.
    return CoroutineScope(Dispatchers.IO).launch {
        dataStoreSave(key, value)
    }
}
